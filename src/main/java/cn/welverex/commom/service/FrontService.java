/*
 * Runs as a foreground service with a minimal notification and, when it can be found, binds to the
 * push service resolved through ARouter. onStartCommand first resolves that service's intent. It
 * then posts the foreground notification, whose tap broadcasts to LaunchAppBroadcast, and binds if
 * no connection is live. mBound follows the connection callbacks, while mBindRequested records
 * that bindService returned true. onDestroy uses mBindRequested to decide whether to unbind, then
 * starts the push service directly before leaving the foreground.
 */
package cn.welverex.commom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.welverex.commom.receiver.LaunchAppBroadcast;
import cn.welverex.lzm.common.service.iservice.IGetuiPushService;
import cn.welverex.sdk.R;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 前台服务，锁住进程
 */
public class FrontService extends Service {

    private static final String TAG = FrontService.class.getSimpleName();

    /// 服务绑定
    private boolean mBound;
    /// bindService已调用且成功
    private boolean mBindRequested;
    /**
     * Set on a start command whenever the push-service lookup succeeds. onDestroy reuses it to
     * start that service.
     */
    private Intent mGetuiPushIntent;
    /**
     * The callbacks only flip mBound; the returned binder is not kept.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // 绑定成功
            mBound = true;
            Log.d(TAG, "mBound = " + mBound);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // 取消绑定
            mBound = false;
            Log.d(TAG, "mBound = " + mBound);
        }
    };

    /// 前台Notification
    private static final String CHANNEL_ID = "CHANNEL_ID";
    private static final String CHANNEL_NAME = "CN.WELVEREX.COMMON_FOREGROUND_CHANNEL";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 绑定个推Service
        IGetuiPushService getuiPushService = (IGetuiPushService) ARouter.getInstance().build("/basebiz/GetuiService").navigation();
        if (getuiPushService != null) {
            mGetuiPushIntent = new Intent(this, getuiPushService.getGetuiPushService());
            Log.d(TAG, "mGetuiPushIntent != null");
        }

        // 点击Notification后启动任务
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, (int) (System.currentTimeMillis() / 1000),
                new Intent(this, LaunchAppBroadcast.class), PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android8.0以上启动前台服务
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setContentText("中国储能大厦运行在后台")
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setOngoing(true);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }

            // Both branches use id 999, so repeated start commands replace the same foreground
            // notification.
            startForeground(999, builder.build());
        } else {
            Notification.Builder builder = new Notification.Builder(this);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setContentText("中国储能大厦运行在后台")
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis());

            startForeground(999, builder.build());
        }

        // Skipping the bind while mBound is true avoids a second connection on later start
        // commands.
        if (mGetuiPushIntent != null && !mBound) {
            Log.d(TAG, "bindService GetuiPushService");
            if (bindService(mGetuiPushIntent, mConnection, Context.BIND_AUTO_CREATE)) {
                mBindRequested = true;
            }
        }

        // Returns the Service default start result.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Unbinds only after a bindService call that returned true, because unbinding a connection
        // that was never bound throws IllegalArgumentException.
        if (mBindRequested) {
            Log.d(TAG, "unbindService GetuiPushService");
            unbindService(mConnection);
            mBound = false;
            mBindRequested = false;
        }
        if (mGetuiPushIntent != null) {
            Log.d(TAG, "startService GetuiPushService");
            try {
                // Starts the push service as a plain started service so it can keep running after
                // this one is gone. Newer Android versions can refuse background starts with
                // IllegalStateException, which is caught and logged.
                startService(mGetuiPushIntent);
            } catch (IllegalStateException e) {
                Log.e(TAG, e.getMessage());
            } catch (RuntimeException e) {
                Log.e(TAG, e.getMessage());
            }
        }

        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service does not support binding and returns a null binder.
        return null;
    }
}
