/*
 * Declares the cart-scope injector. It fills a ShoppingCartActivity or a ShoppingCartDialog, takes
 * shared objects from AppComponent, and binds the Model type through ShoppingCartModule.
 */
package cn.welverex.ec.di.shopping.cart;

import cn.welverex.ec.dialog.ShoppingCartDialog;
import cn.welverex.ec.mvp.contract.ShoppingCartContract;
import cn.welverex.ec.mvp.view.ShoppingCartActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShoppingCartModule.class, dependencies = AppComponent.class)
public interface ShoppingCartComponent {
    void inject(ShoppingCartActivity activity);

    void inject(ShoppingCartDialog dialog);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes the given view itself injectable, for example as a presenter
         * constructor argument.
         */
        @BindsInstance
        Builder view(ShoppingCartContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShoppingCartComponent build();
    }
}
