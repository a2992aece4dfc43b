/*
 * Tells Dagger which concrete models satisfy the order and address model contracts that the
 * balance screen's presenters ask for.
 */
package cn.welverex.ec.di.order;

import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.commom.mvp.model.AddressModel;
import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.model.OrderModel;

import dagger.Binds;

@dagger.Module
public abstract class BalanceModule {
    @Binds
    abstract OrderContract.Model bindOrderModel(OrderModel model);

    @Binds
    abstract AddressContract.Model bindAddressModel(AddressModel model);
}
