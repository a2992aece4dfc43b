/*
 * Declares the three layers of the property-service MVP flow. The presenter takes UI requests and
 * asks the model for observables, and each outcome goes back to the view through an on-callback
 * carrying a success flag. Every view callback has an empty default body, so a screen overrides
 * only the ones it needs.
 */
package com.welverex.propertyservice.mvp.contract;

import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.welverex.propertyservice.entity.PropertyDetailBean;
import com.welverex.propertyservice.entity.PropertyServiceInfo;
import com.welverex.propertyservice.entity.RepairTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 物业模块
 */
public interface PropertyContract {

    // 对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        // 命名规范方是 on + XXX
        default void onRequesting() {

        }
        // 类型
        default void onRepairType(boolean isSuccess, List<RepairTypeBean> mList){}
        // 列表
        default void onPropertyServiceList(boolean isSuccess, ListResponse<PropertyServiceInfo> mBean, String msg){}
        // 评分
        default void onScoreComplete(boolean isSuccess){}
        // 新增
        default void onAddComplete(boolean isSuccess, String msg){}

        default void onPropDetail(boolean isSuccess, PropertyDetailBean bean) {};
    }

    // Model 层定义接口,外部只需关心model 返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        // 类型
        Observable<Map<String, Object>> getRepairType();

        // 列表
        Observable<Map<String, Object>> getList(int pageNum, int pageSize);

        // 评分
        Observable<Map<String, Object>> propScore(int propId, String body);

        /**
         * Unlike the other model calls, which hand back raw maps, this one emits a typed
         * PropertyDetailBean.
         */
        Observable<PropertyDetailBean> propDetail(int propId);

        // 新增
        Observable<Map<String, Object>> add(JSONObject body);
    }

    /**
     * Every presenter method returns nothing, so the View callbacks above are the path by which
     * results come back.
     */
    interface Presenter extends IPresenter {

        // 类型
        void getRepairType();

        // 列表
        void getServiceList(int pageNum, int pageSize);

        // 评分
        void propScore(int id, String content);
        // 详情
        void propDetail(int id);

        // 新增
        void add(JSONObject jsonObject);
    }
}
