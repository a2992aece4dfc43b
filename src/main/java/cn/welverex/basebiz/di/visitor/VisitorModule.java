/*
 * Binds VisitorContract.Model to VisitorModel, so requests for the contract model are met by
 * constructing a VisitorModel.
 */
package cn.welverex.basebiz.di.visitor;

import cn.welverex.basebiz.mvp.contract.VisitorContract;
import cn.welverex.basebiz.mvp.model.VisitorModel;

import dagger.Binds;
import dagger.Module;

/**
 * <pre>
 *     desc   : 访客来访
 * </pre>
 */
@Module
public abstract class VisitorModule {

    @Binds
    abstract VisitorContract.Model bindVisitorModel(VisitorModel model);
}
