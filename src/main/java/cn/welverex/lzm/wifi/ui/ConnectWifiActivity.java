/*
 * Lets the user join or leave one named Wi-Fi network through WifiSDK and shows which of the two
 * applies. Each resume runs checkIsConnected, which needs location permission on Android 9 and
 * later and compares the current SSID with wifiName. On a match it sends a GET to the common
 * domain, and a 200 reply marks the screen connected. The one button reads isConnected: when it is
 * set, the button logs the stored phone out; otherwise it registers that phone and, in onResult,
 * logs in with the returned password. connected and disconnected are the only writers of
 * isConnected and the two labels.
 */
package cn.welverex.lzm.wifi.ui;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.eshore.wifisdk.WifiSDK;
import cn.eshore.wifisdk.WifiSDKResultListener;
import cn.welverex.commom.net.DomainManager;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.ui.dialog.LoadingDialog;
import cn.welverex.commom.util.PhoneInfoUtil;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.lzm.wifi.R;
import cn.welverex.lzm.wifi.receiver.WifiStateReceiver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/wifi/ConnectWifiActivity")
public class ConnectWifiActivity extends BaseActivity implements WifiSDKResultListener {

    /**
     * Bound by ConnectWifiActivity_ViewBinding. tvTip shows the state text, and tvConnect is the
     * single action button whose label follows that state.
     */
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    private LoadingDialog loadingDialog;

