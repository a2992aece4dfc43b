/*
 * Wires the coupon screens by building new objects on each inject call, using the app component
 * and the two views the builder stored. The activity gets two presenters. One is a list presenter
 * built from BaseListModel and the list view. The other is a coupon presenter built from
 * CouponModel and the coupon view. The dialog gets only a coupon presenter. Both models are
 * created with the app's repository manager. Each value taken from the app component is
 * null-checked before use, and a null stops injection with a NullPointerException.
 */
package cn.welverex.ec.di.coupon;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.model.BaseListModel;
import cn.welverex.commom.mvp.presenter.BaseListPresenter;
import cn.welverex.commom.mvp.presenter.BaseListPresenter_Factory;
import cn.welverex.commom.mvp.presenter.BaseListPresenter_MembersInjector;
import cn.welverex.ec.dialog.GetCouponDialog;
import cn.welverex.ec.dialog.GetCouponDialog_MembersInjector;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.model.CouponModel;
import cn.welverex.ec.mvp.presenter.CouponPresenter;
import cn.welverex.ec.mvp.presenter.CouponPresenter_Factory;
import cn.welverex.ec.mvp.presenter.CouponPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.GetCouponActivity;
import cn.welverex.ec.mvp.view.GetCouponActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerCouponComponent implements CouponComponent {

	private AppComponent appComponent;

	private BaseListContract.View baseListView;

	private CouponContract.View getCouponsView;

	private DaggerCouponComponent(Builder builder) {
		initialize(builder);
	}


	public static CouponComponent.Builder builder() {
		return new Builder();
	}

	/**
	 * Each model is a new instance on every call, so the list and coupon presenters never share a
	 * model object.
	 */
	private BaseListModel getBaseListModel() {
		return new BaseListModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
	}

	private CouponModel getCouponModel() {
		return new CouponModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
	}

	private BaseListPresenter getBaseListPresenter() {
		return injectBaseListPresenter(BaseListPresenter_Factory.newBaseListPresenter(getBaseListModel(), baseListView));
	}

	/**
	 * This factory takes the view first and the model second, the reverse of the list presenter
	 * factory's order.
	 */
	private CouponPresenter getCouponPresenter() {
		return injectCouponPresenter(CouponPresenter_Factory.newCouponPresenter(getCouponsView, getCouponModel()));
	}

	private void initialize(final Builder builder) {
		this.appComponent = builder.appComponent;
		this.baseListView = builder.baseListView;
		this.getCouponsView = builder.getCouponsView;
	}

	@Override
	public void inject(GetCouponDialog couponDialog) {
		injectGetCouponDialog(couponDialog);
	}

	@Override
	public void inject(GetCouponActivity couponListActivity) {
		injectGetCouponActivity(couponListActivity);
	}

	@CanIgnoreReturnValue
	private BaseListPresenter injectBaseListPresenter(BaseListPresenter instance) {
		BaseListPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	@CanIgnoreReturnValue
	private CouponPresenter injectCouponPresenter(CouponPresenter instance) {
		CouponPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
		CouponPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
		CouponPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	@CanIgnoreReturnValue
	private GetCouponActivity injectGetCouponActivity(GetCouponActivity instance) {
		// The base-class fields, presenter and Gson, are filled before the activity's own coupon
		// presenter. The base presenter is the list presenter, so the activity holds two distinct
		// presenters bound to different views.
		BaseActivity_MembersInjector.injectMPresenter(instance, getBaseListPresenter());
		cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
		GetCouponActivity_MembersInjector.injectCouponPresenter(instance, getCouponPresenter());
		return instance;
	}

	@CanIgnoreReturnValue
	private GetCouponDialog injectGetCouponDialog(GetCouponDialog instance) {
		// The dialog receives only the coupon presenter and never uses the list view or Gson, yet
		// build() still requires the list view.
		GetCouponDialog_MembersInjector.injectPresenter(instance, getCouponPresenter());
		return instance;
	}

	private static final class Builder implements CouponComponent.Builder {
		private CouponContract.View getCouponsView;

		private BaseListContract.View baseListView;

		private AppComponent appComponent;

		@Override
		public Builder getCouponsView(CouponContract.View view) {
			this.getCouponsView = Preconditions.checkNotNull(view);
			return this;
		}

		@Override
		public Builder baseListView(BaseListContract.View view) {
			this.baseListView = Preconditions.checkNotNull(view);
			return this;
		}

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		@Override
		public CouponComponent build() {
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			if (getCouponsView == null) {
				throw new IllegalStateException(CouponContract.View.class.getCanonicalName() + " must be set");
			}
			if (baseListView == null) {
				throw new IllegalStateException(BaseListContract.View.class.getCanonicalName() + " must be set");
			}
			return new DaggerCouponComponent(this);
		}
	}
}
