/*
 * Reads and updates a visitor record's enter or leave status through the same path, using GET to
 * read it and PUT with a caller-built body to change it.
 */
package cn.welverex.basebiz.mvp.model.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Record ids are long here, unlike the int ids used by the other services.
 */
public interface VisitorService {


    /**
     * 获取访客进入还是离开
     */
    @Headers({"Domain-Name: api_base_url"})
    @GET("business/v1/visitor/records/{recordId}/status")
    Observable<Map<String, Object>> getVisitStatus(@Path("recordId") long recordId);

    /**
     * 更改访客进入离开
     */
    @Headers({"Domain-Name: api_base_url"})
    @PUT("business/v1/visitor/records/{recordId}/status")
    Observable<Map<String, Object>> changeVisitStatus(@Path("recordId") long recordId, @Body RequestBody requestBody);
}
