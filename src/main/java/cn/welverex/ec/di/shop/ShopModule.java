/*
 * Maps each contract's Model interface to its implementation: ShopContract.Model to ShopModel and
 * CouponContract.Model to CouponModel. The @Binds methods stay abstract and hold no logic.
 */
package cn.welverex.ec.di.shop;

import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.ShopContract;
import cn.welverex.ec.mvp.model.CouponModel;
import cn.welverex.ec.mvp.model.ShopModel;

import dagger.Binds;

@dagger.Module
public abstract class ShopModule {
    @Binds
    abstract ShopContract.Model bindShopModel(ShopModel model);

    @Binds
    abstract CouponContract.Model bindCouponModel(CouponModel model);
}
