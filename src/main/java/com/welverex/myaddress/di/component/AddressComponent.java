package com.welverex.myaddress.di.component;

import cn.welverex.commom.mvp.contract.address.AddressContract;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welverex.myaddress.di.module.AddressModule;
import com.welverex.myaddress.mvp.ui.activity.EditAddressActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link AddressModule} 中返回的实例注入给 {@link EditAddressActivity}
 * {@link Component} 从哪个 {@link Component} 获得依赖, 这里是指定 {@link AppComponent}
 * <p>
 * {@link Component} 可以使用 {@link Component.Builder} class or method 来指定哪些在 {@link Component} 创建时就需要绑定的实例
 * ================================================
 */
@ActivityScope
@Component(modules = {AddressModule.class}, dependencies = {AppComponent.class})
public interface AddressComponent {
    // Fills the activity's presenter and Gson fields; a component built without both appComponent
    // and view cannot reach this.
    void inject(EditAddressActivity activity);

    // Both appComponent and view are required: the generated build() throws IllegalStateException
    // if either is unset, and the view setter rejects null.
    @Component.Builder
    interface Builder {
        // 用于将 AppComponent 接口作为参数传入给新创建的 AddressComponent
        Builder appComponent(AppComponent appComponent);

        // build 方法生成新创建的 AddressComponent
        AddressComponent build();

        // bindInstance 方法用于将指定对象绑定到 AddressComponent 创建的过程中
        @BindsInstance
        Builder view(AddressContract.View view);
    }

}
