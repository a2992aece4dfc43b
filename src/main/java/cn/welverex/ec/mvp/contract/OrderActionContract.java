/*
 * Defines the MVP contract that fetches an order's action records by order id. The result goes
 * back to the View as a list, together with a success flag and a message.
 */
package cn.welverex.ec.mvp.contract;

import cn.welverex.ec.entity.OrderAction;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Describe: 订单操作记录
 */
public interface OrderActionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onRequesting();

        void onResult(boolean success, List<OrderAction> response, String message);

    }

    //通常在Model层会有很多Observer接口,通过这些接口(数据流)来通知Present层数据更新了,Present层通过这些数据流改变View层状态
    interface Model extends IModel {
        Observable<List<OrderAction>> getActions(int orderId);
    }


    interface Presenter extends IPresenter {
        /**
         * Uses the same int order id that the Model's getActions passes on to the service.
         */
        void getActions(int orderId);
    }

}
