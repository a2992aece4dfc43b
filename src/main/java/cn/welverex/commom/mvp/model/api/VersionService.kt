/*
 * Declares a Retrofit GET call that asks for upgrade information, sending an app id, the current
 * version string and an appear type as query parameters, and emits a VersionEntity.
 */
package cn.welverex.commom.mvp.model.api

import cn.welverex.commom.entity.VersionEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface VersionService {

    companion object {

        /** Android */
        const val ANDROID = 11

        const val APPEAR_TYPE_CHECK_UPGRADE = 2

        const val APPEAR_TYPE_HOME = 1

    }

    @GET("business/v2/config/appVersions/appUpgrades")
    @Headers("Domain-Name: api_base_url")
    fun loadVersionUpgrade(
            @Query("app") app: Int,
            @Query("sourceVersion") sourceVersion: String,
            @Query("appearType") appearType: Int): Observable<VersionEntity>

}
