package cn.welverex.commom.mvp.model.api;

import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <p>
 * 描述：我的地址
 * <p>
 */

public interface AddressService {
    /**
     * 获取收货地址
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v1/user/addresses")
    Observable<AddressInfo> getAddressInfo();

    /**
     * 保存收货地址
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @POST("business/v1/user/addresses")
    Observable<JsonObject> saveAddressInfo(@Body RequestBody addressInfo);

    /**
     * 获取楼栋地址
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v1/building/addresses")
    Observable<List<BuildingInfo>> getBuildingInfo();
}
