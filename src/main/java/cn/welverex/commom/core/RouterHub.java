/*
 * Holds the ARouter path strings for the app's pages and services, each built by joining a module
 * prefix such as "/mine" or "/ec" with a page or service name. Fields of an interface are
 * implicitly public static final, and joining compile-time constants gives a constant, so these
 * values can be used inside annotation arguments. ARouter takes the first path segment as the
 * default group, so every constant built on one prefix falls into the same group. Changing a
 * prefix therefore changes every path built on it, and both the routed target and each caller must
 * use the same constant.
 */
package cn.welverex.commom.core;

/**
 * @Description: ARouter 路由跳转
 */
public interface RouterHub {

    /**
     * app 主页、闪屏页
     */
    String COMMON_APP = "/common";
    /**
     * Gives "/common/MainActivity"; the other /common entries below share its group.
     */
    String APP_MAIN_ACTIVITY = COMMON_APP + "/MainActivity";
    String COMMON_APP_CONFIG_SERVICE = COMMON_APP + "/ConfigService";
    String COMMON_APP_VERSION_SERVICE = COMMON_APP + "/APPVersionService";
    /**
     * The services and the JumpIntent target sit in the same /common group as the main page.
     */
    String COMMON_APP_JUMP_INTENT = COMMON_APP + "/JumpIntent";
    /**
     * common主页的 bottombar service
     */
    String COMMON_MAIN_ACTIVITY_SERVICE = COMMON_APP + "/MainActivityService";
    /**
     * 部署app
     */
    String DABAIHUI_APP = "/dabaihui";
    /**
     * 畅能app
     */
    String CHUNENG_APP = "/chuneng";

    /**
     * 云蓝惠app
     */
    String YUNLIHUI_APP = "/yunlihui";

    /**
     * 闪屏页
     */
    String START_PAGE_VER = "/start/VerService";

    /**
     * start模块
     */
    String START_MODULE = "/start";
    /**
     * Login, register and splash pages live under "/start", the same prefix SERVICE_USER_INFO uses
     * further down.
     */
    String START_LOGIN = START_MODULE + "/LoginActivity";
    String START_REGISTER = START_MODULE + "/RegisterActivity";
    String START_SPLASH = START_MODULE + "/SplashActivity";

    /**
     * 公用 web
     */
    String WEB_MODULE = "/web";
    /**
     * The value is "/web/BrowserModule", as written; callers must use exactly this string.
     */
    String WEB_VIEW_ACTIVITY = WEB_MODULE + "/BrowserModule";
    String WEB_VER = WEB_MODULE + "/VerService";

