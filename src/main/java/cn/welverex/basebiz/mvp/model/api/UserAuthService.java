/*
 * User verification, certification, withdrawal and visitor-invitation endpoints as Retrofit
 * methods; each returns an Observable and sends the same Domain-Name header. auth and check
 * address the same path, one with PUT and a body and one with GET, so both take the same userId
 * and companyId pair. loadInviteRecord takes pageSize before pageNum, the reverse of the other
 * paged calls, so callers must pass the arguments in that order.
 */
package cn.welverex.basebiz.mvp.model.api;

import cn.welverex.basebiz.bean.InvitationBean;
import cn.welverex.basebiz.bean.InviteRecordBean;
import cn.welverex.basebiz.bean.VisitorInviteEntity;
import cn.welverex.lzm.common.service.entity.ListResponse;

import io.reactivex.Observable;

import java.util.List;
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
 * 用户认证
 */
public interface UserAuthService {
    /** 手机号验证 */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/config/messages")
    Observable<Map<String, Object>> verify(@Body RequestBody requestBody);


    /** 提交个人认证 */
    @Headers({"Domain-Name: api_base_url"})
    @PUT("business/v1/auth/user/{userId}/companys/{companyId}")
    Observable<Map<String, Object>> auth(@Path("userId") int userId, @Path("companyId") int companyId, @Body RequestBody requestBody);

    /** 查询个人认证状态 */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/auth/user/{userId}/companys/{companyId}")
    Observable<Map<String, Object>> check(@Path("userId") int userId, @Path("companyId") int companyId);

    /**
     * The response is read as a list of strings, unlike most calls here, which return a loose map.
     */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/user/check/withdraw")
    Observable<List<String>> checkWithdraw();

    /**
     * The withdrawal request body is built by the caller; this method only sends it.
     */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/user/withdraw")
    Observable<Map<String, Object>> userWithdraw(@Body RequestBody requestBody);

    /** 获取访客信息 */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/user/companys/floor")
    Observable<VisitorInviteEntity> loadVisitorInviteData();

    /** 提交访客邀请 */
    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v3/visitor/invitation/records")
    Observable<Map<String, Object>> loadVisitorInviteSubmit(@Body RequestBody requestBody);

    /** 获取邀请记录 */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/visitor/invitation/list")
    Observable<ListResponse<InviteRecordBean>> loadInviteRecord(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /** 获取邀请详情 */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/visitor/invitation/detail/{invitationId}")
    Observable<InvitationBean> loadInvitationDetails(@Path("invitationId") int invitationId);

}
