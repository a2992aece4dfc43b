/*
 * Maps OrderContract.Model to OrderModel for OrderComponent; BalanceModule carries the same
 * binding.
 */
package cn.welverex.ec.di.order;

import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.model.OrderModel;

import dagger.Binds;

@dagger.Module
public abstract class OrderModule {
    @Binds
    abstract OrderContract.Model bindOrderModel(OrderModel model);
}
