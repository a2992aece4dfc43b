/*
 * Implements the order-action Model by forwarding the order id to OrderService's getOrderActions
 * and returning its Observable unchanged.
 */
package cn.welverex.ec.mvp.model;

import cn.welverex.ec.entity.OrderAction;
import cn.welverex.ec.mvp.contract.OrderActionContract;
import cn.welverex.ec.mvp.model.api.OrderService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class OrderActionModel extends BaseModel implements OrderActionContract.Model {

    @Inject
    public OrderActionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<OrderAction>> getActions(int orderId) {
        // The contract's getActions maps onto the service method getOrderActions; the result list
        // passes through as is.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderActions(orderId);
    }
}
