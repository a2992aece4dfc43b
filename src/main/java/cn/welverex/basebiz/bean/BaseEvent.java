/*
 * Generic event that pairs an action key with an optional payload of type T. Senders pick one of
 * the ACT_ constants, such as the payment, navigation, page-reload or refresh keys, and receivers
 * compare getAction against it. The no-argument and action-only constructors leave data null, so a
 * receiver must not assume a payload exists.
 */
package cn.welverex.basebiz.bean;

public class BaseEvent<T> {

    public static final String ACT_GETUI = "getui";//getui通知

    public static final String ACT_PAY_ALI = "payAli";//支付宝支付
    public static final String ACT_PAY_WECHAT = "payWechat";//微信支付
    public static final String ACT_HOME_UNION = "homeUnion";//回到首页
    public static final String ACT_ACTIVITY_FINISH = "activityFinish";//关闭1个activity
    public static final String ACT_EXPRESS_CANCEL = "expressCancel";//物流已取消
    public static final String ACT_BROWSER_LOAD_URL = "browserLoadUrl";//当前页面重新加载指定url
    public static final String ACT_PROPERTY_ADD = "propertyAdd";


    public static final String ACT_UI_ACT_TOPIC_NUM = "actUi_actTopicNum";
    public static final String ACT_UI_ACT_TOPIC = "actUi_actTopic";//发布成功后刷新"发现"界面

    /**
     * Nothing here checks that the value is one of the ACT_ constants; any string is accepted.
     */
    private String action;
    private T data;

    public BaseEvent(String action, T data) {
        this.action = action;
        this.data = data;
    }

    public BaseEvent() {
    }

    public BaseEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
