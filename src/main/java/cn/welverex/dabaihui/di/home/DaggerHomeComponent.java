/*
 * Wires HomeFragment from the instances given to the builder and from the app component's
 * provisions. Each inject call builds a banner, a menu and an announcement presenter, each over a
 * newly made model, and sets them, together with Gson, into the fragment. Presenters are created
 * through generated factories and then field-injected, so both their constructor arguments and
 * their fields come from here. All four builder inputs must be set before build, which rejects any
 * that is missing.
 */
package cn.welverex.dabaihui.di.home;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.model.BannerModel;
import cn.welverex.commom.mvp.presenter.BannerPresenter;
import cn.welverex.commom.mvp.presenter.BannerPresenter_Factory;
import cn.welverex.commom.mvp.presenter.BannerPresenter_MembersInjector;
import cn.welverex.dabaihui.mvp.contract.AnnouncementContract;
import cn.welverex.dabaihui.mvp.contract.HomeContract;
import cn.welverex.dabaihui.mvp.model.AnnouncementModel;
import cn.welverex.dabaihui.mvp.model.HomeModel;
import cn.welverex.dabaihui.mvp.presenter.AnnouncementPresenter;
import cn.welverex.dabaihui.mvp.presenter.AnnouncementPresenter_Factory;
import cn.welverex.dabaihui.mvp.presenter.AnnouncementPresenter_MembersInjector;
import cn.welverex.dabaihui.mvp.presenter.HomePresenter;
import cn.welverex.dabaihui.mvp.presenter.HomePresenter_Factory;
import cn.welverex.dabaihui.mvp.presenter.HomePresenter_MembersInjector;
import cn.welverex.dabaihui.ui.fragment.HomeFragment;
import cn.welverex.dabaihui.ui.fragment.HomeFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Holds the app component and three view instances. Models and presenters are never cached here;
 * each getter builds a new one, so each inject call gets fresh presenters.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private AppComponent appComponent;

  private BannerContract.View bannerView;

  private HomeContract.View menuView;

  private AnnouncementContract.View announcementView;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  private BannerModel getBannerModel() {
    // checkNotNull throws NullPointerException with this message if the app component returns
    // null; the repository manager is fetched again for every model built.
    return new BannerModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BannerPresenter getBannerPresenter() {
    // The field injection calls getBannerModel again, so the model set into the field is a
    // different instance from the one given to the constructor; the view is also set both ways.
    return injectBannerPresenter(BannerPresenter_Factory.newBannerPresenter(getBannerModel(), bannerView));
  }

  private HomeModel getHomeModel() {
    return new HomeModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private HomePresenter getHomePresenter() {
    // Only the model and the menu view go through the constructor; the error handler, app manager
    // and application are set as fields afterwards.
    return injectHomePresenter(HomePresenter_Factory.newHomePresenter(getHomeModel(), menuView));
  }

  private AnnouncementModel getAnnouncementModel() {
    return new AnnouncementModel(Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The error handler goes both into the constructor and, after it, into the field.
   */
  private AnnouncementPresenter getAnnouncementPresenter() {
    return injectAnnouncementPresenter(AnnouncementPresenter_Factory.newAnnouncementPresenter(
        getAnnouncementModel(), announcementView, Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method")));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // build has already rejected every null, so these fields are non-null for the component's
    // whole lifetime.
    this.appComponent = builder.appComponent;
    this.bannerView = builder.bannerView;
    this.menuView = builder.menuView;
    this.announcementView = builder.announcementView;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @CanIgnoreReturnValue
  private BannerPresenter injectBannerPresenter(BannerPresenter instance) {
    BannerPresenter_MembersInjector.injectModel(instance, getBannerModel());
    BannerPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    BannerPresenter_MembersInjector.injectView(instance, bannerView);
    return instance;
  }

  @CanIgnoreReturnValue
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private AnnouncementPresenter injectAnnouncementPresenter(AnnouncementPresenter instance) {
    AnnouncementPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Order: base (banner) presenter, then Gson, then the menu and announcement presenters.
    BaseFragment_MembersInjector.injectMPresenter(instance, getBannerPresenter());
    // Fully qualified because two generated injectors share the simple name
    // BaseFragment_MembersInjector: this one belongs to the app's own base fragment, and the
    // imported one to the framework's.
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectMenuPresenter(instance, getHomePresenter());
    HomeFragment_MembersInjector.injectMAnnouncementPresenter(instance, getAnnouncementPresenter());
    return instance;
  }

  private static final class Builder implements HomeComponent.Builder {
    private AppComponent appComponent;

    private BannerContract.View bannerView;

    private HomeContract.View menuView;

    private AnnouncementContract.View announcementView;

    private Builder() {
    }

    @Override
    public HomeComponent build() {
      // The checks run in this order, so the exception names only the first missing input.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (bannerView == null) {
        throw new IllegalStateException(BannerContract.View.class.getCanonicalName() + " must be set");
      }
      if (menuView == null) {
        throw new IllegalStateException(HomeContract.View.class.getCanonicalName() + " must be set");
      }
      if (announcementView == null) {
        throw new IllegalStateException(
            AnnouncementContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    @Override
    public Builder bannerView(BannerContract.View view) {
      // Each setter rejects null right away with NullPointerException, so build can fail only for
      // a setter that was never called.
      this.bannerView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder menuView(HomeContract.View view) {
      this.menuView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder announcementView(AnnouncementContract.View view) {
      this.announcementView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
