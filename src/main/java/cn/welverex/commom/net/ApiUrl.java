/*
 * Collects the server's endpoint paths as string constants, each built by joining a private
 * versioned prefix such as business/v1/, ec/v2/ or business/lease/v1/ with a resource path, so
 * FEED_BACK becomes business/v1/info/feedback. The values are relative paths with no scheme or
 * host. Segments in braces, such as {orderId}, are placeholders that nothing in this class fills
 * in. Every field is a compile-time constant, so Java copies its value into each class that reads
 * it, and those classes must be recompiled after a change here.
 */
package cn.welverex.commom.net;

/**
 * 网络接口地址
 */

public class ApiUrl {

    /**
     * base_Url 配置
     */
    public static final String API_BASE_URL = "api_base_url";
    /**
     * Unlike the path constants below, these two values have no slash or version prefix, and
     * nothing in this class joins them to a path.
     */
    public static final String MOCK_API_BASE_URL = "mock_api_base_url";

    /**
     * Each prefix ends in a slash so a resource path can be appended directly; only the version
     * digit differs, and each endpoint picks one, e.g. PROPERTY_V1 and PROPERTY_V2 share
     * prop/services under different versions.
     */
    private static final String BASE_V1 = "business/v1/";
    private static final String BASE_V2 = "business/v2/";
    private static final String BASE_V3 = "business/v3/";

    // 商城相关
    private static final String BASE_EC_V1 = "ec/v1/";
    /**
     * The mall prefixes start with ec/ rather than business/, so mall paths such as ORDER_LIST
     * resolve to ec/v1/transaction/orders and sit in a separate tree from the business endpoints.
     */
    private static final String BASE_EC_V2 = "ec/v2/";
    /**
     * Only the order creation and order preview paths use this v3 prefix.
     */
    private static final String BASE_EC_V3 = "ec/v3/";

    // 租赁
    private static final String BASE_LEASE_V1 = "business/lease/v1/";

    //物品放行
    private static final String BASE_RELEASE_V1 = "business/release/v1/";


    public static final String FEED_BACK = BASE_V1 + "info/feedback";

    public static final String REPAIR_TYPE = BASE_V1 + "dict/repairItem";
    public static final String PROPERTY_V1 = BASE_V1 + "prop/services";
    public static final String PROPERTY_V2 = BASE_V2 + "prop/services";
    /**
     * Replacing {id} with 7 gives business/v1/prop/services/7/score.
     */
    public static final String PROPERTY_SCORE = BASE_V1 + "prop/services/{id}/score";
    public static final String PROP_SERVICE_DETAIL = BASE_V1 + "prop/services/{id}/details";

    //板式获取
    public static final String COMPANY_STYLE_LIST = BASE_V1 + "server/landscapes";

    // 物业
    public static final String SIGE_PROPERTY_SERVICE_LIST = BASE_V1 + "propser/services"; //报修列表 || 提交报修
    /**
     * The prop/services and propser/services families differ by a single path word, so check which
     * family a caller uses before changing either one.
     */
    public static final String SIGE_PROPERTY_SCORE = BASE_V1 + "propser/services/{serviceId}/score"; // 服务评价
    /**
     * Same string as SIGE_PROPERTY_SERVICE_LIST; they are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String SIGE_PROPERTY_FEED_BACK_SUBMIT = BASE_V1 + "propser/services";
    public static final String SIGE_PROPERTY_RECORD_DETAIL = BASE_V1 + "propser/services/{serviceId}/details"; // 报修详情
    public static final String SIGE_PROPERTY_MENUS = BASE_V1 + "propser/modules/menus"; // 故障分类菜单
    public static final String SIGE_PROPERTY_ATTRIBUTES = BASE_V1 + "propser/modules/{moduleId}/attributes"; // 故障分类详情


    /**
     * Login is the only auth/ path on v2; token reset, logout and user authorization stay on v1.
     */
    public static final String LOGIN = BASE_V2 + "auth/login";
    public static final String REFRESH_TOKEN = BASE_V1 + "auth/tokens/reset";
    public static final String REGISTE = BASE_V1 + "user/registers";
    public static final String IDENTIFY_AUTH = BASE_V1 + "user/users/authInfo";
    public static final String RESET_PASSWORD = BASE_V1 + "user/passwords";

    public static final String BUILDING_ADDRESS = BASE_V1 + "building/addresses";  //获取楼栋地址

