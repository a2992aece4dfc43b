/*
 * Shared constants passed between screens: intent extra keys, request codes, and banner, shop and
 * goods-detail type codes. Callers pair a key with its value, so the same key string must be used
 * on the side that writes an extra and the side that reads it.
 */
package cn.welverex.commom.core;

/**
 * Description：定义公共的请求参数以及返回的码值
 */

public interface CodeHub {
    int FRAGMENT_FOOD_TYPE = 0x02;
    int FRAGMENT_MALL_TYPE = 0x01;
    /**
     * Same string as INTENT_KEY_ORDER_ID, so an extra put under either name is read by the other.
     */
    String INTENT_KEY_EXPRESS_ORDER_ID = "orderId";
    /**
     * Same value as REQ_AADDRESS_CODE and CONSTANTS_GOODS_DETAIL_FROM_MALL_SHOP (0x111, which is
     * 273), so a result handler can't tell these codes apart by value alone.
     */
    int REQ_ADDRESS_INFO = 0x111;

    String INTENT_KEY_SHOP_ID = "shopId";

    String INTENT_KEY_MENU_TITLE = "menu_title";

    String INTENT_KEY_MENU_ID = "menu_id";


    /**
     * 公告ID
     */
    String INTENT_KEY_ANNOUNCE_ID = "ANNOUNCEMENT_ID";
    String INTENT_KEY_MEETING_ROOM = "meeting_room";
    /**
     * Integer.MIN_VALUE, a value that none of the other int constants here take.
     */
    int REDUNDANT_PARAMS = Integer.MIN_VALUE;
    int REQ_AADDRESS_CODE = 0x111;


    // 新闻id参数
    String INTENT_KEY_PLATFORM_NEWS_ID = "INTENT_KEY_PLATFORM_NEWS_ID";
    String INTENT_KEY_PLATFORM_SERVICE_TITLE = "INTENT_KEY_PLATFORM_SERVICE_TITLE";
    String INTENT_KEY_PLATFORM_SERVICE_ID = "INTENT_KEY_PLATFORM_SERVICE_ID";

    int BANNER_TYPE_HALL = 0x01;
    int BANNER_TYPE_ENTERPRISE = 0x02;
    int BANNER_TYPE_MALL = 0x03;

    /**
     * 公用key开始**********************************
     * 活动详情URL的跳转
     */
    String INTENT_KEY_FEED_IMG_URL = "coverImg";
    String INTENT_KEY_FEED_TITLE = "title";
    String INTENT_KEY_FEED_ACTIVITY_URL = "url";
    String INTENT_KEY_FEED_ID = "feedId";
    /**
     * 公用key结束**********************************
     */

    String RENT_RECORD_ID = "RENT_RECORD_ID";
    /**
     * The key string differs from the constant's name, so readers must use this constant rather
     * than the name spelled out as text.
     */
    String PROPERTY_SERVICE_RECORD_ID = "SIGE_SERVICE_RECORD_ID";

    String APPLICATION_ID = "applicationId";

    String INTENT_KEY_EC_HOME_TYPE = "type";

    String MALL_FRAGMENT_BACK_VISIBLE = "mall_fragment_back_visible";

    /**
     * 活动ID
     */
    String INTENT_KEY_ACTIVITY_ID = "actId";
    String INTENT_KEY_ORDER_ID = "orderId";

    /**
     * 店铺类型
     */
    int SHOP_TYPE_HALL = 11;
    int SHOP_TYPE_MALL = 22;

    /**
     * Same string as INTENT_KEY_SHOP_GOODS_ID, so both constants name one extra.
     */
    String INTENT_KEY_GOODS_DETAIL_ID = "goodsId";
    String INTENT_KEY_GOODS_DETAIL_FROM = "from";
    String INTENT_KEY_SHOP_GOODS_ID = "goodsId";
    String INTENT_KEY_SHOP_TYPE = "shop_type";
    String INTENT_KEY_GOODS_DETAIL_ORIGINAL_URL = "originalUrl";
    int CONSTANTS_GOODS_DETAIL_FROM_HALL_SHOP = 0x222;
    int CONSTANTS_GOODS_DETAIL_FROM_OUT_OF_HALL = 0x444;
    int CONSTANTS_GOODS_DETAIL_FROM_MALL_SHOP = 0x111;
    int CONSTANTS_GOODS_DETAIL_FROM_OUT_OF_MALL = 0x333;

    int GOODS_DETAIL_SHOP_TYPE_MALL = 2;
    int GOODS_DETAIL_SHOP_TYPE_FOODS = 1;
    String INTENT_KEY_H5_PARAMS = "param";
    String INTENT_KEY_MSG_KIND = "msgKinds";
}
