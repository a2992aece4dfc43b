/*
 * Declares the home screen's Dagger component. It depends on AppComponent, takes its model binding
 * from HomeModule and injects HomeFragment.
 */
package cn.welverex.commom.di;

import cn.welverex.commom.mvp.contract.home.HomeContract;
import cn.welverex.commom.ui.fragment.HomeFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 首页
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {HomeModule.class})
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view as an instance so it can be handed straight to the presenter. Both
         * setters must be called before build.
         */
        @BindsInstance
        Builder menuView(HomeContract.View view);
        Builder appComponent(AppComponent appComponent);
        HomeComponent build();
    }
}
