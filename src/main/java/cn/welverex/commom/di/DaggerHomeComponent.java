/*
 * Wires the home screen for Dagger. A Builder collects the AppComponent and the view, and inject
 * fills a HomeFragment with a presenter and a Gson instance. Each injection builds a fresh
 * HomeModel from the AppComponent's repository manager and passes it, with the view, into a new
 * HomePresenter. It then sets that presenter's error handler. Every value fetched from
 * AppComponent is checked for null, which throws with the quoted message.
 */
package cn.welverex.commom.di;

import cn.welverex.commom.mvp.contract.home.HomeContract;
import cn.welverex.commom.mvp.model.HomeModel;
import cn.welverex.commom.mvp.presenter.HomePresenter;
import cn.welverex.commom.mvp.presenter.HomePresenter_Factory;
import cn.welverex.commom.mvp.presenter.HomePresenter_MembersInjector;
import cn.welverex.commom.ui.fragment.HomeFragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerHomeComponent implements HomeComponent {
  private AppComponent appComponent;

  private HomeContract.View menuView;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new model on every call. Nothing here caches it, so each injected fragment gets its
   * own.
   */
  private HomeModel getHomeModel() {
    return new HomeModel(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructs the presenter first, then fills its error-handler field. The presenter is complete
   * only after injectHomePresenter returns.
   */
  private HomePresenter getHomePresenter() {
    return injectHomePresenter(
        HomePresenter_Factory.newHomePresenter(getHomeModel(), menuView));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.menuView = builder.menuView;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The framework base fragment's injector sets the presenter, then the app's own BaseFragment
   * injector sets Gson. Two different classes share the BaseFragment_MembersInjector name, hence
   * the fully qualified name on the second.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    cn.welverex.commom.ui.BaseFragment_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements HomeComponent.Builder {
    private AppComponent appComponent;

    private HomeContract.View menuView;

    /**
     * Both dependencies are required. A missing one fails here with IllegalStateException rather
     * than later with a NullPointerException.
     */
    @Override
    public HomeComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (menuView == null) {
        throw new IllegalStateException(HomeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * checkNotNull rejects null at the setter, before build runs.
     */
    @Override
    public Builder menuView(HomeContract.View view) {
      this.menuView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
