/*
 * Lets Dagger supply BaseListModel wherever BaseListContract.Model is requested, without a
 * provider method.
 */
package cn.welverex.basebiz.di.baselist;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.model.BaseListModel;

import dagger.Binds;

@dagger.Module
public abstract class BaseListModule {
    @Binds
    abstract BaseListContract.Model bindBaseListModel(BaseListModel baseListModel);
}
