/*
 * Binds AddressModel as the AddressContract.Model implementation, so Dagger supplies it wherever
 * the contract's Model is requested.
 */
package com.welverex.myaddress.di.module;

import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.commom.mvp.model.AddressModel;

import dagger.Binds;
import dagger.Module;

/**
 * 这里放置了 Model 层的一些绑定
 */
@Module
public abstract class AddressModule {

    @Binds
    abstract AddressContract.Model buildModel(AddressModel model);

}
