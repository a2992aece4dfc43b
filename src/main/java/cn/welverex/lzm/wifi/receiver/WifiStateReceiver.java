/*
 * Writes Wi-Fi and connectivity broadcasts to the log under the class tag and does nothing else:
 * it keeps no state and notifies no caller. onReceive tests the intent action against three
 * actions in turn, and an intent carries one action, so at most one block runs per broadcast. It
 * logs the radio on/off state, the Wi-Fi network state and a multi-line dump of the network info
 * through Timber.
 */
package cn.welverex.lzm.wifi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import timber.log.Timber;

/**
 * 广播接收者
 */
public class WifiStateReceiver extends BroadcastReceiver {

    private static final String TAG = WifiStateReceiver.class.getSimpleName();

    /**
     * Which of the three actions arrive depends on the filter the registering code supplies, and
     * ConnectWifiActivity asks for all three.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra reads as 0, which is the platform's WIFI_STATE_DISABLING value, so
            // it logs as disabling. WIFI_STATE_UNKNOWN reaches the default case and logs nothing.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLING:
                    Timber.tag(TAG).d("WIFI_STATE_DISABLING");
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    Timber.tag(TAG).d("WIFI_STATE_DISABLED");
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    Timber.tag(TAG).d("WIFI_STATE_ENABLING");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Timber.tag(TAG).d("WIFI_STATE_ENABLED");
                    break;
                default:
                    break;
            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The extra may be absent, so the cast and the state switch run only when it is
            // present.
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                switch (state) {
                    case CONNECTING:
                        Timber.tag(TAG).d("CONNECTING");
                        break;
                    case CONNECTED:
                        Timber.tag(TAG).d("CONNECTED");
                        break;
                    case SUSPENDED:
                        Timber.tag(TAG).d("SUSPENDED");
                        break;
                    case DISCONNECTING:
                        Timber.tag(TAG).d("DISCONNECTING");
                        break;
                    case DISCONNECTED:
                        Timber.tag(TAG).d("DISCONNECTED");
                        break;
                    case UNKNOWN:
                        Timber.tag(TAG).d("UNKNOWN");
                        break;
                    default:
                        break;
                }
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The same null check applies here, and the whole summary goes out as one log call
            // with its fields separated by newlines.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != info) {
                String tempInfo = "info.getTypeName() : " + info.getTypeName() + "\n";
                tempInfo += "getSubtypeName() : " + info.getSubtypeName() + "\n";
                tempInfo += "getState() : " + info.getState() + "\n";
                tempInfo += "getDetailedState() : " + info.getDetailedState().name() + "\n";
                tempInfo += "getDetailedState() : " + info.getExtraInfo() + "\n";
                tempInfo += "getType() : " + info.getType();
                Timber.tag(TAG).d(tempInfo);
            }
        }

    }
}
