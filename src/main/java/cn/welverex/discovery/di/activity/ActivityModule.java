/*
 * Binds ActivityModel as the ActivityContract.Model implementation that the activity component
 * hands to its presenter.
 */
package cn.welverex.discovery.di.activity;

import cn.welverex.discovery.mvp.contract.ActivityContract;
import cn.welverex.discovery.mvp.model.ActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ActivityModule {

    @Binds
    abstract ActivityContract.Model bindActModel(ActivityModel model);
}
