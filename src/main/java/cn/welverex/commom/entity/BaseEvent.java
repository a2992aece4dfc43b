/*
 * Carries an action name with an optional payload of any type, plus the string constants used as
 * action names.
 */
package cn.welverex.commom.entity;

public class BaseEvent<T> {
    private String action;
    private T data;

    public BaseEvent(String action, T data) {
        this.action = action;
        this.data = data;
    }

    /**
     * Both fields stay null until they are set.
     */
    public BaseEvent() {
    }

    /**
     * data stays null with this constructor.
     */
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

    /**
     * Every action value in this class is distinct, so an event's action string identifies exactly
     * one constant. A new constant needs a value that is not already used.
     */
    public static final String ACT_GETUI = "getui";
    public static final String ACT_BROWSER_LOAD_URL = "browserLoadUrl";

    // 通讯效率改变
    public static final String ACT_UI_ACT_TOPIC ="actUi_actTopic";

    // 通讯效率话题被点赞
    public static final String ACT_UI_ACT_TOPIC_NUM ="actUi_actTopicNum";

    public static final String ACT_PAY_WECHAT ="payWechat";
    public static final String ACT_PAY_ALI = "payAli";
    public static final String ACT_HOME_UNION="homeUnion";
    // 通讯：关闭界面
    public static final String ACT_ACTIVITY_FINISH ="activityFinish";

    public static final String ACT_EXPRESS_CANCEL ="expressCancel";

    public static final String ACT_PROPERTY_ADD ="propertyAdd";

    public static final String HOME_SERVICE_ICON ="home_service_icon";

    //首页未读消息数量
    public static final String REQ_UN_READ_MSG = "req_un_read_msg";

    //新增未读评论
    public static final String NEW_COMMENT_NOTIFY = "new_comment_notify";
    //去除评论
    public static final String NEW_COMMENT_DELETE = "new_comment_delete";

}
