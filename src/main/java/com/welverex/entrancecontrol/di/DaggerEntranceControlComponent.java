/*
 * Wires EntranceGuardFragment to its presenters. The builder collects the AppComponent and the two
 * views, build checks that all three are present, and the constructor copies them into fields.
 * Each inject call then builds a new EntranceControlPresenter and a new BannerPresenter, each with
 * a new model wrapping the app's repository manager, and sets them and Gson on the fragment.
 * Values read from AppComponent are null-checked on every read and throw NullPointerException with
 * a fixed message if one is null.
 */
package com.welverex.entrancecontrol.di;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.model.BannerModel;
import cn.welverex.commom.mvp.presenter.BannerPresenter;
import cn.welverex.commom.mvp.presenter.BannerPresenter_Factory;
import cn.welverex.commom.mvp.presenter.BannerPresenter_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welverex.entrancecontrol.mvp.contract.EntranceControlContract;
import com.welverex.entrancecontrol.mvp.model.EntranceControlModel;
import com.welverex.entrancecontrol.mvp.presenter.EntranceControlPresenter;
import com.welverex.entrancecontrol.mvp.presenter.EntranceControlPresenter_Factory;
import com.welverex.entrancecontrol.mvp.presenter.EntranceControlPresenter_MembersInjector;
import com.welverex.entrancecontrol.mvp.ui.EntranceGuardFragment;
import com.welverex.entrancecontrol.mvp.ui.EntranceGuardFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEntranceControlComponent implements EntranceControlComponent {
  private BannerContract.View bannerView;

  private AppComponent appComponent;

  private EntranceControlContract.View entranceControlView;

  /**
   * Only reachable through Builder.build, which has already checked that all three inputs are
   * non-null.
   */
  private DaggerEntranceControlComponent(Builder builder) {
    initialize(builder);
  }

  public static EntranceControlComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new model on each call around the repository manager from AppComponent, so a null
   * manager fails here instead of reaching the model.
   */
  private EntranceControlModel getEntranceControlModel() {
    return new EntranceControlModel(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructs the presenter with the view and a fresh model, then sets its error handler field.
   */
  private EntranceControlPresenter getEntranceControlPresenter() {
    return injectEntranceControlPresenter(
        EntranceControlPresenter_Factory.newEntranceControlPresenter(
            entranceControlView, getEntranceControlModel()));
  }

  private BannerModel getBannerModel() {
    return new BannerModel(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter gets one BannerModel through its constructor, and injectBannerPresenter then
   * assigns another through the field injector, because getBannerModel builds a new instance on
   * each call.
   */
  private BannerPresenter getBannerPresenter() {
    return injectBannerPresenter(
        BannerPresenter_Factory.newBannerPresenter(getBannerModel(), bannerView));
  }

  /**
   * Copies the builder's values into fields so the getters can read them on every inject call.
   */
  private void initialize(final Builder builder) {
    this.entranceControlView = builder.entranceControlView;
    this.appComponent = builder.appComponent;
    this.bannerView = builder.bannerView;
  }

  @Override
  public void inject(EntranceGuardFragment entranceGuardFragment) {
    injectEntranceGuardFragment(entranceGuardFragment);
  }

  @CanIgnoreReturnValue
  private EntranceControlPresenter injectEntranceControlPresenter(
      EntranceControlPresenter presenter) {
    EntranceControlPresenter_MembersInjector.injectMErrorHandler(
        presenter,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return presenter;
  }

  @CanIgnoreReturnValue
  private BannerPresenter injectBannerPresenter(BannerPresenter presenter) {
    BannerPresenter_MembersInjector.injectModel(presenter, getBannerModel());
    BannerPresenter_MembersInjector.injectMErrorHandler(
        presenter,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    BannerPresenter_MembersInjector.injectView(presenter, bannerView);
    return presenter;
  }

  /**
   * Fills the fragment in this order: the framework base fragment's presenter, then Gson on the
   * app's own base fragment, then the banner presenter. Every call creates new presenters and does
   * not reuse earlier ones.
   */
  @CanIgnoreReturnValue
  private EntranceGuardFragment injectEntranceGuardFragment(EntranceGuardFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, getEntranceControlPresenter());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(
        fragment,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    EntranceGuardFragment_MembersInjector.injectMBannerPresenter(fragment, getBannerPresenter());
    return fragment;
  }

  /**
   * Setters reject null at once, and build rejects any of the three that was never set, naming the
   * missing type in the IllegalStateException.
   */
  private static final class Builder implements EntranceControlComponent.Builder {
    private AppComponent appComponent;

    private EntranceControlContract.View entranceControlView;

    private BannerContract.View bannerView;

    @Override
    public Builder entranceControlView(EntranceControlContract.View view) {
      this.entranceControlView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder bannerView(BannerContract.View view) {
      this.bannerView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EntranceControlComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (entranceControlView == null) {
        throw new IllegalStateException(
            EntranceControlContract.View.class.getCanonicalName() + " must be set");
      }
      if (bannerView == null) {
        throw new IllegalStateException(BannerContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntranceControlComponent(this);
    }
  }
}
