/*
 * Declares the activity-scoped component that injects GoodsFragment. It uses GoodsListModule's
 * model binding, the AppComponent dependency, and a GoodsContract.View bound at build time.
 */
package cn.welverex.ec.di;

import cn.welverex.commom.mvp.contract.ec.GoodsContract;
import cn.welverex.ec.mvp.view.fragment.GoodsFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GoodsListModule.class, dependencies = AppComponent.class)
public interface GoodsListComponent {
void inject(GoodsFragment fragment);

@Component.Builder
interface Builder {
  @BindsInstance
  Builder view(GoodsContract.View view);

  Builder appComponent(AppComponent appComponent);

  GoodsListComponent build();
}
}
