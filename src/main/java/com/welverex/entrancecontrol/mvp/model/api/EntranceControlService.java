/*
 * Retrofit declarations for two GET requests, guard status and floor groups, each returning an
 * Observable. Neither takes parameters, and both carry the same Domain-Name header value.
 */
package com.welverex.entrancecontrol.mvp.model.api;

import com.welverex.entrancecontrol.entity.GuardStatus;
import com.welverex.entrancecontrol.entity.LLingDoor;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface EntranceControlService {

    /**
     * 获取门禁授权状态
     */
    @Headers("Domain-Name: api_base_url")
    @GET("business/v1/access/user/status")
    Observable<GuardStatus> getGuardStatus();

    /**
     * 获取楼层信息
     */
    @Headers("Domain-Name: api_base_url")
    @GET("business/v2/access/user/groups")
    Observable<LLingDoor> getFloorInfo();

}
