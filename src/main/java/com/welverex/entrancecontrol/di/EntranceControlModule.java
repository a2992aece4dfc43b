/*
 * Maps the model interfaces to their concrete classes, so the component satisfies any request for
 * EntranceControlContract.Model or BannerContract.Model with EntranceControlModel or BannerModel.
 */
package com.welverex.entrancecontrol.di;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.model.BannerModel;

import com.welverex.entrancecontrol.mvp.contract.EntranceControlContract;
import com.welverex.entrancecontrol.mvp.model.EntranceControlModel;

import dagger.Binds;

@dagger.Module
public abstract class EntranceControlModule {
    @Binds
    abstract EntranceControlContract.Model bindEntranceControlModel(EntranceControlModel entranceControlModel);

    @Binds
    abstract BannerContract.Model bindBannerModel(BannerModel bannerModel);
}
