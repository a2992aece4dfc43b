/*
 * Describes a navigation target with a numeric jump code, an id and an optional URL and title, all
 * mutable and with defaults. The companion object names each code from the list above jumpCode as
 * an Int constant, so jumpCode can be compared with named values instead of raw numbers. Codes are
 * grouped by hundreds per feature area, e.g. 13xx for meeting rooms and 14xx for express delivery.
 */
package cn.welverex.commom.entity

class JumpEntity {

    /**
     * 1001	H5
     * 1002	京东购
     * 1003	街游
     *
     * 1101	门禁入口
     *
     * 1201	停车缴费入口
     * 1202	缴费记录列表
     * 1203	缴费记录详情
     *
     * 1301	会议室预约入口
     * 1302	会议室预约记录列表
     * 1303	会议室预约详情
     * 1304	会议室预约记录详情
     *
     * 1401	快递入口
     * 1403	寄件记录列表
     * 1402	立即寄件(扫描寄件地址信息)
     * 1404	货源追踪（寄件跟踪、物流轨迹）
     *
     * 1501	物业报修
     * 1502	咨询公告
     * 1503	意见建议
     * 1504	物业服务首页
     * 1505	服务详情
     *
     * 1601	平台服务列表
     * 1602	平台服务详情
     * 1611	平台服务动态列表
     * 1612	平台服务动态详情
     *
     * 1711	平台商铺商铺详情
     * 1712	平台商铺商品详情
     * 1713	平台商铺首页
     * 1721	平台商城商铺详情
     * 1722	平台商城商品详情
     * 1723	平台商城首页
     * 1731	领取优惠券
     * 1732 我的优惠券
     * 1761 我的订单
     * 1762 订单详情
     *
     * 1801	好物资讯
     * 1802	资讯列表
     *
     * 1901	活动列表
     * 1902	活动详情
     * 1903	我的活动
     * 1911	互动活动详情
     * 1921  活动报名详情
     *
     * 2001	WiFi连接页面
     *
     *
     * 2010  我的首页
     * 2011  个人信息
     * 2012 公司认证
     * 2013 身份认证
     * 2014 实名录脸信息
     * 2015 我的评论
     * 2016 联系方式
     * 2017 意见反馈（我有话说）
     * 2018 我的消息
     * 2020 设置
     *
     * 2101	公告标题 （单小区时）
     * 2102 公告列表
     * 2103 公告详情
     *
     * 2150 消息中心首页
     * 2151 系统信息（公告）
     * 2152 通知消息
     * 2153 街游信息
     *
     * 2201  社区联盟
     *
     * 2002 跳转应用商店（升级）
     */
    var jumpCode: Int = 0
    /**
     * This id and jumpCode both default to 0, a value no constant below uses, so an unset entity
     * matches no jump target.
     */
    var id: Int = 0
    /**
     * Url and title stay null until set; readers must handle the null case.
     */
    var url: String? = null
    var title: String? = null

    /**
     * The constants mirror the code list in the jumpCode comment, but their declaration order does
     * not always follow numeric order, e.g. 1304 precedes 1303 and 1403 precedes 1402.
     */
    companion object {
        const val H5 = 1001
        const val JD_GOU = 1002

        /**
         * JIE_YOU, 1003, closes the 100x group.
         */
        const val JIE_YOU = 1003
        const val ENTRANCE_GUARD_ENTR = 1101
        /**
         * Parking payment uses 1201 to 1203 for entry, list and detail.
         */
        const val PARKING_PAY_ENTR = 1201
        const val PARKING_PAY_LIST = 1202
        const val PARKING_PAY_DETAIL = 1203
        /**
         * Meeting rooms use 1301 to 1304.
         */
        const val MEETING_ROOM_ENTR = 1301
        const val MEETING_ROOM_RECOD = 1302
        const val MEETING_ROOM_RECOD_DETAIL = 1304
        const val MEETING_ROOM_DETAIL = 1303
        const val EXPRESS_DELIVERY_ENTR = 1401
        /**
         * EXPRESS_DELIVERY_SEND_TRACK holds 1403, which the list above labels the send-record
         * list, while the tracking entry is the 1404 constant.
         */
        const val EXPRESS_DELIVERY_SEND_TRACK = 1403
        const val EXPRESS_DELIVERY_SEND = 1402
        const val EXPRESS_DELIVERY_SEND_TRACK_DETAIL = 1404
        /**
         * Property services span 1501 to 1505.
         */
        const val PROPERTY_REPAIR_ENTR = 1501
        const val CONSULTATIVE_ENTR = 1502
        const val SUGGESTIONS_ENTR = 1503
        const val PROPERTY_SERVICE_HOME = 1504
        const val PROPERTY_SERVICE_DETAIL = 1505

        /**
         * Platform services use 160x for list and detail and 161x for their news.
         */
        const val PLATFORM_SERVICE_LIST = 1601
        const val PLATFORM_SERVICE_DETAIL = 1602
        const val PLATFORM_SERVICE_NEWS_LIST = 1611
        const val PLATFORM_SERVICE_NEWS_DETAIL = 1612

        /**
         * The FOOD_ constants take the 171x codes the list above labels platform shop pages, and
         * the MALL_ constants take 172x.
         */
        const val FOOD_SHOP_DETAIL = 1711
        const val FOOD_GOODS_DETAIL = 1712
        const val FOOD_HOME = 1713

        const val MALL_SHOP_DETAIL = 1721
        const val MALL_GOODS_DETAIL = 1722
        const val MALL_HOME = 1723

        /**
         * Coupons use 173x and orders 176x.
         */
        const val COUPON_CENTER = 1731
        const val MY_COUPON = 1732
        const val MY_ORDER = 1761
        const val ORDER_DETAIL = 1762

        const val NEWS_DETAIL = 1801
        const val NEWS_LIST = 1802

        /**
         * Activities use 190x, with 1911 and 1921 for the interactive and apply details.
         */
        const val ACTIVITY_LIST = 1901
        const val ACTIVITY_DETAIL = 1902
        const val MY_ACTIVITY = 1903
        const val ACTIVITY_INTERACTIVE_DETAIL = 1911
        const val ACTIVITY_APPLY_DETAIL = 1921

        /**
         * The "my" pages use 201x; no constant takes 2019, so SETTING_ENTR is 2020.
         */
        const val WIFI_HOME = 2001
        const val MY_HOME = 2010
        const val MY_INFO = 2011
        const val COMPANY_CERTIFICATION = 2012
        const val IDENTITY_CERTIFICATION = 2013
        const val FACE_RECORD = 2014
        const val MY_COMMENT = 2015
        const val CONTACT_ENTR = 2016
        const val FEED_BACK = 2017
        const val MY_MSG = 2018
        const val SETTING_ENTR = 2020

        /**
         * Announcements use 210x and the message centre 215x.
         */
        const val ANNOUNCE_TITLE_LIST = 2101
        const val ANNOUNCE_LIST = 2102
        const val ANNOUNCE_DETAIL = 2103
        const val MSG_HOME = 2150
        const val MSG_SYSTEM_LIST = 2151
        const val MSG_EC_LIST = 2152
        const val MSG_ACTIVITY_LIST = 2153

        const val COMPANY_UNION_LIST = 2201

        /**
         * APP_UPDATE_TIP is 2002, numerically beside WIFI_HOME though declared last; a new code
         * must not reuse it.
         */
        const val APP_UPDATE_TIP = 2002
    }

}
