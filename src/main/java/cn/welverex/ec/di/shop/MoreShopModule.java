/*
 * Binds the MoreShopContract.Model interface to MoreShopModel, so any request for the interface
 * receives a MoreShopModel.
 */
package cn.welverex.ec.di.shop;

import cn.welverex.ec.mvp.contract.MoreShopContract;
import cn.welverex.ec.mvp.model.MoreShopModel;

import dagger.Binds;

@dagger.Module
public abstract class MoreShopModule {
    @Binds
    abstract MoreShopContract.Model bindShopModel(MoreShopModel model);
}
