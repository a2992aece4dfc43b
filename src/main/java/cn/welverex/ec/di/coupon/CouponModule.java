/*
 * Maps both model contracts the coupon graph needs to concrete classes: the list contract to
 * BaseListModel and the coupon contract to CouponModel.
 */
package cn.welverex.ec.di.coupon;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.model.BaseListModel;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.model.CouponModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CouponModule {
	@Binds
	abstract BaseListContract.Model bindBaseListModel(BaseListModel model);

	@Binds
	abstract CouponContract.Model bindCouponModel(CouponModel model);

}
