/*
 * Tells Dagger to supply UserAuthModel wherever a UserAuthContract.Model is requested.
 */
package cn.welverex.basebiz.di.auth;

import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.model.UserAuthModel;

import dagger.Binds;

@dagger.Module
public abstract class AuthModule {

    @Binds
    abstract UserAuthContract.Model bindAuthModel(UserAuthModel model);
}
