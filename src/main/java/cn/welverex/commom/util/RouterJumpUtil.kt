/*
 * Routes a numeric jump code to a screen, mostly by handing an ARouter path and optional extras to
 * Utils.navigation, and for a few codes by opening the in-app browser or a WeChat mini program.
 * The caller passes the code separately from the JumpEntity, and each branch reads only the id,
 * url or title fields it needs. Several property codes first try a sige_property route and fall
 * back to an older /property page when ARouter cannot find it. Some entry codes log an analytics
 * click before navigating, and any unlisted code shows a toast.
 */
package cn.welverex.commom.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import cn.welverex.commom.entity.JumpEntity
import cn.welverex.commom.net.UrlManager
import cn.welverex.lzm.common.service.entity.BrowserParam

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import java.net.URLEncoder

object RouterJumpUtil {

    /**
     * jumpCode picks the branch; jumpEntity is not consulted for the code itself, so the two must
     * agree when built by JumpEntityTransformUtil.
     */
    fun onJump(context: Context, jumpCode: Int, jumpEntity: JumpEntity) {
        when (jumpCode) {
            H5 -> {
                // The browser page gets its title and url from the entity, with share type 6,
                // reload, header and cache turned on.
                Utils.navigation(context, "/web/BrowserModule", "param", BrowserParam.getInstance().setTitle(jumpEntity.title).setUrl(jumpEntity.url)
                        .setShareType(6).setCanReload(true).setShowHead(true).setNeedCache(true))
            }
            JD_GOU -> {
                UmengEventUtil.onClick(context, "jdg_entrance")
                // The token is URL-encoded as UTF-8 because it is placed in a query string, where
                // characters such as & or = would otherwise split it.
                val token = URLEncoder.encode(UserInfoHelp.getInstance().getToken(), "UTF-8")
                val phone = UserInfoHelp.getInstance().getPhone()
                // Result is domain() followed by jdgou/?phone=<phone>&token=<encoded token>; the
                // browser hides its left button for this page.
                val url = "${UrlManager.domain()}jdgou/?phone=${phone}&token=${token}"
                Utils.navigation(context, "/web/BrowserModule", "param",
                        BrowserParam.getInstance().setTitle("京东购").setUrl(url).setShowLeft(false).setShowHead(true))
            }
            JIE_YOU -> {
                // The right header button runs the customer-service action with the label shown
                // here.
                Utils.navigation(context, "/web/BrowserModule", "param",
                        BrowserParam.getInstance().setUrl(UrlManager.adminshopUrl()).setShowHead(true).setShareType(5)
                                .setRightAction("ActionCustomerService").setRightTxt("联系客服"))
            }
            WX_MINI_PROGRAM -> {
                val url = jumpEntity.url
                // A null or empty url does nothing and shows no message.
                if (url != null && !url.isEmpty()) {
                    // The url carries the mini program target as query parameters, e.g.
                    // ?userName=A&path=B gives userName A and path B; Uri.getQueryParameter needs
                    // a hierarchical URI and throws on an opaque one.
                    val uri = Uri.parse(jumpEntity.url)
                    val userName = uri.getQueryParameter("userName")
                    val path = uri.getQueryParameter("path")

                    // The WeChat API handle from PayHelper is reused here only to send the launch
                    // request.
                    val wxPay = PayHelper.getWxPayAPI(context)
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = userName
                    // path is set only when present, so a url without it leaves the request's path
                    // unset.
                    if (!TextUtils.isEmpty(path)) req.path = path
                    wxPay.sendReq(req)
                }
            }


            ENTRANCE_GUARD_ENTR -> {
                // The analytics event is sent before navigation, so it is counted even if the
                // route then fails.
                UmengEventUtil.onClick(context, "access_entrance")
                Utils.navigation(context, "/entrance/EntranceGuardActivity")
            }
            PARKING_PAY_ENTR -> {
                UmengEventUtil.onClick(context, "parking_entrance")
                Utils.navigation(context, "/parking/PayCarFareActivity")
            }

            PARKING_PAY_LIST -> {
                // The parking list and detail pages get no extras.
                Utils.navigation(context, "/parking/PayDetailHistoryActivity")
            }
            PARKING_PAY_DETAIL -> {
                Utils.navigation(context, "/parking/PayDetailActivity")
            }
            MEETING_ROOM_ENTR -> {
                UmengEventUtil.onClick(context, "meeting_room_entrance")
                Utils.navigation(context, "/meeting_room/MeetingRoomListActivity")
            }
            MEETING_ROOM_RECORD -> {
                Utils.navigation(context, "/meeting_room/MeetingRoomReserveListActivity")
            }
            // Room detail and record detail share one page and pass no id.
            MEETING_ROOM_DETAIL, MEETING_ROOM_RECORD_DETAIL -> {
                Utils.navigation(context, "/meeting_room/RoomDetailActivity")
            }
            EXPRESS_DELIVERY_ENTR -> {
                UmengEventUtil.onClick(context, "express_entrance")
                Utils.navigation(context, "/express/ExpressActivity")
            }
            EXPRESS_DELIVERY_SEND -> {
                Utils.navigation(context, "/express/ExpressPostActivity")
            }
            EXPRESS_DELIVERY_SEND_TRACK -> {
                Utils.navigation(context, "/express/ExpressListActivity")
            }
            EXPRESS_DELIVERY_SEND_TRACK_DETAIL -> {
                // The entity id is passed as orderId.
                Utils.navigation(context, "/express/ExpressOrderActivity", "orderId", jumpEntity.id)
            }
            PROPERTY_REPAIR_ENTR, CONSULTATIVE_ENTR, SUGGESTIONS_ENTR -> {
                // One callback serves three codes; only onLost acts, which ARouter calls when no
                // route matches the path, so those pages open only when the sige_property module
                // is absent.
                Utils.navigation(context, "/sige_property/SigePropertyServiceActivity", object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                        // jumpCode is captured from the enclosing call, letting the shared
                        // callback pick the right fallback page.
                        when (jumpCode) {
                            PROPERTY_REPAIR_ENTR -> {
                                Utils.navigation(context, "/property/PropertyRepairActivity")
                            }
                            CONSULTATIVE_ENTR -> {
                                Utils.navigation(context, "/property/PropertyAskHelpActivity")
                            }
                            SUGGESTIONS_ENTR -> {
                                Utils.navigation(context, "/property/PropertyOpinionActivity")
                            }
                        }
                    }

                    override fun onArrival(postcard: Postcard?) {
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }

                })
            }
            PROPERTY_SERVICE_HOME -> {
                UmengEventUtil.onClick(context, "property_service_entrance")
                // Same fallback pattern with a single target: the property main page opens only
                // when the sige_property route is missing.
                Utils.navigation(context, "/sige_property/SigePropertyServiceActivity", object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    override fun onLost(postcard: Postcard?) {
                        Utils.navigation(context, "/property/PropMainActivity")
                    }

                    override fun onArrival(postcard: Postcard?) {
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }

                })
            }
            PROPERTY_SERVICE_DETAIL -> {
                // The primary route takes the record id as SIGE_SERVICE_RECORD_ID, the fallback
                // page reads it as propertyId.
                Utils.navigation(context, "/sige_property/SigeServiceDetailActivity", object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {
                    }

                    // The fallback sends the same entity id under the key its page reads.
                    override fun onLost(postcard: Postcard?) {
                        Utils.navigation(context, "/property/PropertyDetailActivity", "propertyId", jumpEntity.id)
                    }

                    override fun onArrival(postcard: Postcard?) {
                    }

                    override fun onInterrupt(postcard: Postcard?) {
                    }
                }, "SIGE_SERVICE_RECORD_ID", jumpEntity.id)
            }
            RENT_GOODS_LIST -> {
                Utils.navigation(context, "/property/RentGoodsListActivity")
            }
            RENT_RECORD_LIST -> {
                Utils.navigation(context, "/property/RentRecordListActivity")
            }
            RENT_RECORD_DETAIL -> {
                // The rent record id goes under RENT_RECORD_ID.
                Utils.navigation(context, "/property/RentRecordDetailActivity", "RENT_RECORD_ID", jumpEntity.id)
            }
            RELEASE_APPLY -> {
                Utils.navigation(context, "/property/ReleaseApplyActivity")
            }
            RELEASE_APPLY_RECORD_LIST -> {
                Utils.navigation(context, "/property/ReleaseApplyRecordActivity")
            }
            RELEASE_APPLY_RECORD_DETAIL -> {
                // Record detail and merchant check open different pages but both receive the id as
                // applicationId.
                Utils.navigation(context, "/property/ReleaseApplyRecordDetailActivity", "applicationId", jumpEntity.id)
            }
            RELEASE_PROPERTY_CHECK -> {
                Utils.navigation(context, "/property/PropertyReleaseCheckActivity", "applicationId", jumpEntity.id)
            }
            PLATFORM_SERVICE_LIST -> {
                Utils.navigation(context, "/platform_service/PlatformServiceNewActivity")
            }
            PLATFORM_SERVICE_DETAIL -> {
                // Two extras are sent: the service id and the entity title for the page heading.
                Utils.navigation(context, "/platform_service/ServiceContentActivity", "INTENT_KEY_PLATFORM_SERVICE_ID", jumpEntity.id
                        , "INTENT_KEY_PLATFORM_SERVICE_TITLE", jumpEntity.title)
            }
            PLATFORM_NEWS_LIST -> {
                // The news list receives the entity id and title as menu_id and menu_title.
                Utils.navigation(context, "/platform_service/ServiceNewsActivity", "menu_id", jumpEntity.id, "menu_title", jumpEntity.title)
            }
            PLATFORM_NEWS_DETAIL -> {
                // Shares ServiceContentActivity with service detail but sends the id under the
                // news key and no title.
                Utils.navigation(context, "/platform_service/ServiceContentActivity", "INTENT_KEY_PLATFORM_NEWS_ID", jumpEntity.id)
            }
            FOOD_SHOP_DETAIL -> {
                // Food and mall shops share ShopIndexActivity; shop_type 22 (SHOP_HALL) here and 11
                // (SHOP_MALL) in the mall branch tells them apart.
                Utils.navigation(context, "/ec/ShopIndexActivity", "shopId", jumpEntity.id, "shop_type", 22)
            }
            FOOD_GOODS_DETAIL -> {
                // The from extra is a fixed value that differs from the mall branch's 819.
                Utils.navigation(context, "/ec/GoodsItemDetailActivity", "goodsId", jumpEntity.id, "from", 1092)
            }
            FOOD_HOME -> {
                UmengEventUtil.onClick(context, "food_entrance")
                // MallActivity serves both homes; type 2 here and type 1 in MALL_HOME select which
                // one.
                Utils.navigation(context, "/ec/MallActivity", "type", 2)
            }
            MALL_SHOP_DETAIL -> {
                Utils.navigation(context, "/ec/ShopIndexActivity", "shopId", jumpEntity.id, "shop_type", 11)
            }
            MALL_GOODS_DETAIL -> {
                Utils.navigation(context, "/ec/GoodsItemDetailActivity", "goodsId", jumpEntity.id, "from", 819)
            }
            MALL_HOME -> {
                UmengEventUtil.onClick(context, "mall_entrance")
                Utils.navigation(context, "/ec/MallActivity", "type", 1)
            }
            COUPON_CENTER -> {
                Utils.navigation(context, "/ec/GetCouponActivity")
            }
            MY_COUPON -> {
                Utils.navigation(context, "/ec/MyCouponActivity")
            }
            MY_ORDER -> {
                Utils.navigation(context, "/ec/OrderListActivity")
            }
            ORDER_DETAIL -> {
                Utils.navigation(context, "/ec/OrderDetailActivity", "orderId", jumpEntity.id)
            }
            NEWS_DETAIL -> {
                Utils.navigation(context, "/discovery/FeedDetailActivity", "feedId", jumpEntity.id)
            }
            NEWS_LIST -> {
                // One list page serves news and activities; the relative API path in url decides
                // what it loads.
                Utils.navigation(context, "/discovery/DiscoveryListActivity", "url", "business/v2/info/discoveries")
            }

            ACTIVITY_LIST -> {
                Utils.navigation(context, "/discovery/DiscoveryListActivity", "url", "business/v2/act/infos")
            }
            // Activity, interactive activity and signup activity details share one page keyed by
            // actId.
            ACTIVITY_DETAIL, ACTIVITY_INTERACTIVE_DETAIL, ACTIVITY_APPLY_DETAIL -> {
                Utils.navigation(context, "/discovery/ActAttendDetailActivity", "actId", jumpEntity.id)
            }
            MY_ACTIVITY -> {
                Utils.navigation(context, "/discovery/MineActsActivity")
            }

            WIFI_HOME -> {
                UmengEventUtil.onClick(context, "surfing_entrance")
                Utils.navigation(context, "/wifi/ConnectWifiActivity")
            }
            APP_UPDATE_TIP -> {
                Utils.navigation(context, "/mine/UpdateRemindActivity")
            }
            MY_HOME -> {
                // No extras are passed, so the main page opens in its default state.
                Utils.navigation(context, "/common/MainActivity")
            }
            MY_INFO -> {
                Utils.navigation(context, "/basebiz/MyInfoActivity")
            }
            COMPANY_CERTIFICATION -> {
                Utils.navigation(context, "/basebiz/CompanyIdentifyActivity")
            }
            IDENTITY_CERTIFICATION -> {
                Utils.navigation(context, "/basebiz/IdentifyAuthenActivity")
            }
            MY_COMMENT -> {
                Utils.navigation(context, "/discovery/MineCommentActivity")
            }
            CONTACT_ENTR -> {
                Utils.navigation(context, "/basebiz/ContactListActivity")
            }
            FEED_BACK -> {
                Utils.navigation(context, "/basebiz/FeedBackActivity")
            }
            MY_MSG -> {
                Utils.navigation(context, "/discovery/MineMsgActivity")
            }
            SETTING_ENTR -> {
                Utils.navigation(context, "/basebiz/SettingActivity")
            }

            ANNOUNCE_LIST -> {
                Utils.navigation(context, "/notices/AnnouncementActivity")
            }
            ANNOUNCE_DETAIL -> {
                // The entity id is passed as ANNOUNCEMENT_ID.
                Utils.navigation(context, "/notices/AnnouncementDetailActivity", "ANNOUNCEMENT_ID", jumpEntity.id)
            }
            MSG_HOME -> {
                Utils.navigation(context, "/basebiz/MsgCenterActivity")
            }
            MSG_SYSTEM_LIST, MSG_EC_LIST, MSG_ACTIVITY_LIST -> {
                // 4 is the default and stays for MSG_ACTIVITY_LIST; e.g. 2151 gives 1, 2152 gives
                // 2 and 2153 gives 4.
                var msgType = 4
                when (jumpCode) {
                    MSG_SYSTEM_LIST -> {
                        msgType = 1
                    }
                    MSG_EC_LIST -> {
                        msgType = 2
                    }
                }
                // The chosen kind goes to the shared message list page as msgKinds.
                Utils.navigation(context, "/basebiz/MsgListActivity", "msgKinds", msgType)
            }
            COMPANY_UNION_LIST -> {
                // The union list uses the same browser settings as the H5 branch, so title and url
                // must be set on the entity.
                Utils.navigation(context, "/web/BrowserModule", "param",
                        BrowserParam.getInstance().setTitle(jumpEntity.title).setUrl(jumpEntity.url)
                                .setShareType(6).setCanReload(true).setShowHead(true).setNeedCache(true))
            }
            VISITOR_INVITE -> {
                Utils.navigation(context, "/basebiz/VisitorInviteActivity")
            }
            else -> {
                // Reached for any code not listed above, including 0 from
                // JumpEntityTransformUtil's fallback; nothing else happens.
                ToastUtils.show(context, "无法识别跳转码", 0)
            }
        }
    }

    //首页6-H5页面
    private const val H5 = 1001

    //首页6-京东购
    private const val JD_GOU = 1002

    //首页6-接游服务
    private const val JIE_YOU = 1003

    //首页6-微信小程序
    private const val WX_MINI_PROGRAM = 1004

    //页面6-门禁相关
    //页面6-门禁入口
    private const val ENTRANCE_GUARD_ENTR = 1101


    //页面6-停车相关
    //页面6-停车缴费入口
    private const val PARKING_PAY_ENTR = 1201

    //页面6-停车缴费列表
    private const val PARKING_PAY_LIST = 1202

    //页面6-停车缴费详情
    private const val PARKING_PAY_DETAIL = 1203

    //页面6-会议室相关
    //页面6-样板间预定入口
    private const val MEETING_ROOM_ENTR = 1301

    //页面6-样板间预定记录列表
    private const val MEETING_ROOM_RECORD = 1302

    //页面6-会议室详情
    private const val MEETING_ROOM_DETAIL = 1303

    //页面记录详情
    private const val MEETING_ROOM_RECORD_DETAIL = 1304

    //快递相关
    //页面6-快递列表
    private const val EXPRESS_DELIVERY_ENTR = 1401

    //页面6-我要寄件
    private const val EXPRESS_DELIVERY_SEND = 1402

    //页面6-寄件列表
    private const val EXPRESS_DELIVERY_SEND_TRACK = 1403

    //页面6-寄件详情
    private const val EXPRESS_DELIVERY_SEND_TRACK_DETAIL = 1404


    //物业服务
    //页面6-报修申请
    private const val PROPERTY_REPAIR_ENTR = 1501

    //页面6-我要咨询
    private const val CONSULTATIVE_ENTR = 1502

    //页面6-意见反馈
    private const val SUGGESTIONS_ENTR = 1503

    //页面6-物业服务首页
    private const val PROPERTY_SERVICE_HOME = 1504

    //页面6-物业服务详情
    private const val PROPERTY_SERVICE_DETAIL = 1505

    //页面6-物品租借列表
    private const val RENT_GOODS_LIST = 1510

    //页面6-物品租借记录列表
    private const val RENT_RECORD_LIST = 1511

    //页面6-物品租借记录详情
    private const val RENT_RECORD_DETAIL = 1512

    //页面6-物品放行申请
    private const val RELEASE_APPLY = 1515

    //页面6-物品放行申请记录
    private const val RELEASE_APPLY_RECORD_LIST = 1516

    //页面6-物品放行申请记录详情
    private const val RELEASE_APPLY_RECORD_DETAIL = 1517

    //页面6-物品放行商家审核
    private const val RELEASE_PROPERTY_CHECK = 1518

    /**
     * 平台服务
     */
    //页面6-服务项目列表
    private const val PLATFORM_SERVICE_LIST = 1601

    //页面6-服务项目详情
    private const val PLATFORM_SERVICE_DETAIL = 1602

    //页面6-政企动态列表
    private const val PLATFORM_NEWS_LIST = 1611

    //页面6-政企动态详情
    private const val PLATFORM_NEWS_DETAIL = 1612


    //吃喝相关
    //页面6-商家首页
    private const val FOOD_SHOP_DETAIL = 1711

    //页面6-商品详情
    private const val FOOD_GOODS_DETAIL = 1712

    //页面6-吃货首页
    private const val FOOD_HOME = 1713


    //页面6-商家详情
    private const val MALL_SHOP_DETAIL = 1721

    //页面6-商品详情
    private const val MALL_GOODS_DETAIL = 1722

    //页面6-优品首页
    private const val MALL_HOME = 1723


    //优惠券
    //页面6-领券中心
    private const val COUPON_CENTER = 1731

    //页面6-我的优惠券
    private const val MY_COUPON = 1732


    //订单
    //页面6-我的订单
    private const val MY_ORDER = 1761

    //页面6-订单详情
    private const val ORDER_DETAIL = 1762


    //发现
    //页面6-自选资讯详情
    private const val NEWS_DETAIL = 1801

    //页面6-发现资讯列表
    private const val NEWS_LIST = 1802


    //页面6-活动列表
    private const val ACTIVITY_LIST = 1901

    //页面6-活动详情
    private const val ACTIVITY_DETAIL = 1902

    //页面6-我的活动列表
    private const val MY_ACTIVITY = 1903

    //页面6-互动活动详情
    private const val ACTIVITY_INTERACTIVE_DETAIL = 1911

    //报名活动详情
    private const val ACTIVITY_APPLY_DETAIL = 1921


    //上网服务相关
    //页面6-上网服务入口
    private const val WIFI_HOME = 2001


    //个人中心和设置页面
    //页面6-版本更新提醒页面
    private const val APP_UPDATE_TIP = 2002

    //页面6-我的首页
    private const val MY_HOME = 2010

    //页面6-我的-个人信息
    private const val MY_INFO = 2011

    //页面6-企业认证
    private const val COMPANY_CERTIFICATION = 2012

    //页面6-身份认证
    private const val IDENTITY_CERTIFICATION = 2013

    //页面6-脸部识别
    private const val FACE_RECORD = 2014

    //页面6-我的评论
    private const val MY_COMMENT = 2015

    //页面6-联系入口
    private const val CONTACT_ENTR = 2016

    //页面6-意见反馈
    private const val FEED_BACK = 2017

    //页面6-我的消息
    private const val MY_MSG = 2018

    //页面6-设置入口
    private const val SETTING_ENTR = 2020


    //公告
    //页面6-公告标题列表
    private const val ANNOUNCE_TITLE_LIST = 2101

    //页面6-公告列表
    private const val ANNOUNCE_LIST = 2102

    //页面6-公告详情
    private const val ANNOUNCE_DETAIL = 2103


    //消息相关
    //页面6-消息首页
    private const val MSG_HOME = 2150

    //页面6-系统通知列表
    private const val MSG_SYSTEM_LIST = 2151

    //页面6-电商通知列表
    private const val MSG_EC_LIST = 2152

    //页面6-活动通知列表
    private const val MSG_ACTIVITY_LIST = 2153

    //企业工会
    //页面6-企业工会列表
    private const val COMPANY_UNION_LIST = 2201


    //访客邀请
    //页面6-访客邀请
    private const val VISITOR_INVITE = 2301

}