    /**
     * The placeholder sits before /record, so couponId 5 gives ec/v1/promotion/coupons/5/record.
     */
    public static final String GET_COUPON = BASE_EC_V1 + "promotion/coupons/{couponId}/record"; // 领取优惠券
    public static final String HAS_COUPON = BASE_EC_V1 + "promotion/haveCoupons"; // 首页，是否有待领取的优惠券。
    public static final String ALL_COUPONS = BASE_EC_V1 + "promotion/coupons"; // 优惠券中心
    public static final String SHOP_COUPONS = BASE_EC_V1 + "promotion/coupons/shops/{shopId}"; // 门店优惠券列表
    public static final String CHECK_UPGRADE = BASE_V2 + "config/appVersions/appUpgrades"; //升级
    /**
     * Holds the same path as ACT_LEVEL_1_COMMENT_LIKE.
     */
    public static final String LIKE_INTERACTIVE = BASE_V1 + "act/interactives/{id}/like"; //点赞、取消点赞
    public static final String ATTEND_ACT = BASE_V2 + "act/info/{id}/entry"; //参加活动
    /**
     * The v3 and v2 interactive lists use the same resource path under different versions;
     * INTER_ACTIVE_LIST is also the same string as ADD_INTERACTIVE.
     */
    public static final String INTER_ACTIVE_LIST_V3 = BASE_V3 + "act/interactives";
    public static final String INTER_ACTIVE_LIST = BASE_V2 + "act/interactives"; //圈子列表
    /**
     * Same path as DELETE_TOPIC.
     */
    public static final String ACT_LEVEL_1_COMMENT_DELETE = BASE_V1 + "act/interactives/{id}"; // 删除活动圈子动态的二级评论、二级回复
    public static final String ACT_LEVEL_1_COMMENT_LIKE = BASE_V1 + "act/interactives/{id}/like";
    public static final String ACT_LEVEL_1_COMMENT_DETAIL = BASE_V1 + "act/interactives/{id}/detail";
    public static final String ACT_LEVEL_2_REPLY_LIST = BASE_V1 + "act/interactives/{id}/replies";
    public static final String ACT_LEVEL_2_REPLY_LIKE = BASE_V1 + "act/replies/{id}/like"; //回复点赞
    public static final String ACT_LEVEL_2_REPLY_REPLIED = BASE_V1 + "act/interactive/{id}/replies";
    public static final String ACT_LEVEL_2_REPLY_DELETE = BASE_V1 + "act/interactives/replies/{id}"; //删除
    public static final String ACT_DETAIL = BASE_V2 + "act/infos/{id}/details";  //活动详情
    public static final String ACT_INFOS = BASE_V2 + "act/infos"; //活动列表

    public static final String ACT_AND_NEWS_LIST = BASE_V2 + "aggregation/discoveries";  //动态和活动
    /**
     * The news comment and reply paths mirror the act/ group above level by level, but live under
     * info/ and use comments where that group uses interactives, so a change to one group may need
     * a matching change in the other.
     */
    public static final String NEWS_LEVEL_1_COMMENT_DELETE = BASE_V1 + "info/discoveries/comments/{id}"; // 删除资讯发现动态的一级评论、二级回复
    public static final String NEWS_LEVEL_1_COMMENT_LIKE = BASE_V1 + "info/comments/{id}/like";
    public static final String NEWS_LEVEL_1_COMMENT_DETAIL = BASE_V1 + "info/comments/{id}/detail";
    public static final String NEWS_LEVEL_2_REPLY_LIST = BASE_V1 + "info/comments/{id}/replies";
    public static final String NEWS_LEVEL_2_REPLY_LIKE = BASE_V1 + "info/replies/{id}/like";
    public static final String NEWS_LEVEL_2_REPLY_REPLIED = BASE_V1 + "info/discoveries/comments/{id}/replies";
    public static final String NEWS_LEVEL_2_REPLY_DELETE = BASE_V1 + "info/discoveries/comments/replies/{id}";

