/*
 * Implements the list component by building new objects on each inject call instead of caching
 * them. The builder collects the app component and the view, build() checks that both are set, and
 * the constructor copies them into fields. Each inject call then builds a fresh BaseListModel from
 * the app's repository manager and pairs it with the view in a new BaseListPresenter. It sets the
 * presenter's error handler, then stores that presenter and the app's Gson on the target screen.
 */
package cn.welverex.ec.di.baselist;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.model.BaseListModel;
import cn.welverex.commom.mvp.presenter.BaseListPresenter;
import cn.welverex.commom.mvp.presenter.BaseListPresenter_Factory;
import cn.welverex.commom.mvp.presenter.BaseListPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.BaseListActivity;
import cn.welverex.ec.mvp.view.fragment.BaseListFragment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerBaseListComponent implements BaseListComponent {

	private AppComponent appComponent;

	private BaseListContract.View view;

	private DaggerBaseListComponent(Builder builder) {
		initialize(builder);
	}


	public static BaseListComponent.Builder builder() {
		return new Builder();
	}

	/**
	 * Returns a new model on each call. checkNotNull throws a NullPointerException with this
	 * message if the app component gives a null repository manager.
	 */
	private BaseListModel getBaseListModel() {
		return new BaseListModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
	}

	/**
	 * Creates the presenter through its factory with the stored view, then injects its fields, so
	 * it is complete before any screen receives it. Each call yields a separate presenter.
	 */
	private BaseListPresenter getBaseListPresenter() {
		return injectBaseListPresenter(BaseListPresenter_Factory.newBaseListPresenter(getBaseListModel(), view));
	}

	private void initialize(final Builder builder) {
		this.appComponent = builder.appComponent;
		this.view = builder.view;
	}

	@Override
	public void inject(BaseListActivity baseListActivity) {
		injectBaseListActivity(baseListActivity);
	}

	@Override
	public void inject(BaseListFragment baseListFragment) {
		injectBaseListFragment(baseListFragment);
	}

	/**
	 * Sets the presenter's fields. Returning the instance lets the call wrap the factory call
	 * directly.
	 */
	@CanIgnoreReturnValue
	private BaseListPresenter injectBaseListPresenter(BaseListPresenter instance) {
		BaseListPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	@CanIgnoreReturnValue
	private BaseListActivity injectBaseListActivity(BaseListActivity instance) {
		// The presenter is assigned before Gson. If the app component returns a null Gson,
		// injection stops with a NullPointerException after the presenter is already set.
		BaseActivity_MembersInjector.injectMPresenter(instance, getBaseListPresenter());
		cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	@CanIgnoreReturnValue
	private BaseListFragment injectBaseListFragment(BaseListFragment instance) {
		BaseFragment_MembersInjector.injectMPresenter(instance, getBaseListPresenter());
		cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * Each setter rejects null immediately. Calling a setter twice keeps the last value.
	 */
	private static final class Builder implements BaseListComponent.Builder {
		private BaseListContract.View view;

		private AppComponent appComponent;

		@Override
		public Builder view(BaseListContract.View view) {
			this.view = Preconditions.checkNotNull(view);
			return this;
		}

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		@Override
		public BaseListComponent build() {
			// These checks catch setters that were never called, because the setters refuse null.
			// The app component is checked first, so with both inputs missing the message names
			// AppComponent.
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			if (view == null) {
				throw new IllegalStateException(BaseListContract.View.class.getCanonicalName() + " must be set");
			}
			return new DaggerBaseListComponent(this);
		}
	}
}
