/*
 * Declares the Retrofit endpoints for the account flows: login, registration, logout, password
 * reset, SMS verification code and CID upload. Each method returns an RxJava Observable, and the
 * HTTP call runs when that Observable is subscribed. Login decodes into LoginResponse, and the
 * other calls decode into a generic string-to-object map.
 */
package cn.welverex.lzm.startpage.mvp.api;

import cn.welverex.commom.entity.LoginResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Every method sends the same Domain-Name header value. Bodies are passed as prebuilt RequestBody
 * objects, so the caller picks the content type and encoding. The cid in reportCid fills the {cid}
 * path segment.
 */
public interface UserService {
    /**
     * 登录
     */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v2/auth/login")
    Observable<LoginResponse> login(@Body RequestBody body);


    /**
     * 注册
     */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/user/registers")
    Observable<Map<String, Object>> registe(@Body RequestBody body);

    /**
     * 登出
     */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/auth/logout")
    Observable<Map<String, Object>> logout();


    /**
     * 重置账户密码
     */
    @Headers({"Domain-Name: api_base_url"})
    @PUT("business/v1/user/passwords")
    Observable<Map<String, Object>> resetPassword(@Body RequestBody body);


    /**
     * 短信验证码
     */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/config/messages")
    Observable<Map<String, Object>> verify(@Body RequestBody body);


    /**
     * 上传CID
     */
    @Headers({"Domain-Name: api_base_url"})
    @PUT("business/v1/user/cids/{cid}")
    Observable<Map<String,Object>> reportCid(@Path("cid") String cid);

}
