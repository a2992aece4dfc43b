/*
 * Abstract and without method bodies, so the component needs no instance of it; the model's
 * repository manager comes from the app component.
 */
package cn.welverex.discovery.di.discovery;

import cn.welverex.discovery.mvp.contract.DiscoveryContract;
import cn.welverex.discovery.mvp.model.DiscoveryModel;

import dagger.Binds;

@dagger.Module
public abstract class DiscoveryModule {

    //构建DiscoveryModel,将DiscoveryModel和DiscoveryContract.Model绑定起来
    @Binds
    abstract DiscoveryContract.Model bindCompanyModel(DiscoveryModel model);
}
