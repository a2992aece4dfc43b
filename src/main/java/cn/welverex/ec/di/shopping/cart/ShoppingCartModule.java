/*
 * Tells the injector to satisfy any request for ShoppingCartContract.Model with a
 * ShoppingCartModel, without a provider method body.
 */
package cn.welverex.ec.di.shopping.cart;

import cn.welverex.ec.mvp.contract.ShoppingCartContract;
import cn.welverex.ec.mvp.model.ShoppingCartModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShoppingCartModule {
    @Binds
    abstract ShoppingCartContract.Model bindShoppingCartModel(ShoppingCartModel model);
}
