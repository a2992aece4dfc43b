/*
 * Declares the activity-scoped Dagger component for the parking screens, combining ParkingModule's
 * bindings with the objects AppComponent exposes; DaggerParkingComponent implements it.
 */
package cn.welverex.lzm.parking.di;

import cn.welverex.lzm.parking.mvp.ParkingContract;
import cn.welverex.lzm.parking.ui.PayCarFareActivity;
import cn.welverex.lzm.parking.ui.PayDetailHistoryActivity;
import cn.welverex.lzm.parking.ui.PayFreeCarActivity;
import cn.welverex.lzm.parking.ui.PayVipCarActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ParkingModule.class, dependencies = AppComponent.class)
public interface ParkingComponent {
    /**
     * Each overload fills the given activity's presenter and Gson fields, so the component must
     * first be built with a view and an AppComponent.
     */
    void inject(PayCarFareActivity mActivity);
    void inject(PayDetailHistoryActivity mActivity);
    void inject(PayFreeCarActivity mActivity);
    void inject(PayVipCarActivity mActivity);
    @Component.Builder
    interface Builder {
        //将AppComponent作为Component的依赖
        //使得ParkingComponent能够使用AppComponent的方法
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException unless both appComponent and view were set.
         */
        ParkingComponent build();

        //在Component初始化的时候就将View绑定到ParkingModule
        @BindsInstance
        Builder view(ParkingContract.View view);
    }
}
