/*
 * Shows one piece of rich content, either a service's content or a news detail, chosen by intent
 * extras, and renders its HTML in the com.tencent.smtt WebView. initViews reads the extras and
 * asks the presenter to load the content. The results come back through onMenuContent or
 * onServiceNewsDetail, which fill the web view, the title and time header, and the toolbar title.
 * The toolbar's right button opens a share dialog for whichever id was given.
 */
package cn.welverex.dabaihui.ui.activity;

import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.dialog.ShareDialog;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.dabaihui.R;
import cn.welverex.dabaihui.di.service.DaggerPlatformServiceComponent;
import cn.welverex.dabaihui.entity.ServiceNewsDetailEntity;
import cn.welverex.dabaihui.entity.SimpleContentEntity;
import cn.welverex.dabaihui.mvp.contract.PlatformServiceContract;
import cn.welverex.dabaihui.mvp.presenter.PlatformServicePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 功能：服务内容
 */
@Route(path = "/platform_service/ServiceContentActivity")
public class ServiceContentActivity extends BaseActivity<PlatformServicePresenter> implements PlatformServiceContract.View {
    @BindView(R.id.wv)
    WebView mWv;
    @BindView(R.id.tool_bar)
    LzmBar mLzmBar;
    @BindView(R.id.group_info)
    Group mGroupInfo;
    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;
    @BindView(R.id.tv_info_time)
    TextView mTvInfoTime;
    /**
     * Set from intent extras, where 0 means the extra was absent; a nonzero value decides which
     * content is loaded and shared.
     */
    private int mMenuId;
    private int mInfoId;
    private String mTitle;
    /**
     * Cover image used for sharing. Only onServiceNewsDetail sets it, so it stays null when a menu
     * id's content is shown.
     */
    private String imgUrl;

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.tool_bar) //解决状态栏和布局重叠问题
                .statusBarColor(R.color.c10) //设置状态栏颜色
                .statusBarDarkFont(true, 0.5f).init();
        if (getIntent() != null) {
            mMenuId = getIntent().getIntExtra("INTENT_KEY_PLATFORM_SERVICE_ID", 0);
            mTitle = getIntent().getStringExtra("INTENT_KEY_PLATFORM_SERVICE_TITLE");
            mInfoId = getIntent().getIntExtra("INTENT_KEY_PLATFORM_NEWS_ID", 0);
        }

        if (mWv != null) {
            mWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }
        // The two ids are checked separately, so if both extras are nonzero, both requests are
        // made.
        if (mPresenter != null && mMenuId != 0) {
            mLzmBar.setTitle(mTitle);
            mPresenter.getServiceContent(mMenuId);
        }
        if (mPresenter != null && mInfoId != 0) {
            mLzmBar.setTitle(mTitle);
            mPresenter.loadServiceNewsDetail(mInfoId);
        }
        mLzmBar.setRightOnClick(() -> {
            // Nothing is shared when neither id is set. The menu id wins when both are set: menu
            // id 12 with news id 40 shares id 12 with type 7, while menu id 0 with news id 40
            // shares id 40 with type 8.
            if (mMenuId != 0 || mInfoId != 0) {
                ShareDialog.Builder builder = new ShareDialog.Builder(this);
                // The title is read from the header text view, so it is empty until a content
                // result has arrived.
                builder.setTitle(!TextUtils.isEmpty(mTvInfoTitle.getText().toString().trim()) ? mTvInfoTitle.getText().toString().trim() : "");
                builder.setId(mMenuId == 0 ? mInfoId : mMenuId)
                        .setShareType(mMenuId != 0 ? 7 : 8)
                        .setImgUrl(imgUrl)
                        .create()
                        .show();
            }

        });
    }

    @Override
    public void onMenuContent(boolean success, SimpleContentEntity content, String msg) {
        if (success && content != null) {
            // Nothing is shown if the web view was not bound; the header is filled only together
            // with the HTML.
            if (mWv != null) {
                //加样式使图片宽度适配页面，以 UTF-8 载入 HTML
                mWv.loadDataWithBaseURL(null,
                        "<style>img{display: inline;height: auto;width: 100%;}</style>" + content.getContent(),
                        "text/html",
                        "UTF-8",
                        null);
                // The HTML is loaded with a null base URL and a null history URL, as data only.
                mGroupInfo.setVisibility(View.VISIBLE);
                mTvInfoTitle.setText(content.getTitle());
                mTvInfoTime.setText(TimeUtil.formatDataAccurateSecond(content.getPublishTime()));
                mLzmBar.setTitle(content.getTitle());
            }
        }
    }

    @Override
    public void onServiceNewsDetail(boolean success, ServiceNewsDetailEntity data, String msg) {
        if (success && data != null) {
            if (mWv != null) {
                //加样式使图片宽度适配页面，以 UTF-8 载入 HTML
                mWv.loadDataWithBaseURL(null,
                        "<style>img{display: inline;height: auto;width: 100%;}</style>" + data.getContent(),
                        "text/html",
                        "UTF-8",
                        null);
                if (TextUtils.isEmpty(mTitle)) {
                    mLzmBar.setTitle(data.getTitle());
                }

                mGroupInfo.setVisibility(View.VISIBLE);
                mTvInfoTitle.setText(data.getTitle());
                mTvInfoTime.setText(TimeUtil.formatDataAccurateSecond(data.getPublishTime()));
                mLzmBar.setTitle(data.getTitle());
                // Kept for the share dialog opened from the toolbar.
                imgUrl = data.getCoverImg();
            }
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Same component as the platform service list screen, with this activity bound as the
        // contract view.
        DaggerPlatformServiceComponent.builder()
                .appComponent(appComponent)
                .menuView(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the base class's onDestroy, releasing it when the screen
        // closes.
        if (mWv != null) mWv.destroy();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_service_content;
    }
}
