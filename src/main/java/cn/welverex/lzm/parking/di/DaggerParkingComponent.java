/*
 * Wires the four parking activities to their presenter with Dagger. The Builder takes the view and
 * the app-wide AppComponent. Each inject call then builds a fresh ParkingPresenter around one
 * shared ParkingModel and the bound view, fills the presenter's and the activity's fields from
 * AppComponent, and stores the presenter on the activity. The model is built on first use and
 * reused for the component's life. The repository manager is fetched from AppComponent only when
 * that model is first built. A null returned by AppComponent fails at injection time with a
 * NullPointerException.
 */
package cn.welverex.lzm.parking.di;

import cn.welverex.lzm.parking.mvp.ParkingContract;
import cn.welverex.lzm.parking.mvp.ParkingModel;
import cn.welverex.lzm.parking.mvp.ParkingModel_Factory;
import cn.welverex.lzm.parking.mvp.ParkingPresenter;
import cn.welverex.lzm.parking.mvp.ParkingPresenter_Factory;
import cn.welverex.lzm.parking.mvp.ParkingPresenter_MembersInjector;
import cn.welverex.lzm.parking.ui.PayCarFareActivity;
import cn.welverex.lzm.parking.ui.PayDetailHistoryActivity;
import cn.welverex.lzm.parking.ui.PayFreeCarActivity;
import cn.welverex.lzm.parking.ui.PayVipCarActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerParkingComponent implements ParkingComponent {
  // Wrapped in DoubleCheck, so the first get() builds the ParkingModel and every later get() on
  // this component returns that same instance.
  private Provider<ParkingModel> parkingModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  // The view bound through the Builder; every presenter this component makes is constructed with
  // it.
  private ParkingContract.View view;

  // Kept so that each inject call can pull the error handler, app manager, application and Gson at
  // that moment.
  private AppComponent appComponent;

  private DaggerParkingComponent(Builder builder) {
    initialize(builder);
  }

  public static ParkingComponent.Builder builder() {
    return new Builder();
  }

  // Unscoped: each call makes a new presenter, so activities injected by one component get
  // separate presenters that share one model and one view.
  private ParkingPresenter getParkingPresenter() {
    return injectParkingPresenter(
        ParkingPresenter_Factory.newParkingPresenter(parkingModelProvider.get(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The model factory reads the repository manager through this provider, so the provider must
    // exist before the factory is created on the next line.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.parkingModelProvider =
        DoubleCheck.provider(ParkingModel_Factory.create(repositoryManagerProvider));
    // The providers read appComponent from the builder directly; these copies serve presenter
    // construction and field injection.
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PayCarFareActivity payCarFareActivity) {
    injectPayCarFareActivity(payCarFareActivity);
  }

  @Override
  public void inject(PayDetailHistoryActivity payDetailHistoryActivity) {
    injectPayDetailHistoryActivity(payDetailHistoryActivity);
  }

  @Override
  public void inject(PayFreeCarActivity payFreeCarActivity) {
    injectPayFreeCarActivity(payFreeCarActivity);
  }

  @Override
  public void inject(PayVipCarActivity payVipCarActivity) {
    injectPayVipCarActivity(payVipCarActivity);
  }

  @CanIgnoreReturnValue
  private ParkingPresenter injectParkingPresenter(ParkingPresenter instance) {
    // Runs after the constructor has returned, so the presenter's constructor cannot use these
    // three fields yet.
    ParkingPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    ParkingPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    ParkingPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PayCarFareActivity injectPayCarFareActivity(PayCarFareActivity instance) {
    // The presenter is set first and Gson second; a null from appComponent.gson() throws after the
    // presenter has already been stored on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, getParkingPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PayDetailHistoryActivity injectPayDetailHistoryActivity(
      PayDetailHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getParkingPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PayFreeCarActivity injectPayFreeCarActivity(PayFreeCarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getParkingPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PayVipCarActivity injectPayVipCarActivity(PayVipCarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getParkingPresenter());
    cn.welverex.commom.ui.BaseActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Reached only through the ParkingComponent.Builder interface; both setters must be called
  // before build().
  private static final class Builder implements ParkingComponent.Builder {
    private ParkingContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ParkingContract.View view) {
      // A null view throws NullPointerException here rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ParkingComponent build() {
      // appComponent is checked before view, so if neither was set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ParkingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerParkingComponent(this);
    }
  }

  // Defers the repositoryManager() call until get(), which through the model factory happens when
  // the ParkingModel is first needed.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
