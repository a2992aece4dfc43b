package cn.welverex.ec.di;

import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.GoodsDetailContract;
import cn.welverex.ec.mvp.model.CouponModel;
import cn.welverex.ec.mvp.model.GoodsDetailModel;

import dagger.Binds;

/**
 * 如果你想持有 Fragment / Activity / View 的实例, 你可以 @BindsInstance 的方式在初始化 Component 时将实例绑定到 Component 实例中
 * 如果你想持有 Service / AppCompatActivity / Presenter 的实例, 请用 return 的方式
 */
@dagger.Module
public abstract class GoodsDetailModule {
   /**
    * Binds only maps the interface to the class, so the model class itself must be injectable.
    */
   @Binds
   abstract GoodsDetailContract.Model bindGoodsModel(GoodsDetailModel model);

    @Binds
    abstract CouponContract.Model bindCouponModel(CouponModel model);
}
