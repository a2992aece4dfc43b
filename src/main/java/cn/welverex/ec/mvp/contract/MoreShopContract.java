/*
 * Defines the MVP contract for loading a list of shops: the Presenter's getShop call leads to the
 * Model's loadMoreShop Observable, and the outcome reaches the View through onShopList.
 */
package cn.welverex.ec.mvp.contract;

import cn.welverex.commom.entity.MoreShopInfo;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MoreShopContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * These View methods have no default bodies, so every implementing view must define both
         * of them.
         */
        void onRequesting();

        void onShopList(boolean success, List<MoreShopInfo> moreShopInfo, String message);

    }

    //通常在Model层会有很多Observer接口,通过这些接口(数据流)来通知Present层数据更新了,Present层通过这些数据流改变View层状态
    interface Model extends IModel {
        Observable<List<MoreShopInfo>> loadMoreShop();


    }


    interface Presenter extends IPresenter {
        /**
         * Takes no arguments, so the request carries no paging or filter values.
         */
        void getShop();
    }

}
