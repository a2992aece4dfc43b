/*
 * Declares the graph for the coupon dialog and the coupon activity. Its builder takes a
 * coupon-contract view, a list-contract view and the app component, and all three are required to
 * build.
 */
package cn.welverex.ec.di.coupon;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.ec.dialog.GetCouponDialog;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.view.GetCouponActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CouponModule.class
    , dependencies = AppComponent.class)
public interface CouponComponent {

	void inject(GetCouponDialog couponDialog);

	void inject(GetCouponActivity couponListActivity);


	@Component.Builder
	interface Builder {

		@BindsInstance Builder getCouponsView(CouponContract.View view);

		/**
		 * The list view is bound separately from the coupon view, so one screen can supply both
		 * roles.
		 */
		@BindsInstance Builder baseListView(BaseListContract.View view);

		Builder appComponent(AppComponent appComponent);

		CouponComponent build();
	}
}
