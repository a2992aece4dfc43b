/*
 * Binds ExpressOrderModel as the implementation injected wherever ExpressOrderContact.Model is
 * requested, so callers depend only on the contract.
 */
package cn.welverex.lzm.express.di.module;

import cn.welverex.lzm.express.mvp.contract.ExpressOrderContact;
import cn.welverex.lzm.express.mvp.model.ExpressOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExpressOrderModule {

    @Binds
    abstract ExpressOrderContact.Model bindExpressPostModel(ExpressOrderModel model);

}
