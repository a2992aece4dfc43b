/*
 * Defines the coupon feature's MVP contract. The Model returns RxJava Observables for a paged
 * coupon list, one shop's coupons, claiming a coupon, and whether the user holds any coupons. The
 * Presenter has one trigger method for each of these requests, and the View receives each outcome
 * through a callback that pairs a success flag with the data.
 */
package cn.welverex.ec.mvp.contract;

import cn.welverex.ec.entity.Coupon;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CouponContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 用户是否拥有优惠券
         *
         * @param response
         */
        default void onHasCoupons(boolean success, boolean response) {
        }


        /**
         * 更具筛选查询优惠券
         *
         * @param response
         */
        default void onPromotionCoupons(boolean success, ListResponse<Coupon> response) {
        }

        /**
         * Every View method here has an empty default body, so a screen overrides only the
         * callbacks it actually uses.
         */
        default void onShopCoupons(boolean success, List<Coupon> coupons) {
        }

        /**
         * Besides the claimed coupon, this callback returns an int position, so the view can
         * locate the affected item without searching for it.
         */
        default void onGetCoupons(boolean success, Coupon response, int position) {
        }

        /**
         * Has no data arguments, which lets a view show progress before any result callback
         * arrives.
         */
        default void onRequesting() {
        }


    }

    //通常在Model层会有很多Observer接口,通过这些接口(数据流)来通知Present层数据更新了,Present层通过这些数据流改变View层状态
    interface Model extends IModel {

        Observable<ListResponse<Coupon>> couponsList(int page, int pageSize);

        Observable<List<Coupon>> shopCoupons(int shopId);

        /**
         * Returns an untyped map keyed by String instead of a Coupon, so whoever consumes it must
         * pick the fields out by name.
         */
        Observable<Map<String, Object>> getCoupon(int couponId);

        /**
         * Also yields a raw map, while onHasCoupons takes a plain boolean, so the map has to be
         * reduced to a single flag before it reaches the view.
         */
        Observable<Map<String, Object>> hasCoupons();
    }


    interface Presenter extends IPresenter {

        void couponsList(int page, int pageSize);

        void shopCoupons(int shopId);

        void getCoupon(Coupon coupon);

        void hasCoupons();

    }

}
