/*
 * Declares the activity-scoped component for goods detail. It draws on the AppComponent as a
 * dependency and on GoodsDetailModule's bindings, and injects both the detail activity and the
 * format-selection dialog from one graph.
 */
package cn.welverex.ec.di;

import cn.welverex.ec.dialog.SelectFormatDialog;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.GoodsDetailContract;
import cn.welverex.ec.mvp.view.GoodsItemDetailActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GoodsDetailModule.class, dependencies = AppComponent.class)
public interface GoodsDetailComponent {
void inject(GoodsItemDetailActivity activity);
void inject(SelectFormatDialog selectFormatDialog);

@Component.Builder
interface Builder {
  /**
   * BindsInstance 的作用是在 Component 初始化时将实例绑定到 Component 中
   * 绑定后，在任何一个设置了 Component 为依赖或者子 Component 中的 Module 可以直接拿此实例作为参数
   */

  @BindsInstance
  Builder view(GoodsDetailContract.View view);

  @BindsInstance
  Builder couponView(CouponContract.View view);

  /**
   * Unlike the views, the AppComponent is not bound as an instance. As a component dependency,
   * only the objects its methods expose become available for injection.
   */
  Builder appComponent(AppComponent appComponent);

  GoodsDetailComponent build();
}
}
