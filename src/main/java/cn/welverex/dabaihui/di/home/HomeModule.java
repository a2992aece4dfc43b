/*
 * Binds each home contract's Model interface to its concrete model class, so anything that asks
 * for a contract model is given the concrete one.
 */
package cn.welverex.dabaihui.di.home;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.model.BannerModel;
import cn.welverex.dabaihui.mvp.contract.AnnouncementContract;
import cn.welverex.dabaihui.mvp.contract.HomeContract;
import cn.welverex.dabaihui.mvp.model.AnnouncementModel;
import cn.welverex.dabaihui.mvp.model.HomeModel;

import dagger.Binds;

@dagger.Module
public abstract class HomeModule {
  /**
   * Each contract interface resolves to its concrete model.
   */
  @Binds
  abstract BannerContract.Model bindBannerModel(BannerModel model);

  @Binds
  abstract HomeContract.Model bindHomeModel(HomeModel model);

  @Binds
  abstract AnnouncementContract.Model bindAnnouncementModel(AnnouncementModel model);
}
