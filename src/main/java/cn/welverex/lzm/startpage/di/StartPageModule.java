/*
 * Binds UserContract.Model to UserModel, so anything asking for the contract model receives the
 * injectable UserModel.
 */
package cn.welverex.lzm.startpage.di;

import cn.welverex.lzm.startpage.mvp.UserContract;
import cn.welverex.lzm.startpage.mvp.UserModel;

import dagger.Binds;

@dagger.Module
public abstract class StartPageModule {

    @Binds
    abstract UserContract.Model bindUserModel(UserModel model);
}
