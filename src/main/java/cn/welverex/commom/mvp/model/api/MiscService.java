/*
 * Declares Retrofit endpoints for app and account housekeeping: upgrade check, profile and
 * identity-auth updates, company switching, feedback, a token lookup and an order-number lookup.
 * Reads map the response to typed entities or to Map<String, Object>. Writes take a ready-made
 * okhttp RequestBody, so the caller chooses the serialization and content type. Each method
 * carries the same Domain-Name header.
 */
package cn.welverex.commom.mvp.model.api;

import cn.welverex.commom.entity.IdentifyAuthenBean;
import cn.welverex.commom.entity.OrderNumBean;
import cn.welverex.commom.entity.OssTokenInfo;
import cn.welverex.commom.entity.Update;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * companyId is placed into the {companyId} path segment. The PUT and POST methods send exactly the
 * body they are given; no fields are added here.
 */
public interface MiscService {

    /**
     * 检查App升级
     *
     * @param app           应用id
     * @param sourceVersion 应用版本
     * @param appearType    外观类型
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v2/config/appVersions/appUpgrades")
    Observable<Update> checkUpgrade(@Query("app") int app, @Query("sourceVersion") String sourceVersion, @Query("appearType") int appearType);

    /**
     * 修改用户信息
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @PUT("business/v1/user/app/users")
    Observable<Map<String, Object>> updateUserInfo(@Body RequestBody params);

    /**
     * 获取认证信息
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v1/user/users/authInfo")
    Observable<IdentifyAuthenBean> getIdentifyAuth();

    /**
     * 保存认证信息
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @PUT("business/v1/user/users/authInfo")
    Observable<Map<String, Object>> identifyAuth(@Body RequestBody params);

    /**
     * 切换公司
     *
     * @param companyId 公司id
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @PUT("business/v1/user/auth/companys/{companyId}/switch")
    Observable<Map<String, Object>> switchCompany(@Path("companyId") int companyId);

    /**
     * 用户意见反馈
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @POST("business/v1/info/feedback")
    Observable<Map<String, Object>> feedback(@Body RequestBody params);

    /**
     * Takes no arguments, and the converter maps the reply onto OssTokenInfo.
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v1/oss/tokens")
    Observable<OssTokenInfo> getOssToken();

    /**
     * Uses an ec/ path rather than business/, yet carries the same Domain-Name header as the
     * business/ calls.
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("ec/v1/transaction/orders/orderNum")
    Observable<OrderNumBean> getOrderNum();
}
