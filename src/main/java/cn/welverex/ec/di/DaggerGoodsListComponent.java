/*
 * Dagger component that wires a GoodsFragment: each inject call builds a new GoodsModel from the
 * app component's repository manager, pairs it with the stored view in a new GoodsPresenter, and
 * sets that presenter and the app-wide Gson on the fragment. The Builder requires both the app
 * component and the view before build.
 */
package cn.welverex.ec.di;

import cn.welverex.commom.mvp.contract.ec.GoodsContract;
import cn.welverex.commom.mvp.model.GoodsModel;
import cn.welverex.commom.mvp.presenter.GoodsPresenter;
import cn.welverex.commom.mvp.presenter.GoodsPresenter_Factory;
import cn.welverex.commom.mvp.presenter.GoodsPresenter_MembersInjector;
import cn.welverex.ec.mvp.view.fragment.GoodsFragment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerGoodsListComponent implements GoodsListComponent {
  private GoodsContract.View view;

  private AppComponent appComponent;

  private DaggerGoodsListComponent(Builder builder) {
    initialize(builder);
  }

  public static GoodsListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new model on each call; a null repository manager from the app component throws
   * NullPointerException with the message shown.
   */
  private GoodsModel getGoodsModel() {
    return new GoodsModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private GoodsPresenter getGoodsPresenter() {
    return injectGoodsPresenter(
        GoodsPresenter_Factory.newGoodsPresenter(getGoodsModel(), view));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(GoodsFragment fragment) {
    injectGoodsFragment(fragment);
  }

  @CanIgnoreReturnValue
  private GoodsPresenter injectGoodsPresenter(GoodsPresenter instance) {
    GoodsPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private GoodsFragment injectGoodsFragment(GoodsFragment instance) {
    // The presenter goes through the arms BaseFragment injector and Gson through the common one;
    // calling inject twice replaces the presenter with a new instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, getGoodsPresenter());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements GoodsListComponent.Builder {
    private AppComponent appComponent;

    private GoodsContract.View view;

    @Override
    public Builder view(GoodsContract.View view) {
      // Null is rejected here, so the null checks in build only catch setters that were never
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public GoodsListComponent build() {
      // appComponent is checked before view, so it is the one named when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(GoodsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsListComponent(this);
    }
  }
}
