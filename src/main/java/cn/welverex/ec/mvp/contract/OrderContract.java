/*
 * Defines the order MVP contract: previewing an order from its detail lines, creating it with
 * receiver data, paging the order list by status, updating an order, loading its full detail, and
 * requesting payment. The Presenter has one method per operation. The Model's create, update and
 * payOrder return raw maps, while the View callbacks receive typed values such as an int order id,
 * each paired with a success flag and a message.
 */
package cn.welverex.ec.mvp.contract;

import cn.welverex.commom.entity.PayParameters;
import cn.welverex.ec.entity.FullOrderDetail;
import cn.welverex.ec.entity.MyOrderList;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.entity.OrderPreview;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Describe: 订单接口
 */
public interface OrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 订单预览结果
         *
         * @param success
         * @param orderPreview
         * @param message
         */
        void onOrderPreview(boolean success, OrderPreview orderPreview, String message);

        /**
         * Reports only the new order's int id, not an entity, so any further data has to be loaded
         * separately, for example through getOrder.
         */
        void onOrderCreated(boolean success, int orderId, String message);

        void onOrderList(boolean success, MyOrderList orderList, String message);

        /**
         * Receives the id of the order that was changed, so the view can refresh that single
         * order.
         */
        void onOrderUpdated(boolean success, int orderId, String message);

        void onOrderDetail(boolean success, FullOrderDetail detail, String message);

        void onRequesting();

        /**
         * Carries both the payment parameters and the order id, which ties the payment data to its
         * order when the view goes on to pay.
         */
        void onPrePayOrder(boolean success, PayParameters parameters, int orderId, String message);
    }

    //通常在Model层会有很多Observer接口,通过这些接口(数据流)来通知Present层数据更新了,Present层通过这些数据流改变View层状态
    interface Model extends IModel {
        Observable<OrderPreview> preview(List<OrderDetail> orderDetails);

        /**
         * recordId is an int. In OrderModel a value of 0 means the field is left out of the
         * request body.
         */
        Observable<Map<String, Object>> create(String customerRemark, String receiverName, String receiverContact, String receiverAddress, int recordId, List<OrderDetail> orderDetails);

        Observable<MyOrderList> getOrderList(String status, int page, int pageSize);

        /**
         * The parameter names differ from the Presenter's updateOrder (orderId, action), but the
         * values map straight through as oid and type.
         */
        Observable<Map<String, Object>> update(int oid, int type);

        Observable<FullOrderDetail> getDetail(int orderId);

        Observable<Map<String, Object>> payOrder(int orderId, int payType);

    }


    interface Presenter extends IPresenter {
        /**
         * 预览订单
         *
         * @param orderDetails
         */
        void previewOrder(List<OrderDetail> orderDetails);

        /**
         * 创建订单
         *
         * @param customerRemark
         * @param receiverName
         * @param receiverContact
         * @param receiverAddress
         * @param orderDetails
         */
        void createOrder(String customerRemark, String receiverName, String receiverContact,
                         String receiverAddress, int recordId, List<OrderDetail> orderDetails);

        /**
         * 获取订单列表
         *
         * @param status
         * @param page
         * @param pageSize
         */
        void getOrderList(String status, int page, int pageSize);

        /**
         * The action value reaches the Model as its type argument and is sent in the request body
         * under the key type.
         */
        void updateOrder(int orderId, int action);

        void getOrder(int orderId);

        void payOrder(int orderId, int payType);
    }

}
