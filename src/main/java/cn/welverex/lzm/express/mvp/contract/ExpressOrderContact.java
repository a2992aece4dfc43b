/*
 * Defines the two halves of the order-detail screen contract. The Model side returns RxJava
 * Observables for loading, updating and paying an order by id. The View side receives the results
 * as callbacks, mostly as a success flag plus a message.
 */
package cn.welverex.lzm.express.mvp.contract;

import cn.welverex.lzm.express.mvp.model.entity.ExpressOrderDetail;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ExpressOrderContact {

    /**
     * 请求服务器方法
     **/
    interface Model extends IModel {
        /**
         * Emits the parsed detail for the given order id.
         */
        Observable<ExpressOrderDetail> getOrderDetail(int id);

        // 按 type 更新订单状态
        Observable<JsonObject> updateOrder(int id, int type);

        /**
         * Emits the raw JSON reply so the caller can read whatever status fields it needs.
         */
        Observable<JsonObject> payOrder(int id);

    }

    /**
     * 更新UI
     **/
    interface View extends IView {

        void onDetail(ExpressOrderDetail result);

        void onDetailErr(String e);

        /**
         * Each of these result callbacks reports the outcome as a success flag and a message to
         * show, rather than throwing.
         */
        void onCancelOrder(boolean success, String msg);

        void onPay(boolean success, String msg);

        void onConfirmOrder(boolean success, String msg);

    }
}