    public static final String ADD_INTERACTIVE = BASE_V2 + "act/interactives";  //新建活动，新建消息
    public static final String MEETING_ROOMS = BASE_V1 + "meet/rooms";  //会议室列表
    public static final String MEETING_ROOM_DETAIL = BASE_V1 + "meet/rooms/{roomId}";  //会议室详情
    /**
     * The v1 and v2 date paths take the same roomId placeholder, e.g. roomId 12 gives
     * business/v2/meet/rooms/12/dates.
     */
    public static final String MEETING_ROOM_DATA = BASE_V1 + "meet/rooms/{roomId}/dates";
    public static final String MEETING_ROOM_DATA_V2 = BASE_V2 + "meet/rooms/{roomId}/dates";
    /**
     * MEETING_ROOM_ORDER and MEETING_ROOM_ORDER_LIST are the same string, while the V2 order path
     * differs only in its version prefix.
     */
    public static final String MEETING_ROOM_ORDER = BASE_V1 + "meet/orders";  //预约会议室
    public static final String MEETING_ROOM_ORDER_V2 = BASE_V2 + "meet/orders";  // 预约会议室V2
    public static final String MEETING_ROOM_ORDER_LIST = BASE_V1 + "meet/orders";
    /**
     * Both pay paths need {orderId} replaced; the V2 one differs only by its prefix.
     */
    public static final String MEETING_ROOM_PAY = BASE_V1 + "meet/orders/{orderId}/pays";  //调起支付
    public static final String MEETING_ROOM_PAY_V2 = BASE_V2 + "meet/orders/{orderId}/pays";  //调起支付 V2

    public static final String VERIFY = BASE_V1 + "config/messages";  //获取验证码
    public static final String DELETE_TOPIC = BASE_V1 + "act/interactives/{id}"; //删除圈子
    public static final String MY_TOPIC_LIST = BASE_V1 + "act/myInteractives"; //我的话题列表
    public static final String REPORT_TOPIC = BASE_V1 + ""; //举报活动、举报圈子、 举报投票详情
    public static final String OSS_TOKEN = BASE_V1 + "oss/tokens"; //OSS token
    /**
     * The three note/replies paths share one base: the unread query, the reply list and setRead.
     */
    public static final String UN_READ_MSG = BASE_V1 + "note/replies/unread";
    public static final String UN_READ_MSG_LIST = BASE_V1 + "note/replies";
    public static final String UN_READ_MSG_SET_READ = BASE_V1 + "note/replies/setRead";
    /**
     * Invitation record and detail use v1, while submitting goes to the v3 records path;
     * VISITOR_INVITE_SUBMIT holds that same records path under v1.
     */
    public static final String YLH_VISITOR_INVITE_RECORD = BASE_V1 + "visitor/invitation/list"; // 邀约记录
    public static final String YLH_VISITOR_INVITE_DETAILS = BASE_V1 + "visitor/invitation/detail/{invitationId}"; // 邀约详情
    public static final String YLH_VISITOR_INVITE_SUBMIT = BASE_V3 + "visitor/invitation/records"; // 提交邀约记录
    public static final String VISITOR_STATUS = BASE_V1 + "visitor/records/{recordId}/status";  //访客出入
    public static final String MINE_COMMENT = BASE_V1 + "aggregation/comments";  // 我的评论

    public static final String MY_ATTEND_ACTS = BASE_V1 + "act/myInfos";
    /**
     * COMPANIES and MY_COMPANIES are the same v2 string; applying and searching stay on v1 under
     * user/companys with no auth segment.
     */
    public static final String COMPANIES = BASE_V2 + "user/auth/companys";
    public static final String MY_COMPANIES = BASE_V2 + "user/auth/companys";
    public static final String APPLY_COMPANIES = BASE_V1 + "user/companys/apply";
    public static final String SEARCH_COMPANIES = BASE_V1 + "user/companys/search";
    public static final String INDEX_NOTICES = BASE_V1 + "notice/announcements";
    public static final String VISITOR_INVITE_SUBMIT = BASE_V1 + "visitor/invitation/records"; // 邀请访客
    public static final String REPOSRT_CID = BASE_V1 + "user/cids/{cid}"; //提交推送id
    public static final String LOGOUT = BASE_V1 + "auth/logout"; //退出登录
    public static final String GUARD_STATUS = BASE_V1 + "access/user/status"; //获取用户认证门禁状态
    public static final String FLOOR_INFO = BASE_V2 + "access/user/groups"; //获取认证人的楼栋号
    /**
     * Both {userId} and {companyId} must be replaced, e.g. 3 and 8 give
     * business/v1/auth/user/3/companys/8.
     */
    public static final String USER_AUTH = BASE_V1 + "auth/user/{userId}/companys/{companyId}"; //获取用户授权
    public static final String USER_WITHDRAW = BASE_V1 + "user/withdraw"; //注销用户
    public static final String CHECK_WITHDRAW = BASE_V1 + "user/check/withdraw"; //检查注销用户
    public static final String UPDATE_USER_INFO = BASE_V1 + "user/app/users"; //更新用户信息
    /**
     * A companyId of 8 gives business/v1/user/auth/companys/8/switch.
     */
    public static final String SWITCH_COMPANY = BASE_V1 + "user/auth/companys/{companyId}/switch"; //切换认证在当前公司

