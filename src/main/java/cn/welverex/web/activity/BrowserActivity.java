/*
 * Shows a web page in a toolbar-framed screen by hosting one BrowserFragment, configured from
 * either a banner extra or a BrowserParam extra. Toolbar taps go to back navigation, closing, a
 * share dialog or a customer-service call. The fragment reports page titles back through
 * OnBrowserListener. Pay requests arrive as greenrobot BaseEvents and go to PayHelper. Its result
 * is posted back as a browserLoadUrl event for the fragment to load. Share requests arrive on the
 * org.simple bus and go to ShareUtil.
 */
package cn.welverex.web.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.event.WbShareEvent;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.dialog.ShareDialog;
import cn.welverex.commom.util.ConfigUtil;
import cn.welverex.commom.util.PayHelper;
import cn.welverex.commom.util.ShareUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;
import cn.welverex.lzm.common.service.entity.BrowserParam;
import cn.welverex.web.R;
import cn.welverex.web.R2;
import cn.welverex.web.fragment.BrowserFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.Subscriber;

/**
 * 基于腾讯X5的webview
 */
@Route(path = "/web/BrowserModule")
public class BrowserActivity extends BaseActivity implements BrowserFragment.OnBrowserListener {
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;
    @BindView(R2.id.fl_browser_container)
    FrameLayout flBrowserContainer;
    @BindView(R2.id.tool_bar)
    LzmBar mLzmBar;
    /**
     * Built from the bannerInfo extra when present, else read from the param extra; when it stays
     * null no fragment is added.
     */
    private BrowserParam param;
    private BrowserFragment fragment;
    //分享数据
    private String mTitle;
    /**
     * Start as the param's title and URL and change only through onTitle; the share dialog reads
     * them when tapped, not when built.
     */
    private String mUrl;
    private ShareUtil shareUtil;
    private PayHelper payHelper;
    private BannerInfoEntity bannerInfo;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initViews() {
        // 初始化状态栏
        ImmersionBar.with(this).titleBar(mLzmBar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        mLzmBar.getLeft2Iv().setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            // A banner extra takes precedence over the param extra and yields a reloadable, cached
            // page with the toolbar shown.
            bannerInfo = intent.getParcelableExtra("bannerInfo");
            if (bannerInfo != null) {
                param = new BrowserParam();
                param.setCanReload(true);
                param.setNeedCache(true);
                param.setShowHead(true);
                param.setTitle(bannerInfo.getTitle());
                param.setUrl(bannerInfo.getInfoUrl());
                param.setShareType(bannerInfo.getShareType());
            } else {
                param = (BrowserParam) intent.getSerializableExtra("param");
            }

            if (param != null && !TextUtils.isEmpty(param.getUrl())) {
                // URLs containing jdgou/?phone= hide the four toolbar icons through setIvVisiable
                // before the per-param settings below are applied.
                if (param.getUrl().contains("jdgou/?phone=")) {
                    mLzmBar.setIvVisiable(View.GONE, View.GONE, View.GONE, View.GONE);
                }
            }

            if (param != null) {
                llRoot.setFitsSystemWindows(param.isFitSystemWindows());
                mLzmBar.setTitle(param.getTitle());
                mTitle = param.getTitle();
                // The second right icon stays only for a param with a right action, and the share
                // icon only for a nonzero share type.
                if (TextUtils.isEmpty(param.getRightAction())) {
                    mLzmBar.getRight2Iv().setVisibility(View.GONE);
                }

                if (param.getShareType() == 0) {
                    mLzmBar.getRightIv().setVisibility(View.GONE);
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragment = BrowserFragment.newInstance(param);
                ViewUtil.showView(mLzmBar.getLeftIv(), param.isShowLeft());
                ViewUtil.showView(mLzmBar, param.isShowHead());
                mUrl = param.getUrl();
                // Using replace keeps the container at a single BrowserFragment.
                transaction.replace(R.id.fl_browser_container, fragment);
                transaction.commit();
            }
        }

        // The left button goes through onBackPressed so web history is walked first; the second
        // left button closes the screen outright.
        mLzmBar.setLeftOnClick(this::onBackPressed);
        mLzmBar.setLeft2OnClick(this::finish);
        // Share type 5 is passed through and any other value becomes 6, e.g. 3 becomes 6.
        mLzmBar.setRightOnClick(() -> new ShareDialog.Builder(this)
                .setTitle(mTitle)
                .setDes("")
                .setImgUrl("")
                .setUrl(mUrl)
                .setShareType(param.getShareType() != 5 ? 6 : 5)
                .create().show());

        mLzmBar.setRight2OnClick(() -> {
            // Only the ActionCustomerService action does anything; it dials the value of
            // ConfigUtil.getConfig(1, true).
            if (!TextUtils.isEmpty(param.getRightAction())) {
                if (param.getRightAction().equals("ActionCustomerService")) {
                    TipManager.callPhone(this, ConfigUtil.getConfig(1, true));
                }
            }
        });

        shareUtil = new ShareUtil();
        shareUtil.regToWx(this);

        payHelper = new PayHelper(this);
        // Whatever the outcome flag, the jump URL from the pay parameters is posted as
        // browserLoadUrl, which BrowserFragment picks up and loads.
        payHelper.setPayListener((success1, parameters, message) -> {
            EventBus.getDefault().post(new BaseEvent<>("browserLoadUrl", parameters.getJumpUrl()));
        });
    }


    @Override
    protected void onDestroy() {
        // The pay helper is released, and shareUtil is unregistered to match regToWx in initViews,
        // before the base class tears down.
        if (payHelper != null) {
            payHelper.onDestroy();
        }
        shareUtil.unRegToWx();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // BrowserFragment.canGoBack both checks and navigates, so the activity closes only when
        // there is no fragment or no back step was taken.
        if (fragment == null || !fragment.canGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onTitle(String title, String url) {
        // A title given in the param stays fixed; only untitled pages let page titles update the
        // bar and the share data.
        if (param != null && TextUtils.isEmpty(param.getTitle())) {
            mLzmBar.setTitle(title);
            mTitle = title;
            mUrl = url;
        }
    }

    /**
     * greenrobot matches subscribers by class, so other BaseEvents such as browserLoadUrl also
     * arrive here and fall through both branches; payAli passes code 20 and payWechat code 10.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent<PayParameters> event) {
        if (event.getAction().equals("payAli")) {
            payHelper.payOrder(event.getData(), 20);
        } else if (event.getAction().equals("payWechat")) {
            payHelper.payOrder(event.getData(), 10);
        }
    }

    /**
     * Share requests arrive on the second bus under this tag; null events are ignored.
     */
    @Subscriber(tag = "app/browser//share")
    public void onMessageEvent(WbShareEvent event) {
        if (event == null) {
            return;
        }
        shareUtil.shareToWx(this, event.getShareContent());
    }


}
