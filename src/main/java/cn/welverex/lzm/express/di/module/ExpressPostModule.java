/*
 * Binds ExpressPostModel as the implementation injected wherever ExpressPostContact.Model is
 * requested, decoupling callers from the concrete model.
 */
package cn.welverex.lzm.express.di.module;

import cn.welverex.lzm.express.mvp.contract.ExpressPostContact;
import cn.welverex.lzm.express.mvp.model.ExpressPostModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExpressPostModule {

    @Binds
    abstract ExpressPostContact.Model bindExpressPostModel(ExpressPostModel model);

}
