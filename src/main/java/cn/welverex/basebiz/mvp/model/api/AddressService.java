package cn.welverex.basebiz.mvp.model.api;

import cn.welverex.lzm.common.service.entity.AddressInfo;
import cn.welverex.lzm.common.service.entity.BuildingInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 地址相关RPC接口
 */
public interface AddressService {

    /** 查询园区地址 */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/building/addresses")
    Observable<List<BuildingInfo>> getBuildingInfo();

    /** 查询已保存地址信息 */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/user/addresses")
    Observable<AddressInfo> getAddress();

    /** 保存地址信息 */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/user/addresses")
    Observable<Map<String, Object>> saveAddress(@Body RequestBody requestBody);
}
