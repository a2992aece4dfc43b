/*
 * Defines the shop MVP contract: shop detail by id, plus a paged list of that shop's goods. The
 * Presenter has one method for each request, and the View receives results as ShopInfoEntity or
 * ListResponse values with a success flag.
 */
package cn.welverex.ec.mvp.contract;

import cn.welverex.commom.entity.ec.ShopInfoEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ShopContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * This is the only View method without a default body, so every implementing view must
         * provide it, while the two result callbacks are optional.
         */
        void onRequesting();

        default void onShopInfo(boolean success, ShopInfoEntity infoEntity) {
        }

        default void onGoodsList(boolean success, ListResponse<GoodsInfoEntity> infoEntities) {
        }
    }

    //通常在Model层会有很多Observer接口,通过这些接口(数据流)来通知Present层数据更新了,Present层通过这些数据流改变View层状态
    interface Model extends IModel {

        Observable<ShopInfoEntity> loadShop(int shopId);

        /**
         * Pagination is entirely caller-driven: page and pageSize go to the service unchanged.
         */
        Observable<ListResponse<GoodsInfoEntity>> loadGoodsList(int shopId, int page, int pageSize);


    }


    interface Presenter extends IPresenter {
        /**
         * 获取店铺详情
         *
         * @param shopId
         */
        void getShopInfo(int shopId);

        /**
         * 获取店铺商品列表
         *
         * @param shopId
         * @param page
         * @param pageSize
         */
        void loadGoodsList(int shopId, int page, int pageSize);
    }
}
