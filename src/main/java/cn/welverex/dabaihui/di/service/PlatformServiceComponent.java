/*
 * Declares the Dagger component for the platform service screens; Dagger generates
 * DaggerPlatformServiceComponent from it. PlatformServiceModule maps the contract's Model to
 * PlatformServiceModel, and AppComponent supplies app-wide objects. The Builder takes the view as
 * a bound instance and the AppComponent as a dependency, and both are needed before build.
 */
package cn.welverex.dabaihui.di.service;

import cn.welverex.dabaihui.mvp.contract.PlatformServiceContract;
import cn.welverex.dabaihui.ui.activity.PlatformServiceNewActivity;
import cn.welverex.dabaihui.ui.activity.ServiceContentActivity;
import cn.welverex.dabaihui.ui.activity.ServiceNewsActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The platform service screens (service editor, service content and service news) share this
 * component. Each screen passes itself as menuView.
 */
@ActivityScope
@Component(modules = PlatformServiceModule.class, dependencies = AppComponent.class)
public interface PlatformServiceComponent {
  void inject(PlatformServiceNewActivity activity);

  void inject(ServiceContentActivity activity);

  void inject(ServiceNewsActivity activity);

  /**
   * Both setters must be called before build; the generated build throws IllegalStateException for
   * whichever is missing.
   */
  @Component.Builder
  interface Builder {
    /**
     * BindsInstance makes this view injectable, which is how the presenter constructor receives
     * it.
     */
    @BindsInstance
    Builder menuView(PlatformServiceContract.View view);

    Builder appComponent(AppComponent appComponent);

    PlatformServiceComponent build();
  }
}
