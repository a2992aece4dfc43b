/*
 * Builds a debug screen of grouped list rows. The rows open any H5 page, list module versions with
 * build dates, and switch, add or reset the API server address; the screen also shows the push
 * client ID and the APK hash read by RobustApkHashUtils, jumps by a numeric route code, and
 * handles scanned QR commands. Server addresses live in preferences: "server_address" holds the
 * current one and "custom_add_address" holds user-added ones joined by "Z#Z". address() merges
 * those with a built-in list on every call. After a change, initAddressInfo() removes and rebuilds
 * the network section so its summary row rereads the preference.
 */
package cn.welverex.commom.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.welverex.commom.entity.JumpEntity;
import cn.welverex.commom.net.DomainManager;
import cn.welverex.commom.ui.lab.ScanCodeActivity;
import cn.welverex.commom.ui.lab.preview.PreviewListActivity;
import cn.welverex.commom.util.BrowserModule;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ModuleInfoUtil;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.RouterJumpUtil;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.ToastUtils;
import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.sdk.R;

import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.jess.arms.utils.ArmsUtils;
import com.meituan.robust.RobustApkHashUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LabActivity extends BaseActivity {

    /**
     * Value that the "cmd" field of scanned QR JSON must equal for onActivityResult to open the
     * preview list.
     */
    private static final String CMD_VV_PREVIEW = "vv_preview";

    /**
     * Request code passed to startActivityForResult for the scanner and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_QR_CODE = 0x0111;

    /**
     * Starts this screen with an explicit intent; no extras are passed or read.
     */
    public static void lunch(Context context) {
        context.startActivity(new Intent(context, LabActivity.class));
    }

    /**
     * Row height in pixels: 60dp converted in initViews and used by the module rows and the
     * network summary row.
     */
    private int itemHeight;

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setHasReturn(true);
        titleBar.setTitle(R.string.title_activity_lab);
        // Applies the status bar colour and dark icons, passing the title bar's view id so the
        // library can place the bar relative to it.
        ImmersionBar.with(this)
                .titleBar(titleBar.getResId())
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_lab;
    }

    QMUIGroupListView lvModules;
    TextView tvGetuiInfo;

    @Override
    protected void initViews() {
        // Must run before any rows are built, because createItemView below reads itemHeight.
        itemHeight = DisplayUtil.dip2px(this, 60f);

        // Looked up only when not already assigned.
        if (lvModules == null) {
            lvModules = findViewById(R.id.lv_modules);
        }
        tvGetuiInfo = findViewById(R.id.tv_getui_info);
        mApkHashTv = findViewById(R.id.apk_hash_tv);

        tvGetuiInfo.setMovementMethod(new ScrollingMovementMethod());
        tvGetuiInfo.setOnClickListener(this::onClick);
        findViewById(R.id.tv_preview_vv).setOnClickListener(this::onClick);
        mEtJumpCode = findViewById(R.id.et_jump_code);
        mEtJumpParam = findViewById(R.id.et_jump_param);
        mBtnJump = findViewById(R.id.btn_jump);

        // The push client ID is read once and cached in gtInfo; copyGetuiCID copies this cached
        // value, not a fresh one.
        gtInfo = PushManager.getInstance().getClientid(this);
        tvGetuiInfo.setText("个推CID:" + gtInfo);

        QMUIGroupListView.Section section = QMUIGroupListView.newSection(this)
                .setTitle("H5调试");
        section.addItemView(lvModules.createItemView("打开地址"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(LabActivity.this);
                builder.setInputType(InputType.TYPE_CLASS_TEXT)
                        .setTitle("h5页面地址")
                        .setPlaceholder("例：https://app-a.staging.example/")
                        .addAction("取消", (dialog, i1) -> dialog.dismiss())
                        .addAction("确认", (dialog, index) -> {
                            etH5Url = builder.getEditText();
                            String address = etH5Url.getText().toString().trim();
                            // Accepts any non-empty text that contains "http" anywhere; anything
                            // else only shows a snackbar.
                            if (!TextUtils.isEmpty(address) && address.contains("http")) {
                                BrowserModule.lunch(address, "web调试");
                            } else {
                                ArmsUtils.snackbarText("看起来地址不太正确啊");
                            }
                        })
                        .show();
            }
        });
        section.addTo(lvModules);

        section = QMUIGroupListView.newSection(LabActivity.this).setTitle("模块详情");
        // Each module becomes one read-only row with a null click listener, titled by module name
        // and showing version and build date.
        List<VersionInfo> versionInfos = ModuleInfoUtil.getModuleInfo();
        for (VersionInfo info : versionInfos) {
            String key0 = info.getModuleName();
            // The stored build time is multiplied by 43,200,000 ms before formatting, so a value
            // of 2 becomes 86,400,000 ms from the epoch.
            String time = StringUtil.formatTime(info.getBuildTime() * 12 * 60 * 60 * 1000L, "yyyy年MM月dd日");
            String value0 = String.format("版本号：%s   构建日期：%s", info.getVerName(), time);
            section.addItemView(lvModules.createItemView(null, key0, value0,
                    0, 0, itemHeight), null);
        }
        section.addTo(lvModules);
        initAddressInfo();

        // The hash is read on an io thread and delivered on the main thread; an empty hash becomes
        // an error whose message is shown in the hash view. The subscription is held in
        // mDisposable so onDestroy can drop it.
        mDisposable.add(Single.create((SingleOnSubscribe<String>) emitter -> {
            String apkHash = RobustApkHashUtils.readRobustApkHash(this);
            if (!TextUtils.isEmpty(apkHash)) {
                emitter.onSuccess(apkHash);
            } else {
                emitter.onError(new Throwable("获取不到ApkHash"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        mApkHashTv.setText(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mApkHashTv.setText(e.getMessage());
                    }
                }));

        mApkHashTv.setOnLongClickListener(v -> {
            // Failure is detected by comparing the shown text with the error message emitted
            // above, so the two strings must stay identical. Returning false leaves the long click
            // unconsumed.
            if (TextUtils.isEmpty(mApkHashTv.getText().toString()) || mApkHashTv.getText().toString().equals("获取不到ApkHash")) {
                ArmsUtils.snackbarText("ApkHash复制失败");
            } else {
                copyApkHash(mApkHashTv.getText().toString());
            }
            return false;
        });

        // Empty input shows a toast; text that is not an integer, such as "12a", shows a different
        // toast and returns. Otherwise a JumpEntity carrying only the id is routed.
        mBtnJump.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mEtJumpCode.getText().toString().trim())) {
                int id;
                try {
                    id = Integer.parseInt(mEtJumpCode.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.show(LabActivity.this, "跳转码格式不正确", 0);
                    return;
                }
                JumpEntity jump = new JumpEntity();
                jump.setId(id);
                RouterJumpUtil.INSTANCE.onJump(LabActivity.this, id, jump);
            } else {
                ToastUtils.show(LabActivity.this, "跳转码不能为空", 0);
            }
        });
    }

    private TextView mApkHashTv;
    Button mBtnJump;
    EditText mEtJumpCode;
    EditText mEtJumpParam;

    EditText etH5Url;
    private EditText etAddress;
    /**
     * Reused buffer that address() clears and refills on every call.
     */
    private List<String> addressList = new ArrayList<>();

    /**
     * Appends a new network section each time it runs, so callers remove the old section first to
     * avoid a second copy.
     */
    private void initAddressInfo() {
        QMUIGroupListView.Section network = QMUIGroupListView.newSection(LabActivity.this).setTitle("网络环境");
        // The summary shows the stored "server_address", or DomainManager.getDomain() when nothing
        // is stored. Tapping opens a checkable list built from address().
        network.addItemView(lvModules.createItemView(ResUtil.drawable(R.mipmap.ic_internet), "当前使用", (String) PreferenceMgr.get("server_address", DomainManager.getDomain()), QMUICommonListItemView.VERTICAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, itemHeight), v -> new QMUIDialog.CheckableDialogBuilder(LabActivity.this)
                .addItems(address(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // address() is rebuilt on every call, so "which" indexes the same list the
                        // dialog showed as long as the custom addresses have not changed in
                        // between.
                        PreferenceMgr.put("server_address", address()[which]);
                        // The section is rebuilt rather than edited so the summary row picks up
                        // the newly saved address.
                        network.removeFrom(lvModules);
                        initAddressInfo();
                        // Repoints requests registered under the domain key "api_base_url" at the
                        // chosen address while the app runs.
                        RetrofitUrlManager.getInstance().putDomain("api_base_url", address()[which]);
                        ArmsUtils.snackbarText("地址已替换为：" + address()[which]);
                        dialog.dismiss();
                    }
                })
                .setCheckedIndex(getSelectedIndex())
                .show());
        // A saved address is not added to this section; it appears the next time the selection
        // dialog opens, because address() rereads the preference.
        network.addItemView(lvModules.createItemView("添加地址"), v -> {
            final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(LabActivity.this);
            builder.setInputType(InputType.TYPE_CLASS_TEXT)
                    .setTitle("地址")
                    .setPlaceholder("例：https://app-a.staging.example/")
                    .addAction("取消", (dialog, i) -> dialog.dismiss())
                    .addAction("确认", (dialog, i) -> {
                        etAddress = builder.getEditText();
                        String address = etAddress.getText().toString().trim();
                        if (!TextUtils.isEmpty(address) && address.contains("http")) {
                            // A trailing slash is added so the entry has the same form as the
                            // built-in addresses, which all end in "/".
                            if (!address.endsWith("/")) {
                                address = address + "/";
                            }
                            String customAddress = (String) PreferenceMgr.get("custom_add_address", "");
                            if (TextUtils.isEmpty(customAddress)) {
                                PreferenceMgr.put("custom_add_address", address);
                            } else {
                                // Entries are joined with "Z#Z": an existing "A/" plus a new "B/"
                                // is stored as "A/Z#ZB/". Duplicates are not filtered.
                                PreferenceMgr.put("custom_add_address", customAddress + "Z#Z" + address);
                            }
                            ArmsUtils.snackbarText("保存成功");
                            dialog.dismiss();
                        } else {
                            ArmsUtils.snackbarText("看起来地址不太正确啊");
                        }
                    })
                    .show();
        });
        network.addItemView(lvModules.createItemView("重置地址"), v -> {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(LabActivity.this)
                    .setMessage("确定重置地址吗？")
                    .addAction("取消", (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction("确定",
                            (dialog, index) -> {
                                // Stores the default domain as the current address, then rebuilds
                                // the section so the summary shows it.
                                PreferenceMgr.put("server_address", DomainManager.getDomain());
                                QMUIGroupListView qmuiGroupListView = lvModules;
                                network.removeFrom(qmuiGroupListView);
                                initAddressInfo();
                                dialog.dismiss();
                            });

            builder.show();
        });

        network.addTo(lvModules);
    }

    /**
     * Custom addresses come first, in the order they were saved, followed by four built-in ones
     * chosen by package name. An unknown package gets only the custom entries, and with none saved
     * the array is empty.
     */
    private String[] address() {
        addressList.clear();
        String customAdds = (String) PreferenceMgr.get("custom_add_address", "");
        if (!TextUtils.isEmpty(customAdds)) {
            addressList.addAll(Arrays.asList(customAdds.split("Z#Z")));
        }
        switch (getPackageName()) {
            case "cn.welverex.lzm":
                addressList.add("https://app-a.prod.example/");
                addressList.add("https://app-a.staging.example/");
                addressList.add("http://test.example:8000/");
                addressList.add("http://dev.example:7000/");
                break;
            case "cn.welverex.dabaihui":
                addressList.add("https://app-b.prod.example/");
                addressList.add("https://app-b.staging.example/");
                addressList.add("http://test-b.example:9080/");
                addressList.add("http://dev-b.example:9080/");
                break;
            case "cn.welverex.yunlihui":
                addressList.add("http://app-c.prod.example/");
                addressList.add("https://app-c.staging.example/");
                addressList.add("http://test.example:8001/");
                addressList.add("http://dev.example:7001/");
                break;
        }
        return addressList.toArray(new String[0]);
    }

    /**
     * Returns the index of the first exact string match with the stored address. With no match it
     * returns 0, so the first entry is shown as checked.
     */
    private int getSelectedIndex() {
        String[] address = address();
        String current = (String) PreferenceMgr.get("server_address", DomainManager.getDomain());
        for (int i = 0; i < address.length; i++) {
            if (current.equals(address[i])) {
                return i;
            }
        }
        return 0;
    }

    String gtInfo;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Shared click handler, wired to the preview row (opens the scanner for a result) and to the
     * push ID text (copies it).
     */
    protected void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_preview_vv) {
            startActivityForResult(new Intent(this, ScanCodeActivity.class), REQUEST_QR_CODE);
        } else if (id == R.id.tv_getui_info) {
            copyGetuiCID();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending hash read, so its callback cannot write to the views after
        // the screen is destroyed.
        mDisposable.clear();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and request codes other than the scanner's are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_QR_CODE:
                    Bundle bundle = data.getExtras();
                    // The result string is handled only when the result type equals the constant
                    // checked here.
                    if (bundle.getInt("result_type") == 0x11111) {
                        String result = bundle.getString("result_string");
                        Log.d(TAG, "扫描信息 = " + result);
                        try {
                            // Malformed JSON, or a missing "url" that makes getString throw, is
                            // caught and shown as an unrecognised command. A missing "cmd" makes
                            // optString return "", which matches no case, so nothing happens.
                            JSONObject scanResult = new JSONObject(result);
                            String cmd = scanResult.optString("cmd");
                            switch (cmd) {
                                case CMD_VV_PREVIEW:
                                    String url = scanResult.getString("url");
                                    Intent purchase = new Intent(this, PreviewListActivity.class);
                                    purchase.putExtra("url", url);
                                    startActivity(purchase);
                                    break;
                            }
                        } catch (Exception e) {
                            ArmsUtils.snackbarText("未识别到有效指令");
                            return;
                        }

                    }
                    break;
            }
        }
    }

    private void copyGetuiCID() {
        // The cached client ID from initViews is placed on the clipboard under the label "Label".
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", gtInfo));
        ArmsUtils.snackbarText("个推CID已复制");
    }

    /**
     * The snackbar confirming the copy appears only when a clipboard service was returned.
     */
    private void copyApkHash(String hash) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData label = ClipData.newPlainText("Label", hash);
        if (cm != null) {
            cm.setPrimaryClip(label);
            ArmsUtils.snackbarText("ApkHash已复制");
        }
    }
}
