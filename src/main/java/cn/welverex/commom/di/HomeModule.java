/*
 * Tells Dagger to supply HomeModel wherever HomeContract.Model is requested, without a
 * hand-written provider.
 */
package cn.welverex.commom.di;

import cn.welverex.commom.mvp.contract.home.HomeContract;
import cn.welverex.commom.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindMenuModel(HomeModel model);
}