    /**
     * 服务模块
     */
    String BASE_BIZ = "/basebiz";
    /**
     * Many modules declare a route ending in "/VerService"; only the prefix keeps these paths
     * apart, for example "/basebiz/VerService" and "/ec/VerService".
     */
    String BASE_BIZ_VER = BASE_BIZ + "/VerService";
    String ABOUT_US = BASE_BIZ + "/AboutActivity";
    // 活动
    String SERVICE_ACTIVITIES_LIST = BASE_BIZ + "/service/ActivitiesService";
    // 新闻
    String SERVICE_NEWS_LIST = BASE_BIZ + "/service/NewsService";
    /**
     * Several base-biz names reappear under /mine and /discovery (SettingActivity,
     * FeedBackActivity, MsgCenterActivity, MineCommentActivity); the prefix alone decides which
     * registered target a path reaches.
     */
    String SETTING = BASE_BIZ + "/SettingActivity";
    String ACTIVITY_DETAIL = BASE_BIZ + "/ActAttendDetailActivity";
    String VISITOR_INVITE = BASE_BIZ + "/VisitorInviteActivity";
    String CONTACT_LIST = BASE_BIZ + "/ContactListActivity";
    String USER_AUTH = BASE_BIZ + "/UserAuthActivity";
    String IDENTITY_CERTIFICATION = BASE_BIZ + "/IdentifyAuthenActivity";
    String COMPANY_IDENTIFY = BASE_BIZ + "/CompanyIdentifyActivity";
    String MY_INFO = BASE_BIZ + "/MyInfoActivity";
    String VISITOR_INVITE_RECORD = BASE_BIZ + "/VisitorInviteRecordActivity";
    String VERIFY_VISITOR = BASE_BIZ + "/VerifyVisitActivity";
    String FEED_BACK = BASE_BIZ + "/FeedBackActivity";
    String FEED_DETAIL = BASE_BIZ + "/FeedDetailActivity";
    String MINE_COMMENT = BASE_BIZ + "/MineCommentActivity";
    String MINE_MSG = BASE_BIZ + "/MineMsgActivity";
    String DISCOVERY_LIST = BASE_BIZ + "/DiscoveryListActivity";
    String MSG_CENTER = BASE_BIZ + "/MsgCenterActivity";
    String GE_TUI_SERVICE = BASE_BIZ + "/GetuiService";
    String MSG_LIST = BASE_BIZ + "/MsgListActivity";
    /**
     * Built from COMMON_APP, giving "/common/WxPay", so it belongs to the /common group even
     * though it is listed among base-biz routes.
     */
    String COMMON_WX_PAY = COMMON_APP + "/WxPay";
    /**
     * Mine路由
     */
    String MINE = "/mine";
    /**
     * Fragments are routed as well as activities; this one resolves to "/mine/BaseMineFragment".
     */
    String MINE_BASE_FRAGMENT = MINE + "/BaseMineFragment";
    String MINE_CONTRACT_LIST = MINE + "/ContactListActivity";
    String MINE_FEED_BACK = MINE + "/FeedBackActivity";
    String MINE_QR_CODE = MINE + "/QRCodeActivity";
    String MINE_MY_INFO = MINE + "/MyInfoActivity";
    String MINE_UPDATE_REMIND = MINE + "/UpdateRemindActivity";
    String MINE_SETTING = MINE + "/SettingActivity";
    String MINE_IDENTITY_IDENTIFY = MINE + "/IdentityIdentifyActivity";
    String MINE_COMPANY_IDENTIFY = MINE + "/CompanyIdentifyActivity";
    String MINE_COMPANY_APPLY = MINE + "/CompanyApplyActivity";
    String MINE_COMPANY_CHOOSE = MINE + "/CompanyChooseActivity";
    /**
     * "/mine/MsgCenterActivity" differs from MSG_CENTER, "/basebiz/MsgCenterActivity", only by its
     * prefix.
     */
    String MINE_MSG_CENTER = MINE + "/MsgCenterActivity";
    String MINE_MSG_LIST = MINE + "/MsgListActivity";

    /**
     * discovery 路由
     */
    String DISCOVERY = "/discovery";
    /**
     * Discovery routes share the "/discovery" group, with a list, detail and personal pages.
     */
    String DISCOVERY_FRAGMENT = DISCOVERY + "/DiscoveryFragment";
    String DISCOVERY_ACTIVITY_LIST = DISCOVERY + "/DiscoveryListActivity";
    String DISCOVERY_ACTIVITY_DETAIL = DISCOVERY + "/ActAttendDetailActivity";
    String DISCOVERY_FEED_DETAIL = DISCOVERY + "/FeedDetailActivity";
    String DISCOVERY_MINE_ACTIVITY = DISCOVERY + "/MineActsActivity";
    String DISCOVERY_MINE_COMMENT = DISCOVERY + "/MineCommentActivity";
    String DISCOVERY_MINE_MSG = DISCOVERY + "/MineMsgActivity";

