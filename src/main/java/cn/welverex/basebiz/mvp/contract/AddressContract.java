/*
 * MVP contract for loading building options, loading an address and saving an address.
 * BuildingInfoView and AddressInfoView are separate interfaces, so a class can implement either
 * callback alone. The combined View adds onRequesting and onAddressSaved. Each Presenter call has
 * a Model Observable, and results come back with a success flag and a message.
 */
package cn.welverex.basebiz.mvp.contract;

import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AddressContract {
    interface BuildingInfoView {
        void onBuildingInfo(boolean success, List<BuildingInfo> buildingInfos, String msg);
    }

    interface AddressInfoView extends BaseView {
        void onAddressInfo(boolean success, AddressInfo addressInfo, String msg);
    }

    interface View extends BuildingInfoView, AddressInfoView, IView {
        void onRequesting();

        void onAddressSaved(boolean success, String msg);
    }

    interface Presenter extends IPresenter {
        void getBuildingInfo();

        void getAddress();

        void saveAddress(AddressInfo addressInfo);
    }

    interface Model extends IModel {
        Observable<List<BuildingInfo>> getBuildingInfo();

        Observable<AddressInfo> getAddress();

        Observable<Map<String, Object>> saveAddress(AddressInfo addressInfo);
    }
}
