/*
 * Fetches and saves the user's address through the AddressService Retrofit interface, which it
 * obtains from the repository manager on each call. The read methods return the service's typed
 * Observables directly. Saving first serializes the AddressInfo to JSON with the injected Gson and
 * sends it as a UTF-8 JSON request body.
 */
package cn.welverex.commom.mvp.model;

import cn.welverex.commom.mvp.contract.address.AddressContract;
import cn.welverex.commom.mvp.model.api.AddressService;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressModel extends BaseModel implements AddressContract.Model {
    /**
     * This field is set by field injection after the constructor runs, so saveAddress needs it
     * assigned first. An instance built only through the constructor keeps it null.
     */
    @Inject
    public Gson gson;

    @Inject
    public AddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<BuildingInfo>> getBuildingInfo() {
        return mRepositoryManager.obtainRetrofitService(AddressService.class).getBuildingInfo();
    }

    @Override
    public Observable<AddressInfo> getAddress() {
        return mRepositoryManager.obtainRetrofitService(AddressService.class).getAddressInfo();
    }

    @Override
    public Observable<JsonObject> saveAddress(AddressInfo addressInfo) {
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(addressInfo));
        return mRepositoryManager.obtainRetrofitService(AddressService.class).saveAddressInfo(body);
    }
}
