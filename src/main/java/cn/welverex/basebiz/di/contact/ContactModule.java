/*
 * Binds ContactContract.Model to ContactModel, so any request for the contract model is met by
 * constructing a ContactModel.
 */
package cn.welverex.basebiz.di.contact;

import cn.welverex.basebiz.mvp.contract.ContactContract;
import cn.welverex.basebiz.mvp.model.ContactModel;

import dagger.Binds;
import dagger.Module;

/**
 * <pre>
 *     desc   : 通讯录
 * </pre>
 */
@Module
public abstract class ContactModule {

    @Binds
    abstract ContactContract.Model bindContactModel(ContactModel model);
}
