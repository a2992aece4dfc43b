/*
 * Declares the three roles of the address screen. Each presenter get or save call maps to one
 * model Observable, and its result returns to the view through the matching on... callback. That
 * callback carries a success flag and a message, so failures reach the view through the same
 * method.
 */
package cn.welverex.commom.mvp.contract.address;

import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AddressContract {
    interface View extends IView {
        void onBuildingInfo(boolean isSuccess, List<BuildingInfo> buildingInfo, String message);
        void onAddressInfo(boolean isSuccess, AddressInfo addressInfo, String message);
        void onAddressSaved(boolean isSuccess, String message);
    }

    interface Model extends IModel {
        Observable<List<BuildingInfo>> getBuildingInfo();
        Observable<AddressInfo> getAddress();
        Observable<JsonObject> saveAddress(AddressInfo addressInfo);
    }

    interface Presenter extends IPresenter {
        void getBuildingInfo();
        void getAddress();
        void saveAddress(AddressInfo addressInfo);
    }
}
