/*
 * Any request for the list contract's Model receives a BaseListModel, with no provider method
 * written.
 */
package cn.welverex.discovery.di.baselist;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.model.BaseListModel;

import dagger.Binds;

@dagger.Module
public abstract class BaseListModule {
    @Binds
    abstract BaseListContract.Model bindBaseListModel(BaseListModel model);
}