    /**
     * 会议室路由
     */
    String MEETING_ROOM_MODULE = "/meeting_room";
    /**
     * Meeting-room routes, all under "/meeting_room".
     */
    String MEETING_ROOM_VER = MEETING_ROOM_MODULE + "/VerService";
    String MEETING_ROOM_DETAIL = MEETING_ROOM_MODULE + "/RoomDetailActivity";
    String MEETING_ROOM_ENTR = MEETING_ROOM_MODULE + "/MeetingRoomListActivity";
    String MEETING_ROOM_RESERVE = MEETING_ROOM_MODULE + "/MeetingRoomReserveListActivity";
    String MEETING_ROOM_RESERVE_ROOM = MEETING_ROOM_MODULE + "/ReserveRoomActivity";
    /**
     * 电商路由
     */
    String EC_MODULE = "/ec";
    /**
     * E-commerce routes under "/ec", covering the mall, orders, goods, cart, coupons and shop
     * pages.
     */
    String EC_VER = EC_MODULE + "/VerService";
    String MALL_FRAGMENT = EC_MODULE + "/MallFragment";
    String ORDER_DETAIL_ACTIVITY = EC_MODULE + "/OrderDetailActivity";
    String MALL_ACTIVITY = EC_MODULE + "/MallActivity";
    String EC_ORDER_LIST_ACTIVITY = EC_MODULE + "/OrderListActivity";
    String GOODS_DETAIL = EC_MODULE + "/GoodsItemDetailActivity";
    String SHOPPING_CART = EC_MODULE + "/ShoppingCartActivity";
    String MY_COUPON = EC_MODULE + "/MyCouponActivity";
    String GET_COUPON = EC_MODULE + "/GetCouponActivity";
    String SHOP_DETAIL = EC_MODULE + "/ShopIndexActivity";
    /**
     * 无感门禁
     */
    String ENTRANCE_GUARD_MODULE = "/entrance";
    /**
     * Entrance routes; the prefix value is "/entrance".
     */
    String ENTRANCE_GUARD_FRAGMENT = ENTRANCE_GUARD_MODULE + "/EntranceGuardFragment";
    String ENTRANCE_GUARD_ENTR = ENTRANCE_GUARD_MODULE + "/EntranceGuardActivity";
    String ENTRANCE_CONTROL_VER = ENTRANCE_GUARD_MODULE + "/VerService";

    /**
     * 物业模块
     */
    String PROPERTY_MODULE = "/property";
    /**
     * Property routes under "/property"; the rental, payment-account and release-apply routes
     * below reuse this prefix.
     */
    String PROPERTY_REPAIR = PROPERTY_MODULE + "/PropertyRepairActivity";
    String PROPERTY_CONSULTATIVE = PROPERTY_MODULE + "/PropertyAskHelpActivity";
    String PROPERTY_COMPLAINT = PROPERTY_MODULE + "/PropertyOpinionActivity";
    String PROPERTY_ENTR = PROPERTY_MODULE + "/PropMainActivity";
    String PROPERTY_REPAIR_DETAIL = PROPERTY_MODULE + "/PropertyDetailActivity";
    String PROPERTY_SERVICE_RECORD = PROPERTY_MODULE + "/ServiceRecordActivity";
    String PROPERTY_SERVICE_VER = PROPERTY_MODULE + "/VerService";
    /**
     * 停车缴费路由
     */
    String PARKING_MODULE = "/parking";
    /**
     * Parking payment routes under "/parking".
     */
    String PARKING_VER = PARKING_MODULE + "/VerService";
    String PAY_CAR_LIST = PARKING_MODULE + "/PayDetailHistoryActivity";
    String PAY_CAR_DETAIL = PARKING_MODULE + "/PayDetailActivity";
    String PAY_CAR_FARE = PARKING_MODULE + "/PayCarFareActivity";
    /**
     * 物业租赁模块
     */
    String PROPERTY_RENT_RECORD_LIST = PROPERTY_MODULE + "/RentRecordListActivity";
    /**
     * Rental routes reuse PROPERTY_MODULE, so they share the "/property" group with the repair
     * routes above.
     */
    String PROPERTY_RENT_RECORD_DETAIL = PROPERTY_MODULE + "/RentRecordDetailActivity";
    String PROPERTY_RENT_GOODS_LIST = PROPERTY_MODULE + "/RentGoodsListActivity";
    String PROPERTY_RENT_CONFIRM = PROPERTY_MODULE + "/RentConfirmActivity";
    String PROPERTY_RENT_GOODS_DETAIL = PROPERTY_MODULE + "/RentGoodsDetailActivity";

