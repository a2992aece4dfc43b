/*
 * Handles notification taps that carry a PushMessage extra. onReceive checks the intent, reports
 * the click, marks the message read and stores it through PushMsgManager. It then calls jump,
 * which picks a destination page from the message's type and kinds and opens it with
 * Utils.navigation. jumpDetail is the public static route for detail messages: it converts the
 * message into a JumpEntity and hands it to RouterJumpUtil.
 */
package cn.welverex.commom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.welverex.commom.core.ActivityLifecycleCallbacksImpl;
import cn.welverex.commom.entity.JumpEntity;
import cn.welverex.commom.entity.PushMessage;
import cn.welverex.commom.util.JumpEntityTransformUtil;
import cn.welverex.commom.util.PushMsgManager;
import cn.welverex.commom.util.RouterJumpUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.iservice.IMainActivityService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.ArmsUtils;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    public static final String TYPE = "type"; // 类型

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        final PushMessage pushMessage = (PushMessage) intent.getSerializableExtra("PushMessage");
        int Type = intent.getIntExtra(TYPE, -1);
        // A missing TYPE extra reads as -1, so only intents that explicitly carry 0 pass. A
        // missing action or missing PushMessage also ends handling without any feedback.
        if (action == null || pushMessage == null || Type != 0) {
            return;
        }

        // The service is looked up only to check that it exists. If the lookup returns null, a
        // snackbar is shown and no page opens.
        IMainActivityService navigation = (IMainActivityService) ARouter.getInstance().build("/common/MainActivityService").navigation();
        if (navigation == null) {
            ArmsUtils.snackbarText("获取MainActivity失败，未能跳转页面");
            return;
        }

        if (action.equals("notification_clicked")) { // 点击通知栏
            UmengEventUtil.onClickPushMessage(context, "push_message_lookover", pushMessage.getType());
            // The read flag is set before putMsg, so the object passed to it already carries it.
            pushMessage.setRead(true);
            PushMsgManager.putMsg(pushMessage);

            jump(context, pushMessage);
        }
    }

    /**
     * The checks run in order and the first match wins: type 2, kinds 4, type 16, type 17, kinds
     * 1, kinds 2, then the message center. For example, a message with type 2 and kinds 4 opens
     * order details and never reaches jumpDetail.
     */
    public void jump(Context context, PushMessage pushMessage) {

        // With no activity alive, MainActivity is opened before the target page.
        if (ActivityLifecycleCallbacksImpl.activityCount == 0) {
            Utils.navigation(context, "/common/MainActivity");
        }

        if (pushMessage.getType() == 2) {  // 订单消息跳转
            Utils.navigation(context, "/ec/OrderDetailActivity", "orderId", pushMessage.getOrderId(),
                    "isLunchPay", false);
        } else if (pushMessage.getKinds() == 4) { // 消息跳转
            jumpDetail(context, pushMessage);
        } else if (pushMessage.getType() == 16) {   // 用户认证
            Utils.navigation(context, "/basebiz/UserAuthActivity", "message", pushMessage);
        } else if (pushMessage.getType() == 17) {   // 核销认证
            Utils.navigation(context, "/basebiz/VerifyVisitActivity", "message", pushMessage);
        } else if (pushMessage.getKinds() == 1) {
            Utils.navigation(context, "/basebiz/MsgListActivity", "msgKinds", 1);
        } else if (pushMessage.getKinds() == 2) {
            Utils.navigation(context, "/basebiz/MsgListActivity", "msgKinds", 2);
        } else {
            Utils.navigation(context, "/basebiz/MsgCenterActivity");
        }
    }

    /**
     * A null message falls back to the message center. Otherwise the message becomes a
     * BannerInfoEntity, then a JumpEntity, whose jump code selects the route.
     */
    public static void jumpDetail(Context context, PushMessage pushMessage) {
        if (null == pushMessage) {
            Utils.navigation(context, "/basebiz/MsgCenterActivity");
            return;
        }
        BannerInfoEntity bannerInfo = pushMessage.toBannerInfo();
        JumpEntity jumpEntity = JumpEntityTransformUtil.INSTANCE.onTransformUtils(bannerInfo);
        RouterJumpUtil.INSTANCE.onJump(context, jumpEntity.getJumpCode(), jumpEntity);
    }
}