    private static final String TAG = ConnectWifiActivity.class.getSimpleName();
    private WifiSDK wifiSDK;
    private static final int REQ_PERMISSION = 0x11;
    private String appKey = "YOUR_APP_KEY";
    private String appSecret = "YOUR_APP_SECRET";
    private String phone;
    private String password;
    private WifiStateReceiver wifiStateReceiver;
    /**
     * Network name that both checkIsConnected and onClick look for in the current SSID.
     */
    private String wifiName = "CES-UFine";
    /**
     * Starts false, so the button takes the connect path until a successful probe or login calls
     * connected().
     */
    private boolean isConnected = false;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.activity_connect_wifi);
        // Tints the status bar with dark icons and fits it to the title bar view.
        ImmersionBar
                .with(this)
                .titleBar(titleBar.getResId())
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_connect_wifi;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so the receiver logs only while this
        // screen exists.
        wifiStateReceiver = new WifiStateReceiver();//实例化BroadcastReceiver
        IntentFilter intentFilter = new IntentFilter();//实例化过滤器并设置要过滤的广播
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//wifi开关动作
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//连接WIFI或断开WIFI时发射该广播
        registerReceiver(wifiStateReceiver, intentFilter);//注册广播接收器
        // The stored phone number, or an empty string if none was saved, is the account used for
        // register, login and logout.
        phone = (String) PreferenceMgr.get("phone", "");
        wifiSDK = new WifiSDK(this, appKey, appSecret);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkIsConnected();
    }


    @AfterPermissionGranted(REQ_PERMISSION)
    private void checkIsConnected() {
        String NEED_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
        //有些9.0手机没有返回ssid
        if (!EasyPermissions.hasPermissions(this, NEED_PERMISSION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                EasyPermissions.requestPermissions(this, getString(R.string.need_gps_get_wifi), REQ_PERMISSION, NEED_PERMISSION);
                // Returning leaves the labels as they were, and the annotated method runs again
                // once permission is granted.
                return;
            }
        }
        String connectedWifiNm = PhoneInfoUtil.getConnectWifiSsid();
        Log.d(TAG, "connectedWifiNm :" + connectedWifiNm);
        // Matching here is by substring, so an SSID with extra text around wifiName still counts;
        // anything else is shown as not connected, without a probe.
        if (TextUtils.isEmpty(connectedWifiNm) || !connectedWifiNm.contains(wifiName)) {
            disconnected();
            return;
        }
        // The dialog stays up until one of the two request callbacks closes it.
        loadingDialog = TipManager.showLoadingDialog(this, ResUtil.str(R.string.checking_wifi_connected));
        // 检查wifi是否已经连接
        OkGo.<String>get(DomainManager.getDomain())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialog.close();
                        // Only a 200 reply marks the screen connected; any other status leaves the
                        // labels unchanged.
                        if (response.code() == 200) {
                            connected();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (loadingDialog != null)
                            loadingDialog.close();
                        // Any request error counts as not connected.
                        disconnected();
                    }
                });
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick({R.id.tv_connect})
    protected void onClick(View v) {
        if (v.getId() == R.id.tv_connect) {
            // isConnected picks the action: logout when connected, otherwise the connect path
            // below.
            if (isConnected) {
                // The logout callback's success flag is not read; only the JSON code decides. Code
                // "0" shows the success dialog and resets the labels. Any other code, unparsable
                // text or a missing code key shows the failure dialog.
                wifiSDK.logout(phone, (success, result) -> {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "0":

                                TipManager.showDialog(ConnectWifiActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.disconnect_success));
                                disconnected();
                                break;
                            default:
                                disconnectFailed();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        disconnectFailed();
                    }


                });
                return;
            }

            // Off wifiName the dialog sends the user to the Wi-Fi settings and register does not run.
            // The SSID is matched as in checkIsConnected: the phone reports it in quotes.
            String connectedWifiNm = PhoneInfoUtil.getConnectWifiSsid();
            if (TextUtils.isEmpty(connectedWifiNm) || !connectedWifiNm.contains(wifiName)) {
                TipManager.showDialog(ConnectWifiActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.connect_wifi_in_settings), (dialog, which) -> {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }, (dialog, which) -> {
                    // The second listener finishes this screen, so the user leaves without
                    // connecting.
                    finish();
                });
                return;
            }
            // Registration answers asynchronously through onResult, which this activity
            // implements.
            wifiSDK.register(phone, "", "0", this);


        }
    }

    private void connected() {
        // SDK and network callbacks can arrive after the screen starts closing, and this guard
        // keeps them from touching its views then.
        if (isFinishing()) return;
        tvTip.setText(R.string.disconnect_wifi);
        tvConnect.setText(R.string.one_key_disconnect);
        isConnected = true;
    }

    private void disconnected() {
        if (isFinishing()) return;
        tvTip.setText(R.string.current_not_connect_wifi);
        tvConnect.setText(R.string.one_key_connect);
        isConnected = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initViews.
        unregisterReceiver(wifiStateReceiver);
    }

    /**
     * Handles the register result. A false success flag does nothing, so no dialog appears. With
     * code "0" the reply's password is kept in the field and passed to login with the same phone.
     * A login code of "0" marks the screen connected. Every other code, as well as unparsable JSON
     * or a missing password or code key, ends in connectFailed.
     */
    @Override
    public void onResult(boolean success, String res) {
        if (success) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                if (jsonObject.getString("code").equals("0")) {
                    password = jsonObject.getString("password");
                    wifiSDK.login(phone, password, "0", (success1, res1) -> {
                        try {
                            JSONObject jsonObject1 = new JSONObject(res1);
                            switch (jsonObject1.getString("code")) {
                                case "0":
                                    connected();
                                    break;
                                // These two codes take the same path as the default.
                                case "13014000":
                                case "13002000":
                                    connectFailed();
                                    break;
                                default:
                                    connectFailed();
                                    break;

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            connectFailed();
                        }
                    });
                } else {
                    connectFailed();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                connectFailed();
            }
        }
    }

    /**
     * Both failure dialogs share the finishing guard and change no labels or flags, so the prior
     * state stays on screen.
     */
    private void connectFailed() {
        if (isFinishing()) return;
        TipManager.showDialog(ConnectWifiActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.connect_wifi_failed));
    }

    private void disconnectFailed() {
        if (isFinishing()) return;
        TipManager.showDialog(ConnectWifiActivity.this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.disconnect_wifi_failed));
    }
}
