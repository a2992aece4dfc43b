/*
 * Hosts a progress-bar web view that shows either a URL or an inline HTML string described by a
 * BrowserParam argument, with a failure panel shown instead when nothing can load. initViews reads
 * the argument and configures the view once: JavaScript, caching by needCache, a JS bridge and two
 * clients. The WebViewClient diverts tel links to a phone call and welverex links to
 * WebJavaBridge. The WebChromeClient drives the progress bar and passes titles to the host through
 * OnBrowserListener. The activity drives back navigation through canGoBack and sends new URLs as
 * browserLoadUrl events.
 */
package cn.welverex.web.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.PhoneInfoUtil;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.TipManager;
import cn.welverex.lzm.common.service.entity.BrowserParam;
import cn.welverex.web.R;
import cn.welverex.web.R2;
import cn.welverex.web.service.JsInterface;
import cn.welverex.web.service.WebAppInterface;
import cn.welverex.web.service.WebJavaBridge;
import cn.welverex.web.widget.ProgressWebView;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.essentials.Base64;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserFragment extends BaseFragment {
    /**
     * Set from the fragment arguments in initViews; every load and cache decision reads it, so
     * nothing using it may run before initViews.
     */
    private BrowserParam mBrowserParam;
    @BindView(R2.id.pwv_browser)
    ProgressWebView mPwvBrowser;
    @BindView(R2.id.rl_load_failure)
    RelativeLayout mRlLoadFailure;
    @BindView(R2.id.tv_load_failure)
    TextView mTvLoadFailure;

    /**
     * The host activity when it implements OnBrowserListener, else null; cleared in onDetach so
     * title callbacks stop after detaching.
     */
    private OnBrowserListener mListener;

    private WebAppInterface mWebAppInterface;
    /**
     * When false, canGoBack returns false even with web history, so the activity's back press
     * closes the screen instead.
     */
    private boolean mCanGoBack = true;

    /**
     * Serves both as the scheme intercepted in onUrlLoading and as the JavaScript name under which
     * JsInterface is exposed.
     */
    private static final String ZZ_SCHEME = "welverex";
    private static final String ACTION_JUMP = "jump";

    public interface OnBrowserListener {
        /**
         * 获取标题地址
         */
        void onTitle(String title, String url);
    }

    public BrowserFragment() {
    }

    public static BrowserFragment newInstance(BrowserParam browserParam) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        // Stored under the key initViews reads back.
        args.putSerializable("browserParam", browserParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBrowserListener) {
            mListener = (OnBrowserListener) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browser;
    }

    @Override
    protected void initViews() {
        mBrowserParam = (BrowserParam) getArguments().getSerializable("browserParam");
        initWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding the fragment's lifecycle lets the web view pause and resume its own work.
        mPwvBrowser.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPwvBrowser.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initWebView() {
        mPwvBrowser.setWebChromeClient(mWebChromeClient);
        mPwvBrowser.setWebViewClient(mWebViewClient);
        mPwvBrowser.getSettings().setJavaScriptEnabled(true);
        mPwvBrowser.getSettings().setUseWideViewPort(true);
        mPwvBrowser.getSettings().setLoadWithOverviewMode(true);
        mPwvBrowser.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mPwvBrowser.getSettings().setAllowContentAccess(true);
        mPwvBrowser.getSettings().setAllowFileAccess(true);
        // Remote debugging of page content is turned on only for debuggable builds on API 19 and
        // up.
        if (Build.VERSION.SDK_INT >= 19
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ProgressWebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        }
        // Consumes every long press, so the web view's default long-press handling never runs.
        mPwvBrowser.setOnLongClickListener(v -> true);
        CookieManager.getInstance().setAcceptCookie(true);
        // Without caching every load goes to the network, with app cache and database storage off.
        if (!mBrowserParam.isNeedCache()) {
            mPwvBrowser.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mPwvBrowser.getSettings().setAppCacheEnabled(false);//是否使用缓存
            mPwvBrowser.getSettings().setDatabaseEnabled(false);
        } else {
            //缓存设置
            mPwvBrowser.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // Offline, cached copies are used even if stale, and the network is tried only when no
            // copy exists.
            if (!PhoneInfoUtil.isNetworkConnected()) {
                mPwvBrowser.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            mPwvBrowser.getSettings().setAppCacheEnabled(true);
            // The app cache limit is 1024 * 1024 * 5 = 5,242,880 bytes, kept in the app's cache
            // directory.
            mPwvBrowser.getSettings().setAppCacheMaxSize(1024 * 1024 * 5);
            mPwvBrowser.getSettings().setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
            mPwvBrowser.getSettings().setDatabaseEnabled(true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                mPwvBrowser.getSettings().setDatabasePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mPwvBrowser.getSettings().setMediaPlaybackRequiresUserGesture(false);//设置音频是否手动播放
        }
        mPwvBrowser.getSettings().setDomStorageEnabled(true);

        // Downloads are handed to whatever activity views the URL rather than handled in the page.
        mPwvBrowser.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });

        registerForContextMenu(mPwvBrowser);

        // Registered before the first loadHtml call below, so the first page can already reach the
        // bridge.
        mPwvBrowser.addJavascriptInterface(new JsInterface(getContext()), ZZ_SCHEME);

        // With canReload the failure panel doubles as a retry button that reruns loadHtml;
        // otherwise it only shows a message.
        if (mBrowserParam.isCanReload()) {
            mTvLoadFailure.setText(getString(R.string.reload_default));
            mRlLoadFailure.setOnClickListener(v -> loadHtml());
        } else {
            mTvLoadFailure.setText(getString(R.string.load_failure_default));
        }

        loadHtml();
    }

    /**
     * 加载页面
     */
    private void loadHtml() {
        // Clearing history before each load keeps back navigation from returning to pages of an
        // earlier load.
        mPwvBrowser.clearHistory();

        // A URL wins over inline HTML; with neither, the failure panel is shown.
        if (!TextUtils.isEmpty(mBrowserParam.getUrl())) {
            //加载url，包含登陆权限控制
            String url = mBrowserParam.getUrl().replace("$t", (String) PreferenceMgr.get("token", ""));
            if (PreferenceMgr.getUserInfo() != null && !TextUtils.isEmpty(PreferenceMgr.getUserInfo().getPhone())) {
                url = url.replace("$p", Base64.encodeBytes(PreferenceMgr.getUserInfo().getPhone().getBytes()));
            }
            goUrl(url);
        } else if (!TextUtils.isEmpty(mBrowserParam.getHtml())) {
            mPwvBrowser.loadDataWithBaseURL("", mBrowserParam.getHtml(), "text/html", "UTF-8", "");
            mPwvBrowser.setVisibility(View.VISIBLE);
            mRlLoadFailure.setVisibility(View.GONE);
        } else {
            //加载失败
            mPwvBrowser.setVisibility(View.GONE);
            mRlLoadFailure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载网页
     */
    private void goUrl(String url) {
        mPwvBrowser.loadUrl(url);
        mPwvBrowser.setVisibility(View.VISIBLE);
        mRlLoadFailure.setVisibility(View.GONE);
    }

    private void loadHtml(String url) {
        mPwvBrowser.clearHistory();

        if (!TextUtils.isEmpty(url)) {
            //加载url
            mPwvBrowser.loadUrl(url);
            mPwvBrowser.setVisibility(View.VISIBLE);
            mRlLoadFailure.setVisibility(View.GONE);
        } else {
            //加载失败
            mPwvBrowser.setVisibility(View.GONE);
            mRlLoadFailure.setVisibility(View.VISIBLE);
        }
    }

    public void setWebAppInterface(WebAppInterface webAppInterface) {
        this.mWebAppInterface = webAppInterface;
    }

    public void callbackJsMethod(String url) {
        // Empty or null input is ignored; anything else goes straight to loadUrl.
        if (!TextUtils.isEmpty(url)) {
            mPwvBrowser.loadUrl(url);
        }
    }

    private int onUrlLoading(Uri uri) {
        String url = uri.toString();
        if (!TextUtils.isEmpty(url) && url.startsWith("tel")) {
            String phoneNum = url.replace("tel:", "");
            TipManager.callPhone(getContext(), phoneNum);
            return 0;
        } else if (ZZ_SCHEME.equals(uri.getScheme())) {
            // A failing action, such as a scheme-specific part shorter than two characters, is
            // only logged; the URL still counts as handled.
            try {
                String action = uri.getSchemeSpecificPart().substring(2);
                WebJavaBridge.handleAction(getActivity(), action);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
        return 2;
    }

    /**
     * 不拦截正常加载
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Code 0 keeps the web view from loading; any code other than 0 or 1 defers to the
            // superclass.
            switch (onUrlLoading(Uri.parse(url))) {
                case 0:
                    return true;
                case 1:
                    return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Below Lollipop this overload skips onUrlLoading and defers to the superclass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                switch (onUrlLoading(request.getUrl())) {
                    case 0:
                        return true;
                    case 1:
                        return false;
                }
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String id, Bitmap bitmap) {

        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            // Any reported error swaps the web view for the failure panel; skipped when the view
            // field is null.
            if (mPwvBrowser != null) {
                mPwvBrowser.setVisibility(View.GONE);
                mRlLoadFailure.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String id) {

        }
    };

    /**
     * 获得webView的title
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mPwvBrowser != null) {
                // Progress values from 0 to 100 drive the view's own bar.
                mPwvBrowser.setProgressBar(newProgress);

            }
        }

        @Override
        public void onReceivedTitle(WebView wv, String title) {
            super.onReceivedTitle(wv, title);
            if (mPwvBrowser != null) {
                // Only this exact title counts as a failed page: loading stops and the failure
                // panel shows.
                if (!TextUtils.isEmpty(title) && title.equals("Error 404 Not Found")) {
                    wv.stopLoading();
                    mPwvBrowser.setVisibility(View.GONE);
                    mRlLoadFailure.setVisibility(View.VISIBLE);
                }

                // Title and current URL go to the host even when empty; the activity decides
                // whether to use them.
                if (mListener != null) {
                    mListener.onTitle(title, wv.getUrl());
                }
            }
        }
    };

    public void setWebViewGoBack(boolean canGoBack) {
        mCanGoBack = canGoBack;
    }

    /**
     * When history exists and mCanGoBack is true, this steps back and returns true, consuming the
     * activity's back press; otherwise it returns false and the activity handles the press.
     */
    public boolean canGoBack() {
        if (mPwvBrowser.canGoBack()) {
            if (mCanGoBack) {
                mPwvBrowser.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mPwvBrowser != null) {
            // The web view is destroyed before the base class tears down the view.
            mPwvBrowser.destroy();
        }
        super.onDestroyView();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent<String> event) {
        // Matching is by BaseEvent class, so pay events for the activity also arrive and are
        // dropped by the action check; the inherited onDestroyView flag keeps a torn-down view
        // from loading.
        if (event.getAction().equals("browserLoadUrl") && !onDestroyView) {
            goUrl(event.getData());
        }
    }
}
