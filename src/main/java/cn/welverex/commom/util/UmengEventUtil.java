/*
 * Sends analytics events to Umeng through MobclickAgent. The public string constants are event IDs
 * that callers pass as eventId or key. Depending on the method, an event goes out bare, with a
 * small string map of attributes, or with a numeric value. Some methods add the current user's id,
 * read from PreferenceMgr on each call, or "unknown" when no user is stored. No state is kept
 * beyond the constants.
 */
package cn.welverex.commom.util;

import android.app.Activity;
import android.content.Context;

import cn.welverex.commom.entity.UserInfo;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengEventUtil {
    /**
     * Each constant's value is the exact ID string sent to Umeng, so changing a value reports the
     * event under a different ID.
     */
    public static final String INDEX_AD = "app_index_slide_ad";//APP首页广告位
    public static final String MY_COUPONS = "my_coupons_entrance";//我的优惠券
    public static final String ACCESS_INDEX_AD = "access_index_ad";//门禁二维码广告位点击
    public static final String PROPRETY_SERVICE = "property_service_entrance";//物业服务入口
    public static final String MALL_ENTRANCE = "mall_entrance";//积分商城入口
    public static final String RENT_SERVICE_INDEX = "rent_service_index";//租房入口
    public static final String SURFING_ENTRANCE = "surfing_entrance";//高清认证入口
    public static final String B_SERVICE_LIST = "b_service_list";//B端服务/我要入驻
    public static final String DISCOVERY_INFO_LIST = "discovery_info_list";//发现模块（APP首页B端资讯列表）
    public static final String DISCOVERY_ACTIVITY_LIST = "discovery_activity_list";//发现模块（APP首页B端活动列表）
    public static final String DISCOVERY_INFO_DETAIL = "discovery_info_detail";//发现模块（B端发布资讯详情页）
    public static final String DISCOVERY_ACTIVITY_DETAIL = "discovery_activity_detail";//发现模块（B端发布活动详情页）
    public static final String HALL_GOODS_DETAIL = "mall_goods_detail";
    public static final String MALL_GOODS_LIST = "mall_goods_list";
    public static final String MALL_GOODS_ADD = "mall_goods_add_shop_cart";
    public static final String MALL_INDEX_GROUP = "mall_index_group";
    public static final String MALL_NAV_BAR = "mall_nav_bar";
    public static final String SHOP_GOODS_LIST = "shop_goods_list";
    public static final String SHOP_GOODS_DETAIL = "shop_goods_detail";
    public static final String SHOP_VIEW_TIME = "shop_view_time";
    public static final String PUSH_MESSAGE_LOOKOVER = "push_message_lookover";
    public static final String PUSH_MESSAGE_RECEIVE = "push_message_receive";
    public static final String APP_START_TIME = "app_start_time";
    public static final String ACCESS_ENTRANCE = "access_entrance";
    public static final String PARKING_ENTRANCE = "parking_entrance";
    public static final String JDG_ENTRANCE = "jdg_entrance";
    public static final String MALL_INDEX_AD = "mall_index_slide_ad";
    public static final String FOOD_INDEX_AD = "food_index_slide_ad";
    public static final String FOOD_INDEX_GROUP = "food_index_group";
    public static final String FOOD_ENTRANCE = "food_entrance";
    public static final String FOOD_GOODS_ADD = "food_goods_add_shop_cart";
    public static final String MEETING_ROOM_ENTRANCE = "meeting_room_entrance";
    public static final String ORDER_MAKE = "product_make_order";
    public static final String RENT_RECORDS_LIST = "rent_records_list";
    public static final String RENT_RECORDS_DETAILS = "rent_records_details";
    public static final String SHOPPING_CART = "shopping_cart";
    public static final String PRODUCT_DETAIL_TIME = "product_detail_time";
    public static final String QRCODE_GENERATION_TIME = "qr_code_generation_time";
    public static final String QRCODE_REGENERATION_TIME = "qr_code_regeneration_time";
    public static final String EXPRESS_ENTRANCE = "express_entrance";
    public static final String RENT_GOODS_CONFIRM = "rent_goods_confirm";
    public static final String RENT_GOODS_DETAILS = "rent_goods_details";
    public static final String ADMINISTRATION_SERVICE_ENTRANCE = "administration_service_entrance";//行政服务入口

    public static final String ADDRESS_BOOK_FUNTION = "address_book_funtion";//通讯录功能
    public static final String ID_CARD_VERIFICATION_FUNTION = "id_card_verification_funtion";//身份证验证功能
    public static final String COMPANY_VERIFICATION_FUNTION = "company_verification_funtion";//企业验证功能
    public static final String GOODS_PASS_ENTRANCE = "goods_pass_entrance";//货品安检-输入
    public static final String GOODS_PASS_WORK_TIME_TIP = "goods_pass_work_time_tip";//货品安检-工作时间提醒
    public static final String GOODS_PASS_VIEW_PHOTO = "goods_pass_view_photo";//货品安检-拍照取证
    public static final String GOODS_PASS_SHOW_NOTICE = "goods_pass_show_notice";//货品安检-物业公告
    public static final String GOODS_PASS_UPLOAD_PHOTO = "goods_pass_upload_photo";//货品安检-上传物品照片
    public static final String GOODS_PASS_DELETE_DETAILS = "goods_pass_delete_details";//货品安检-删除(明细)
    public static final String GOODS_PASS_ADD_DETAILS = "goods_pass_add_details";//货品安检-(明细)新增物品
    public static final String GOODS_PASS_SUBMIT_APPLY = "goods_pass_submit_apply";//货品安检-提交申请
    public static final String GOODS_PASS_APPLICATION_DETAILS = "goods_pass_application_details";//货品安检-详情(申请记录)
    public static final String GOODS_PASS_APPLICATION_RECORDS = "goods_pass_application_records";//货品安检-申请记录
    public static final String GOODS_PASS_REFUSE = "goods_pass_refuse";//货品安检-拒绝
    public static final String GOODS_PASS_APPROVE = "goods_pass_approve";//货品安检-通过
    public static final String GOODS_PASS_REFUSE_CONFIRM = "goods_pass_refuse_confirm";//货品安检-确认拒绝
    public static final String GOODS_PASS_APPROVE_CONFIRM = "goods_pass_approve_confirm";//货品安检-确认通过
    public static final String GOODS_PASS_APPLICATION_REEDIT = "goods_pass_application_reedit";//货品安检-重新编辑
    public static final String GOODS_PASS_APPLICATION_EXPIRED = "goods_pass_application_expired";//货品安检-重提申请过期

    private static final String FROM = "from";
    /**
     * Attribute key used by both onEventValue overloads.
     */
    private static final String DATA_ID = "dataId";


    private static final String TAG=UmengEventUtil.class.getSimpleName();

    /**
     * @param context
     * @param eventId  事件id
     * @param location 位置,从0开始数.
     */
    public static void onViewClick(Context context, String eventId, int location) {
        // The location is sent as a string under "bannerView", so location 2 sends {bannerView:
        // "2"}.
        HashMap<String, String> map = new HashMap<>();
        map.put("bannerView", String.valueOf(location));
        MobclickAgent.onEvent(context, eventId, map);
    }

    /**
     * @param context
     * @param eventId
     */
    public static void onEventCount(Context context, String eventId) {
        // Counts one occurrence with no attributes.
        MobclickAgent.onEvent(context, eventId);
    }
    public static void onClick(Activity context, String key, String value) {
        // The value goes as the event's label string, not in an attribute map.
        MobclickAgent.onEvent(context, key,value);
    }
    /**
     * The Activity and Context overloads make the same call; the one used depends on the
     * argument's static type.
     */
    public static void onClick(Activity context, String key) {
        MobclickAgent.onEvent(context, key);
    }
    public static void onClick(Context context, String key) {
        MobclickAgent.onEvent(context, key);
    }
    public static void onClick(Activity context, String key, Map<String, String> params) {
        // The caller's map is sent unchanged as the event's attributes.
        MobclickAgent.onEvent(context, key,params);
    }
    /**
     * Sends the tab index as "view" plus the user id. For tab 1 and a user whose id is 42, the map
     * is {view: "1", userId: "42"}.
     */
    public static void onClickPushMessage(Context context, String input,int tab){
        Map<String,String> map=new HashMap<>();
        map.put("view",String.valueOf(tab));
        UserInfo user=PreferenceMgr.getUserInfo();
        map.put("userId",user!=null?(user.getId()+""):"unknown");
        MobclickAgent.onEvent(context, input,map);
    }
    /**
     * "view" is always the literal "view", so only userId varies between calls.
     */
    public static void onClickAndUserId(Context context, String input){
        Map<String,String> map=new HashMap<>();
        map.put("view","view");
        UserInfo user=PreferenceMgr.getUserInfo();
        map.put("userId",user!=null?(user.getId()+""):"unknown");
        MobclickAgent.onEvent(context, input,map);
    }
    /**
     * Sends a numeric-value event with the same view and userId attributes. The cast to int keeps
     * the low 32 bits, so a time above Integer.MAX_VALUE wraps.
     */
    public static void onTimeEvent(Context context,String key,long time){
        Map<String,String> map=new HashMap<>();
        map.put("view","view");
        UserInfo user=PreferenceMgr.getUserInfo();
        map.put("userId",user!=null?(user.getId()+""):"unknown");
        MobclickAgent.onEventValue(context,key,map,(int)time);
    }

    /**
     * The number is turned into a string attribute, so 7 sends {dataId: "7"}. It goes through
     * onEvent, not as a numeric event value.
     */
    public static void onEventValue(Context context,String key,int value){
        HashMap<String, String> map = new HashMap<>();
        map.put(DATA_ID, String.valueOf(value));
        MobclickAgent.onEvent(context, key,map);
    }

    /**
     * Same as the int overload, but the string is stored under dataId as given.
     */
    public static void onEventValue(Context context,String key,String value){
        HashMap<String, String> map = new HashMap<>();
        map.put(DATA_ID, value);
        MobclickAgent.onEvent(context, key,map);
    }

}
