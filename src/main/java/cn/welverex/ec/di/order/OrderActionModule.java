/*
 * Maps the order-action model contract to OrderActionModel for OrderActionComponent.
 */
package cn.welverex.ec.di.order;

import cn.welverex.ec.mvp.contract.OrderActionContract;
import cn.welverex.ec.mvp.model.OrderActionModel;

import dagger.Binds;

@dagger.Module
public abstract class OrderActionModule {
    @Binds
    abstract OrderActionContract.Model bindOrderModel(OrderActionModel model);
}