    public static final String APP_PATCH = BASE_V1 + "config/appPatch"; //检测

    /**
    会员积分规则
     **/
    public static final String VIP_INTEGRAL_RULE = BASE_V1 + "ops/integral/rules/rule";
    /**
     * No other constant here uses the point/ tree.
     */
    public static final String EVENT_POINT_REPORT = BASE_V1 + "point/event/dataReporting";

    /**
     * 资讯
     */
    //首页菜单
    public static final String HOME_MENU = BASE_V2 + "server/menus";
    //平台服务
    public static final String PLATFORM_SERVICE_NEWS = BASE_V1 + "server/{menuId}/infos";
    //平台服务 - 资讯 - 详情
    public static final String PLATFORM_SERVICE_NEWS_DETAIL = BASE_V1 + "server/infos/{infoId}/details";
    //我要报事
    public static final String UNION_SERVICE = BASE_V1 + "union/services";
    /**
     * Comment list for one discovery entry; FEED_COMMENTS_V2 below is the same path under
     * business/v2/.
     */
    public static final String FEED_COMMENTS = BASE_V1 + "info/discoveries/{id}/comments"; // 一级回复列表
    public static final String FEED_COMMENTS_V2 = BASE_V2 + "info/discoveries/{id}/comments";
    //资讯点赞
    public static final String LIKE_FEED = BASE_V1 + "info/discoveries/{id}/like";
    //地址管理
    public static final String ADDRESS_INFO = BASE_V1 + "user/addresses";
    /**
     * Same string as ADDRESS_INFO.
     */
    public static final String ADDRESS_SAVE = BASE_V1 + "user/addresses";
    // 获取访客邀约的相关信息
    public static final String VISITOR_INVITE_DATA = BASE_V1 + "user/companys/floor";


    /**
     * 停车场
     */
    public static final String CARD_INFO = BASE_V1 + "park/carCardInfo";
    public static final String CARD_RULES = BASE_V1 + "park/cardRules";
    public static final String PAYMENT_INFO = BASE_V1 + "park/carOrders/paymentInfo";

    /**
     * Pay history reads the v1 carOrders path, while CAR_ORDER points to the v2 path of the same
     * name, so the two are not interchangeable.
     */
    public static final String PAY_HISTORY = BASE_V1 + "park/carOrders";
    public static final String CAR_ORDER = BASE_V2 + "park/carOrders";  // 车辆充值
    public static final String CARD_CHARGE = BASE_V2 + "park/carRecharges"; //车卡辆充值

    /**
     * 资讯发现
     */
    public static final String DISCOVERY_LIST = BASE_V2 + "info/discoveries";
    /**
     * Follows the discoveries/{id} form also used by FEED_COMMENTS, e.g. id 4 gives
     * business/v2/info/discoveries/4/details.
     */
    public static final String DISCOVERY_DETAIL = BASE_V2 + "info/discoveries/{id}/details";



    public static final String DBH_LANDSCAPE = BASE_V1 + "union/enterprises/landscape";
    //公告
    public static final String DBH_ANNOUNCEMENT_LIST = BASE_V2 + "notice/announcements/";
    public static final String DBH_ANNOUNCEMENT_TITLES = BASE_V2 + "notice/announcements/titles";
    /**
     * Identical to DBH_ANNOUNCEMENT_LIST, trailing slash included, so appending an id such as 42
     * gives business/v2/notice/announcements/42; TITLES has no trailing slash.
     */
    public static final String DBH_ANNOUNCEMENT_DETAILS = BASE_V2 + "notice/announcements/";
    // 首页，服务大厅
    public static final String DBH_MAIN_MENU = BASE_V2 + "server/menus";
    /**
     * DBH_MAIN_MENU is the same string as HOME_MENU, while this content path stays on v1.
     */
    public static final String DBH_MAIN_MENU_SERVICE_CONTENT = BASE_V1 + "server/menus/{menuId}/content";