    /**
     * Gives "/property/PaymentAccountActivity".
     */
    String PROPERTY_PAYMENT_ACCOUNT = PROPERTY_MODULE +"/PaymentAccountActivity";
    /**
     * 物业放行申请
     */
    String PROPERTY_RELEASE_APPLY = PROPERTY_MODULE + "/ReleaseApplyActivity";
    /**
     * Release-apply routes also sit in the "/property" group.
     */
    String PROPERTY_RELEASE_APPLY_PROPERTY_CHECK = PROPERTY_MODULE + "/PropertyReleaseCheckActivity";
    String PROPERTY_RELEASE_APPLY_RECORD = PROPERTY_MODULE + "/ReleaseApplyRecordActivity";
    String PROPERTY_RELEASE_APPLY_RECORD_DETAIL = PROPERTY_MODULE + "/ReleaseApplyRecordDetailActivity";
    /**
     * 公告模块
     */
    String ANNOUNCEMENT_MODULE = "/notices";
    /**
     * The prefix value is "/notices", not a string taken from the constant name, so paths read
     * "/notices/AnnouncementActivity".
     */
    String ANNOUNCEMENT_ENTR = ANNOUNCEMENT_MODULE + "/AnnouncementActivity";
    String ANNOUNCEMENT_DETAIL = ANNOUNCEMENT_MODULE + "/AnnouncementDetailActivity";
    String ANNOUNCEMENT_VER = ANNOUNCEMENT_MODULE + "/VerService";
    /**
     * wifi 模块
     */
    String WIFI_MODULE = "/wifi";
    /**
     * Wifi routes under "/wifi".
     */
    String WIFI_VER = WIFI_MODULE + "/VerService";
    String CONNECT_WIFI = WIFI_MODULE + "/ConnectWifiActivity";
    /**
     * 地址模块
     */
    String ADDRESS_MODULE = "/address";
    /**
     * Address routes under "/address"; SERVICE_ADDRESS_INFO also builds on this prefix.
     */
    String MY_ADDRESS_VER = ADDRESS_MODULE + "/VerService";
    String EDIT_ADDRESS = ADDRESS_MODULE + "/EditAddressActivity";
    /**
     * sige 物业服务模块
     */
    String SIGE_PROPERTY = "/sige_property";
    /**
     * Routes under "/sige_property", a group separate from "/property".
     */
    String SIGE_PROPERTY_SERVICE_REPAIR = SIGE_PROPERTY + "/SigePropertyRepairActivity";
    String SIGE_PROPERTY_SERVICE = SIGE_PROPERTY + "/SigePropertyServiceActivity";
    String SIGE_PROPERTY_SERVICE_DETAIL = SIGE_PROPERTY + "/SigeServiceDetailActivity";
    // 快递
    String EXPRESS_MODULE = "/express";
    /**
     * Express routes under "/express".
     */
    String EXPRESS_VER = EXPRESS_MODULE +"/VerService";
    String EXPRESS_ACTIVITY_MAIN = EXPRESS_MODULE + "/ExpressActivity";
    String EXPRESS_POST = EXPRESS_MODULE + "/ExpressPostActivity";
    String EXPRESS_LIST = EXPRESS_MODULE +"/ExpressListActivity";
    String EXPRESS_DETAIL = EXPRESS_MODULE +"/ExpressOrderActivity";

    /**
     * 服务模块
     */
    String SERVICE = "/service";
    //获取用户信息
    String SERVICE_USER_INFO = START_MODULE + "/service/AddressService";
    //获取地址信息
    String SERVICE_ADDRESS_INFO = ADDRESS_MODULE + "/service/AddressService";


    // 配置内容服务模块
    String PLATFORM_SERVICE_MODULE = "/platform_service";
    /**
     * Routes under "/platform_service"; the old and new entry pages have separate paths.
     */
    String PLATFORM_SERVICE_ENTR = PLATFORM_SERVICE_MODULE + "/PlatformServiceActivity";
    String PLATFORM_SERVICE_ENTR_NEW = PLATFORM_SERVICE_MODULE + "/PlatformServiceNewActivity";
    String PLATFORM_SERVICE_NEWS = PLATFORM_SERVICE_MODULE + "/ServiceNewsActivity";
    String PLATFORM_SERVICE_CONTENT = PLATFORM_SERVICE_MODULE + "/ServiceContentActivity";

}
