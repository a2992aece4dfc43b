/*
 * Declares loading of grouped mall categories. The presenter passes a type code and an optional
 * typeValue to the model, which returns the raw response as a map. The view receives GroupCategory
 * lists through onCategoryData.
 */
package cn.welverex.commom.mvp.contract.ec;

import cn.welverex.lzm.common.service.entity.GroupCategory;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OnlineMallContract {
    interface View extends IView {
        void onRequesting();
        void onCategoryData(boolean isSuccess, List<GroupCategory> datas, String message);
    }

    interface Model extends IModel {
        //业务定义 10+APP首页/20+餐饮商城/30+生活服务
        int APP_INDEX = 10;//首页
        int FOOD_INDEX = 21;//餐饮商城首页
        int FOOD_SHOP = 22;//商家
        int FOOD_RECOMMAND = 23;//最新推荐
        int MALL_INDEX = 31;//生活服务首页
        int MALL_SHOP = 32;//商家
        int MALL_RECOMMAND = 33;//最新推荐
        /**
         * typeValue is a boxed Integer, so callers may pass null; OnlineMallModel hands it to the
         * service unchanged.
         */
        Observable<Map<String, Object>> loadGroup(int type, Integer typeValue);
    }

    interface Presenter extends IPresenter {
        void loadGroup(int type, Integer typeValue);
    }
}
