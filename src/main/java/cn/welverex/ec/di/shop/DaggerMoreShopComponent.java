/*
 * Builds the object graph for a MoreShopFragment from an AppComponent and a MoreShopContract.View
 * given to the builder. build() stores both values. Each inject call then makes a fresh
 * MoreShopModel from the repository manager and pairs it with the view in a new MoreShopPresenter.
 * It fills the presenter's error handler, app manager and application, and finally sets the
 * fragment's presenter and Gson. Nothing is cached, so every inject call yields a new model and
 * presenter.
 */
package cn.welverex.ec.di.shop;

import cn.welverex.ec.mvp.contract.MoreShopContract;
import cn.welverex.ec.mvp.model.MoreShopModel;
import cn.welverex.ec.mvp.presenter.MoreShopPresenter;
import cn.welverex.ec.mvp.presenter.MoreShopPresenter_Factory;
import cn.welverex.ec.mvp.presenter.MoreShopPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.fragment.MoreShopFragment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerMoreShopComponent implements MoreShopComponent {
  /**
   * Supplies the repository manager, error handler, app manager, application and Gson. Each value
   * is checked when it is read, and a null return throws NullPointerException with the shown
   * message.
   */
  private AppComponent appComponent;

  private MoreShopContract.View view;

  /**
   * Reached only from Builder.build(), which has already checked that both fields are set.
   */
  private DaggerMoreShopComponent(Builder builder) {
    initialize(builder);
  }

  public static MoreShopComponent.Builder builder() {
    return new Builder();
  }

  private MoreShopModel getMoreShopModel() {
    return new MoreShopModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is constructed first and its fields are injected afterwards, so those fields are
   * still unset while its constructor runs.
   */
  private MoreShopPresenter getMoreShopPresenter() {
    return injectMoreShopPresenter(MoreShopPresenter_Factory.newMoreShopPresenter(getMoreShopModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(MoreShopFragment moreShopFragment) {
    injectMoreShopFragment(moreShopFragment);
  }

  @CanIgnoreReturnValue
  private MoreShopPresenter injectMoreShopPresenter(MoreShopPresenter instance) {
    MoreShopPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    MoreShopPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    MoreShopPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private MoreShopFragment injectMoreShopFragment(MoreShopFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMoreShopPresenter());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException. build() rejects a missing value with
   * IllegalStateException; for example, builder().appComponent(c).build() without a view() call
   * fails and names MoreShopContract.View.
   */
  private static final class Builder implements MoreShopComponent.Builder {
    private AppComponent appComponent;

    private MoreShopContract.View view;

    @Override
    public MoreShopComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MoreShopContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreShopComponent(this);
    }

    @Override
    public Builder view(MoreShopContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
