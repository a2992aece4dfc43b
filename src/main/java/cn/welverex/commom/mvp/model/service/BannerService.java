package cn.welverex.commom.mvp.model.service;

import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * bannerService
 */
public interface BannerService {
    /**
     * 获取广告图片
     */
    @Headers({
            "Domain-Name: api_base_url"
    })
    @GET("business/v1/mkt/advertisements/list")
    Observable<List<BannerInfoEntity>> loadBanner(@Query("type") int type);
}
