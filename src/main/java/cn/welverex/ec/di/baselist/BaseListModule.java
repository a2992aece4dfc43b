/*
 * Makes the graph satisfy requests for the list model contract with a BaseListModel instance.
 */
package cn.welverex.ec.di.baselist;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.model.BaseListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BaseListModule {
	@Binds
	abstract BaseListContract.Model bindBaseListModel(BaseListModel model);

}
