/*
 * Wires the five rent screens to their dependencies. A caller supplies its RentContract.View and
 * the AppComponent to the builder, builds, and calls inject on itself, while the model comes from
 * RentModule.
 */
package com.welverex.propertyservice.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welverex.propertyservice.mvp.contract.RentContract;
import com.welverex.propertyservice.ui.rent.RentConfirmActivity;
import com.welverex.propertyservice.ui.rent.RentGoodsDetailActivity;
import com.welverex.propertyservice.ui.rent.RentGoodsListActivity;
import com.welverex.propertyservice.ui.rent.RentRecordDetailActivity;
import com.welverex.propertyservice.ui.rent.RentRecordListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RentModule.class, dependencies = AppComponent.class)
public interface RentComponent {
  void inject(RentGoodsListActivity activity);

  void inject(RentGoodsDetailActivity activity);

  void inject(RentRecordListActivity activity);

  void inject(RentRecordDetailActivity activity);

  void inject(RentConfirmActivity activity);

  /**
   * The view is bound as an instance, so anything in this graph asking for RentContract.View
   * receives the exact object passed here.
   */
  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(RentContract.View view);

    Builder appComponent(AppComponent appComponent);

    RentComponent build();
  }
}
