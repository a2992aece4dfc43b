/*
 * Defines the view, presenter and model roles for loading entrance-guard authorization status and
 * floor data. The presenter calls the model's Observable methods and reports each outcome back
 * through the view callbacks. Each callback carries a success flag, the data and an error message.
 */
package com.welverex.entrancecontrol.mvp.contract;

import cn.welverex.basebiz.mvp.contract.BaseModel;
import cn.welverex.basebiz.mvp.contract.BasePresenter;
import cn.welverex.basebiz.mvp.contract.BaseView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.welverex.entrancecontrol.entity.GuardStatus;
import com.welverex.entrancecontrol.entity.LLingDoor;

import io.reactivex.Observable;

public interface EntranceControlContract {
    // 视图层接口定义
    interface View extends BaseView, IView {

        /**
         * The presenter passes null data on failure and a null errorMsg on success.
         */
        void onGuardStatus(boolean success, GuardStatus data, String errorMsg);

        void onFloorInfo(boolean success, LLingDoor data, String errorMsg);
    }

    // 业务逻辑层接口
    interface Presenter extends BasePresenter, IPresenter {

        void loadGuardAuthInfo();
        void loadFloorInfo();

    }

    // 数据层接口
    interface Model extends BaseModel, IModel{

        Observable<GuardStatus> getGuardAuthInfo();
        Observable<LLingDoor> getFloorInfo();
    }
}
