/*
 * Defines the goods-detail MVP contract. The Model loads a product's detail and the goods entity
 * for a chosen set of specification ids, both as Observables. The Presenter has matching request
 * methods, and the View receives each result with a success flag and a message string, plus an
 * onRequesting hook for progress.
 */
package cn.welverex.ec.mvp.contract;

import cn.welverex.lzm.common.service.entity.ec.GoodsDetail;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 如果没有特别多的地方都用到此IView接口,可以省略统一定义在IView的步骤,直接将IView的方法全部定义在MainContract中
 */
public interface GoodsDetailContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        default void onRequesting() {
        }

        /**
         * The message parameter lets the view show feedback text alongside the detail, on success
         * and on failure alike.
         */
        default void onResult(boolean success, GoodsDetail response, String message) {
        }

        /**
         * Returns a GoodsInfoEntity, the same type the shop goods list uses, resolved for the
         * currently selected specification ids.
         */
        default void onGoodsFormat(boolean success, GoodsInfoEntity response, String message) {
        }
    }

    //通常在Model层会有很多Observer接口,通过这些接口(数据流)来通知Present层数据更新了,Present层通过这些数据流改变View层状态
    interface Model extends IModel {

        /**
         * 加载商品详情数据
         *
         * @param goodsId
         * @return
         */
        Observable<GoodsDetail> loadItemInfo(int goodsId);


        /**
         * 加载商品规格信息
         *
         * @param goodsId
         * @param ids
         * @return
         */
        Observable<GoodsInfoEntity> loadGoodsFormat(int goodsId, List<Integer> ids);

    }


    interface Presenter extends IPresenter {

        /**
         * 获取商品详情
         *
         * @param goodsId
         */
        void getGoodsDetail(int goodsId);


        /**
         * The ids list goes to the model unchanged; the model, not the presenter, joins it into
         * the form the service expects.
         */
        void loadGoodsFormat(int goodsId, List<Integer> ids);
    }

}
