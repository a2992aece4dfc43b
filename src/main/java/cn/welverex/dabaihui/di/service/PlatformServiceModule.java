package cn.welverex.dabaihui.di.service;

import cn.welverex.dabaihui.mvp.contract.PlatformServiceContract;
import cn.welverex.dabaihui.mvp.model.PlatformServiceModel;

import dagger.Binds;

@dagger.Module
public abstract class PlatformServiceModule {
  /**
   * Any request for PlatformServiceContract.Model is met with a PlatformServiceModel.
   */
  @Binds
  abstract PlatformServiceContract.Model bindPlatformServiceModel(PlatformServiceModel model);
}
