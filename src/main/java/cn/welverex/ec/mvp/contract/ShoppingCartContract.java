/*
 * Defines the shopping-cart preview MVP contract: the presenter receives a simple preview entity
 * and the model sends it to obtain the full cart preview, which reaches the view together with a
 * success flag and a message.
 */
package cn.welverex.ec.mvp.contract;

import cn.welverex.ec.entity.ShopCartPreviewEntity;
import cn.welverex.ec.entity.ShopCartSimplePreviewEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ShoppingCartContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void onShoppingCartPreview(boolean success, ShopCartPreviewEntity preview, String message);
    }

    //通常在Model层会有很多Observer接口,通过这些接口(数据流)来通知Present层数据更新了,Present层通过这些数据流改变View层状态
    interface Model extends IModel {

        /**
         * The simple entity is the entire request input; ShoppingCartModel serializes it as is
         * into the request body.
         */
        Observable<ShopCartPreviewEntity> loadShopCartPreview(ShopCartSimplePreviewEntity entity);


    }


    interface Presenter extends IPresenter {
        /**
         * 购物车商品预览
         *
         * @param simplePreviewEntities 预览实体参数
         */
        void loadShopCartPreview(ShopCartSimplePreviewEntity simplePreviewEntities);




    }

}
