package cn.welverex.basebiz.mvp.model.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * @Description: 首页 网络请求
 */
public interface IndexService {
    /**
     * 工会入口
     */
    @GET("business/v1/union/services")
    @Headers({"Domain-Name: api_base_url"})
    Observable<Map<String, Object>> getUnionService();

    /**
     * 获取首页消息
     */
    @GET("business/v1/notice/announcements")
    @Headers({"Domain-Name: api_base_url"})
    Observable<Map<String, Object>> getNotices();
}
