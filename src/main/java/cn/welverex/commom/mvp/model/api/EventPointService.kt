/*
 * Declares a Retrofit POST call that uploads a request body built by the caller for event
 * reporting and emits the reply as a string-keyed map through an RxJava Observable. The companion
 * holds numeric event codes and one string key constant for callers to use when they build that
 * body; the interface itself reads none of them.
 */
package cn.welverex.commom.mvp.model.api

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EventPointService {

    /**
     * Every event code is a distinct Int between 3012 and 3065; no two codes share a value.
     */
    companion object {

        /** 活动分享 */
        const val ACTIVITY_SHARE = 3017

        const val CANCEL_FIRST_SHOPPING = 3055

        /** 取消关注 */
        const val CANCEL_SHOPPING = 3054

        /** 关闭消息推送 */
        const val CLOSE_MSG_PUSH = 3045

        /** 社区电商买单 */
        const val EC_PAY_FOR = 3049

        /** 快递柜代领 */
        const val EXPRESS_PAY_FOR = 3024

        /** 商品详情页 */
        const val GOODS_DETAIL = 3047

        /** 商品-分享 */
        const val GOODS_DETAIL_SHARE = 3052

        /** 新闻分享 */
        const val NEWS_SHARE = 3012

        /** 一体机开门 */
        const val OPEN_ENTRANCE_CONTROL = 3038

        /** 打开消息推送 */
        const val OPEN_MSG_PUSH = 3039

        /** 临时停车 */
        const val PARKING_TEMPORARY = 3019

        /** 包月停车 */
        const val PARKING_VIP = 3020

        /** 租赁业务 */
        const val RENT_GOODS = 3065

        const val RULE_TYPE = "ruleType"

        /** 关注 */
        const val SHOPPING = 3048

        /** 商家详情页 */
        const val SHOP_DETAIL = 3046

        /** 商家-分享 */
        const val SHOP_DETAIL_SHARE = 3050

    }

    /**
     * 事件点
     */
    @Headers("Domain-Name: api_base_url")
    @POST("business/v1/point/event/dataReporting")
    fun loadEventPointReport(@Body body: RequestBody): Observable<Map<String, Any>>
}
