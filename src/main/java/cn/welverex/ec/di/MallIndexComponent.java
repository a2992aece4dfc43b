/*
 * Declares the activity-scoped component that injects MallFragment. It uses MallIndexModule's
 * model bindings and the AppComponent dependency. The builder must receive all three views and the
 * AppComponent before build, and DaggerMallIndexComponent rejects a build if any of them is
 * missing.
 */
package cn.welverex.ec.di;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.contract.ec.OnlineMallContract;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.view.fragment.MallFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * <p>商城首页 component
 *
 */
@ActivityScope
@Component(modules = MallIndexModule.class, dependencies = AppComponent.class)
public interface MallIndexComponent {
  void inject(MallFragment fragment);

  @Component.Builder
  interface Builder {
    /**
     * BindsInstance 的作用是在 Component 初始化时将实例绑定到 Component 中
     * 绑定后，在任何一个设置了 Component 为依赖或者子 Component 中的 Module 可以直接拿此实例作为参数
     */

    @BindsInstance
    Builder bannerView(BannerContract.View view);

    @BindsInstance
    Builder mallView(OnlineMallContract.View view);

    @BindsInstance
    Builder couponView(CouponContract.View view);

    /**
     * Supplies the dependency whose exposed methods, such as the repository manager, error handler
     * and Gson, feed the models and presenters.
     */
    Builder appComponent(AppComponent appComponent);

    MallIndexComponent build();
  }
}
