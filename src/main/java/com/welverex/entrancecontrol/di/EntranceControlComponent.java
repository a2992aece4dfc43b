/*
 * Declares the activity-scoped graph that injects EntranceGuardFragment. It depends on
 * AppComponent for shared services and uses EntranceControlModule for model bindings. The two
 * views are bound as instances through the builder, and appComponent is supplied as a dependency.
 * All three must be set before build.
 */
package com.welverex.entrancecontrol.di;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welverex.entrancecontrol.mvp.contract.EntranceControlContract;
import com.welverex.entrancecontrol.mvp.ui.EntranceGuardFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  modules = EntranceControlModule.class,
  dependencies = AppComponent.class
)
public interface EntranceControlComponent {
  void inject(EntranceGuardFragment entranceGuardFragment);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder entranceControlView(EntranceControlContract.View view);

    @BindsInstance
    Builder bannerView(BannerContract.View view);

    Builder appComponent(AppComponent appComponent);

    EntranceControlComponent build();
  }
}
