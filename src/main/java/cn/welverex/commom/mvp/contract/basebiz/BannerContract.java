/*
 * Sets out how a banner list is requested by position. The presenter passes a type code, such as
 * its TYPE_ constants, to the model's loadBanner. The view gets the resulting list, or a failure
 * message, through onBannerData.
 */
package cn.welverex.commom.mvp.contract.basebiz;

import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface BannerContract {
    interface View extends IView {
        void onBannerData(boolean isSuccess, List<BannerInfoEntity> banner, String message);
    }

    interface Model extends IModel {
       Observable<List<BannerInfoEntity>> loadBanner(int type);
    }

    interface Presenter extends IPresenter {
        //位置类型
        int TYPE_INDEX = 1;//首页
        int TYPE_FOOD = 2;//餐饮商城
        int TYPE_MALL = 3;//生活服务
        int TYPE_ENTRANCE_GUARD = 4;//门禁页面
        int TYPE_SPLASH = 5;//启动页
        void loadBanner(int type);
    }
}
