/*
 * Reads the building list and the saved address, and writes an address back, each through one
 * AddressService call whose Observable is returned as is. The two reads take no arguments, and the
 * service is looked up again on every call.
 */
package cn.welverex.basebiz.mvp.model;

import cn.welverex.basebiz.mvp.contract.AddressContract;
import cn.welverex.basebiz.mvp.model.api.AddressService;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddressModel extends BaseModel implements AddressContract.Model {

    @Inject
    public AddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<BuildingInfo>> getBuildingInfo() {
        return mRepositoryManager.obtainRetrofitService(AddressService.class)
                .getBuildingInfo();
    }

    @Override
    public Observable<AddressInfo> getAddress(){
        return mRepositoryManager.obtainRetrofitService(AddressService.class)
                .getAddress();
    }

    @Override
    public Observable<Map<String, Object>> saveAddress(AddressInfo address){
        // The whole AddressInfo goes to BodyBuilder.build, which produces the request body; no
        // field is picked out or checked here, and null handling is left to BodyBuilder.
        return mRepositoryManager.obtainRetrofitService(AddressService.class)
                .saveAddress(BodyBuilder.build(address));
    }
}
