/*
 * Declares the Dagger graph for the home fragment: three views bound as instances through the
 * builder, models bound in HomeModule, and shared services from the AppComponent dependency;
 * inject fills the fragment's fields.
 */
package cn.welverex.dabaihui.di.home;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.dabaihui.mvp.contract.AnnouncementContract;
import cn.welverex.dabaihui.mvp.contract.HomeContract;
import cn.welverex.dabaihui.ui.fragment.HomeFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 首页 component: the home fragment gets the banner, menu and announcement presenters from it.
 */
@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
  void inject(HomeFragment fragment);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder bannerView(BannerContract.View view);

    @BindsInstance
    Builder menuView(HomeContract.View view);

    @BindsInstance
    Builder announcementView(AnnouncementContract.View view);

    Builder appComponent(AppComponent appComponent);

    HomeComponent build();
  }
}
