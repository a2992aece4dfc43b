/*
 * Handles push SDK callbacks, logging each one and forwarding it as a GetuiEvent on the default
 * EventBus. Pass-through payloads are parsed as a JSON PushMessage, cached as unread through
 * PushMsgManager, flagged as new for their kinds and announced with a BaseEvent. Each is then
 * shown as a notification whose tap sends a broadcast to NotificationBroadcastReceiver. The
 * notification's sound and vibration come from saved preferences, and the static isOnline field
 * mirrors the last reported online state.
 */
package cn.welverex.basebiz.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.bean.BaseEvent;
import cn.welverex.basebiz.event.GetuiEvent;
import cn.welverex.basebiz.util.L;
import cn.welverex.commom.entity.PushMessage;
import cn.welverex.commom.receiver.NotificationBroadcastReceiver;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.PushMsgManager;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GetuiIntentService extends GTIntentService {

    /**
     * Id of the last channel created; it is set only on Android O and later.
     */
    private String channelId;
    /**
     * One Gson instance is reused for every payload.
     */
    private Gson gson;

    /**
     * Id of the last posted notification, derived from the clock.
     */
    private int notifyId = 0;

    public GetuiIntentService() {
        gson = new Gson();
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        L.e(TAG, "onReceiveServicePid -> pid = " + pid);
        EventBus.getDefault().post(new GetuiEvent("获取到pid", "" + pid));
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Payload bytes are decoded with the platform default charset.
        String data = new String(msg.getPayload());
        L.e(TAG, "onReceiveMessageData -> msg = " + data);
        EventBus.getDefault().post(new GetuiEvent("获取到msg", data));
        // Any failure here is only printed and no notification is shown; this includes malformed
        // JSON and an empty payload, for which Gson yields null. The GetuiEvent above has already
        // been posted by then.
        try {
            PushMessage message = gson.fromJson(data, PushMessage.class);
            // The message is stamped unread with its arrival time before caching.
            message.setRead(false);
            message.setCurrentTime(System.currentTimeMillis());
            PushMsgManager.putMsg(message); // 缓存消息
            PushMsgManager.setHasNewMsg(message.getKinds(), true);
            // Posted after caching so subscribers that read PushMsgManager see the new message.
            EventBus.getDefault().post(new BaseEvent<>("getui"));
            Intent intent = new Intent(GetuiIntentService.this, NotificationBroadcastReceiver.class);
            intent.setAction("notification_clicked");
            intent.putExtra("type", 0);
            intent.putExtra("PushMessage", message);
            // The request code is the truncated current time, so messages get separate
            // PendingIntents instead of one replacing another's extras; FLAG_UPDATE_CURRENT only
            // matters if two codes collide.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(GetuiIntentService.this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            notification(context, message, pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void notification(Context context, PushMessage message, PendingIntent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // Defaults when unset: no sound, vibration on.
        boolean sound = (boolean) PreferenceMgr.get("notify_sound", false);
        boolean vibrate = (boolean) PreferenceMgr.get("notify_vibrate", true);
        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id encodes both settings; for example, sound off and vibrate on gives
            // "com.lzm.channel_01". A separate channel per combination is needed because
            // recreating an existing channel id does not change its sound or vibration.
            channelId = "com.lzm.channel_" + (sound ? 1 : 0) + (vibrate ? 1 : 0);
            NotificationChannel channel = new NotificationChannel(channelId, "消息通知",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(vibrate);
            if (vibrate) {
                // The pattern alternates off and on times in milliseconds: wait 1000, vibrate 500,
                // wait 2000.
                channel.setVibrationPattern(new long[]{1000, 500, 2000});
            } else {
                channel.setVibrationPattern(null);
            }

            if (sound) {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                channel.setSound(null, null);
            }

            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(context, channelId);
        } else {

            // Before O the channel id is ignored, so none is given.
            builder = new NotificationCompat.Builder(context, null);
        }

        L.e(TAG, "onReceiveMessageData -> sound = " + sound + "## vibrate = " + vibrate);
        builder.setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // These defaults only steer sound and vibration on devices before O; from O on, the
        // channel settings apply.
        if (sound && vibrate) {
            notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        } else if (sound) {
            notification.defaults = Notification.DEFAULT_SOUND;
        } else if (vibrate) {
            notification.defaults = Notification.DEFAULT_VIBRATE;
        }

        // The millisecond time is truncated to int, so each message normally gets its own
        // notification rather than replacing the previous one.
        notifyId = Long.valueOf(System.currentTimeMillis()).intValue();
        // This assignment replaces any flags the builder set; the notification is dismissed when
        // tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notifyId, notification);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        L.e(TAG, "onReceiveClientId -> clientid = " + clientid);
        EventBus.getDefault().post(new GetuiEvent("获取到cid", clientid));
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // Static, so other code can read the push connection state without a service instance.
        isOnline = online;
        L.e(TAG, "onReceiveOnlineState -> online = " + online);
        EventBus.getDefault().post(new GetuiEvent("在线状态", "" + online));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        L.e(TAG, "onReceiveCommandResult -> cmdMessage = " + cmdMessage.getAction());
        EventBus.getDefault().post(new GetuiEvent("指令消息", cmdMessage.toString()));
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        L.e(TAG, "onNotificationMessageArrived -> msg = " + msg.getContent());
        EventBus.getDefault().post(new GetuiEvent("通知消息", msg.getTitle() + ":" + msg.getContent()));

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        L.e(TAG, "onNotificationMessageClicked -> msg = " + msg.getTitle());
        EventBus.getDefault().post(new GetuiEvent("通知消息点击", msg.getTitle()));

    }

    public static boolean isOnline = false;
}
