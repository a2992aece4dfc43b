package cn.welverex.ec.di;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.contract.ec.OnlineMallContract;
import cn.welverex.commom.mvp.model.BannerModel;
import cn.welverex.commom.mvp.model.OnlineMallModel;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.model.CouponModel;

import dagger.Binds;

/**
 * 如果你想持有 Fragment / Activity / View 的实例, 你可以 @BindsInstance 的方式在初始化 Component 时将实例绑定到 Component 实例中
 * 如果你想持有 Service / AppCompatActivity / Presenter 的实例, 请用 return 的方式
 */
@dagger.Module
public abstract class MallIndexModule {
   /**
    * Each contract interface resolves to its concrete model.
    */
   @Binds
   abstract OnlineMallContract.Model bindOnlineMallModel(OnlineMallModel model);

    @Binds
    abstract BannerContract.Model bindBannerModel(BannerModel model);

    /**
     * GoodsDetailModule binds this same interface too. Each component reads only its own modules,
     * so the two bindings do not clash.
     */
    @Binds
    abstract CouponContract.Model bindCouponModel(CouponModel model);

}