    /**
     * 商城模块
     */
    public static final String ORDER_LIST = BASE_EC_V1 + "transaction/orders";
    public static final String ORDER_NUM = BASE_EC_V1 + "transaction/orders/orderNum";
    /**
     * Order details use ec/v2, while updating and order actions for the same {orderId} stay on
     * ec/v1.
     */
    public static final String ORDER_DETAIL = BASE_EC_V2 + "transaction/orders/{orderId}/details";
    public static final String UPDATE_ORDER = BASE_EC_V1 + "transaction/orders/{orderId}";
    public static final String CREATE_ORDER = BASE_EC_V3 + "transaction/orders";
    public static final String PREVIEW_ORDER = BASE_EC_V3 + "transaction/orders/preview";
    public static final String GOODS_GROUP = BASE_EC_V1 + "product/groups";
    // 商品杂货相关
    public static final String GOODS_LIST = BASE_EC_V1 + "product/groups/{groupId}/goods";
    /**
     * GOODS_LIST under ec/v2; both need {groupId} replaced.
     */
    public static final String GOODS_LIST_2 = BASE_EC_V2 + "product/groups/{groupId}/goods";
    public static final String GOODS_DETAIL = BASE_EC_V2 + "product/goods/{goodsId}/details";
    // 商品规格组合
    public static final String GOODS_FORMAT = BASE_EC_V1 + "product/goods/{goodsId}/attributes";
    // 预览购物车
    public static final String SHOPPING_CART_PREVIEW = BASE_EC_V1 + "product/goods/preview";
    // 支付
    public static final String PAY_ORDER = BASE_EC_V1 + "transaction/orders/{orderId}/prepay";
    // 订单-操作
    public static final String ORDER_ACTIONS = BASE_EC_V1 + "transaction/orders/{orderId}/actions";


    /**
     * Shop paths mix versions: the shop home page is on ec/v2, while the shop list is on ec/v1.
     */
    public static final String SHOP_DETAIL = BASE_EC_V2 + "merchant/shops/{shopId}/homePage"; //门店
    public static final String MORE_SHOP = BASE_EC_V1 + "merchant/shops";
    public static final String HOME_GOODS_RECOMMEND_GROUP = BASE_EC_V1 + "aggregation/groups";

    public static final String MY_COUPONS = BASE_EC_V1 + "promotion/myCoupons"; //我的优惠券


    // 管理平台
    public static final String ADMIN_SHOP = "as/";

    /**
     * 租赁
     */
    public static final String PROP_RENT_GOODS_LIST = BASE_LEASE_V1 + "goods";
    /**
     * Replacing {goodsId} with 9 gives business/lease/v1/goods/9.
     */
    public static final String PROP_RENT_GOODS_DETAIL = BASE_LEASE_V1 + "goods/{goodsId}";
    public static final String PROP_RENT_RECORD_DETAIL = BASE_LEASE_V1 + "records/{recordId}";
    /**
     * Same string as PROP_RENT_RECORD_LIST.
     */
    public static final String PROP_RENT_SUBMIT = BASE_LEASE_V1 + "records";
    public static final String PROP_RENT_RECORD_LIST = BASE_LEASE_V1 + "records";


    /**
     * 快递盒
     */
    public static final String cancelExpressOrderUrl = BASE_V1 + "express/orders/{orderId}"; //快递盒取消订单
    /**
     * Express paths are split across versions: preview, details and order creation use v2, and the
     * rest use v1.
     */
    public static final String expressEvaluateUrl = BASE_V2 + "express/orders/preview";//快递盒评价
    public static final String payExpressOrderUrl = BASE_V1 + "express/orders/{orderId}/prepay"; //快递盒支付
    public static final String expressOrderDetailUrl = BASE_V2 + "express/orders/{orderId}/details";//快递盒订单详情
    public static final String expressOrderListUrl = BASE_V1 + "express/orders"; //快递盒订单列表
    public static final String expressMakeOrderUrl = BASE_V2 + "express/orders";//下单
    public static final String expressItemTypeUrl = BASE_V1 + "express/itemTypes/options";//物品类型
    public static final String expressAuthUrl = BASE_V1 + "express/auth"; // 快递授权认证
    public static final String expressCompany = BASE_V1 + "express/companies/options"; //快递公司


    /**
     * 物品放行
     */
    public static final String PROP_RELEASE_APPLY = BASE_RELEASE_V1 + "applications";
    public static final String PROP_RELEASE_PERMISSION = BASE_RELEASE_V1 + "permissions";
    public static final String PROP_RELEASE_CHECK_NODE = BASE_RELEASE_V1 + "nodes";
    /**
     * PROP_RELEASE_APPLY and PROP_RELEASE_RECORD_LIST are the same applications path; the detail
     * paths add {applicationId}, so 6 gives business/release/v1/applications/6/audit_details.
     */
    public static final String PROP_RELEASE_CHECK_DETAIL = BASE_RELEASE_V1 + "applications/{applicationId}/audit_details";
    public static final String PROP_RELEASE_RECORD_DETAIL = BASE_RELEASE_V1 + "applications/{applicationId}";
    public static final String PROP_RELEASE_RECORD_LIST = BASE_RELEASE_V1 + "applications";
}
