/*
 * Company certification endpoints as Retrofit methods: two GET calls return company lists and one
 * POST sends a caller-built body, each with the same Domain-Name header as the other services
 * here.
 */
package cn.welverex.basebiz.mvp.model.api;

import cn.welverex.commom.entity.ItemCompany;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 企业认证 网络请求
 */
public interface CertificationCompanyService {
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v2/user/auth/companys")
    Observable<List<ItemCompany>> getCompanies();

    @Headers({"Domain-Name: api_base_url"})
    @POST("business/v1/user/companys/apply")
    Observable<Map<String, Object>> apply(@Body RequestBody requestBody);

    /**
     * companyName is sent as a query parameter, which Retrofit URL-encodes.
     */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/user/companys/search")
    Observable<List<ItemCompany>> searchCompany(@Query("companyName") String companyName);
}
