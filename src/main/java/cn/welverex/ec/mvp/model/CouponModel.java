/*
 * Implements the coupon Model. Each method obtains the Retrofit CouponService from the injected
 * repository manager and returns that service's Observable directly, without transforming it.
 * Threading, subscription and error handling are left to whoever subscribes.
 */
package cn.welverex.ec.mvp.model;

import cn.welverex.ec.entity.Coupon;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.model.api.CouponService;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CouponModel extends BaseModel implements CouponContract.Model {

    @Inject
    public CouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListResponse<Coupon>> couponsList(int page, int pageSize) {
        // The service is looked up on each call rather than kept in a field, so the repository
        // manager alone decides which instance is returned.
        return mRepositoryManager.obtainRetrofitService(CouponService.class).getAllCoupons(page, pageSize);
    }

    @Override
    public Observable<List<Coupon>> shopCoupons(int shopId) {
        return mRepositoryManager.obtainRetrofitService(CouponService.class).getShopCoupons(shopId);
    }

    @Override
    public Observable<Map<String, Object>> getCoupon(int couponId) {
        return mRepositoryManager.obtainRetrofitService(CouponService.class).getCoupon(couponId);
    }

    @Override
    public Observable<Map<String, Object>> hasCoupons() {
        // The contract method is hasCoupons, but the service method it forwards to is hasCoupon.
        return mRepositoryManager.obtainRetrofitService(CouponService.class).hasCoupon();
    }
}
