/*
 * Shows one announcement, chosen by the id that the list screen puts in the launching intent.
 * initViews reads the id and asks the injected presenter for details. onAnnouncementDetails fills
 * the title and formatted time, and loads the HTML body into the WebView with an image style added
 * in front. The activity implements the same contract and component as the list screen, but it
 * only handles the details callback. The WebView is destroyed together with the activity.
 */
package cn.welverex.notices;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.entity.AnnouncementEntity;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.notices.di.DaggerAnnouncementComponent;
import cn.welverex.notices.mvp.AnnouncementContract;
import cn.welverex.notices.mvp.AnnouncementPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 公告详情
 */
@Route(path = "/notices/AnnouncementDetailActivity")
public class AnnouncementDetailActivity extends BaseActivity<AnnouncementPresenter> implements AnnouncementContract.View {
    @BindView(R2.id.back_iv) ImageView mBackIv;
    @BindView(R2.id.title_tv) TextView mTitleTv;
    @BindView(R2.id.time_tv) TextView mTimeTv;
    @BindView(R2.id.announcement_detail_wv) WebView mAnnouncementDetailWv;
    @BindView(R2.id.toolbar_rl) RelativeLayout mToolbarRl;

    private int mAnnouncementId;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_announcement_detail;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(mToolbarRl)
                .statusBarColor(R.color.c10)
                .statusBarDarkFont(true)
                .init();

        if (getIntent() != null) {
            // A missing extra yields 0, and that id is still sent to the presenter.
            mAnnouncementId = getIntent().getIntExtra(AnnouncementActivity.ANNOUNCEMENT_ID, 0);
        }

        mBackIv.setOnClickListener((v) -> finish());

        // NARROW_COLUMNS makes the WebView fit text to the screen width.
        mAnnouncementDetailWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        if (mPresenter != null) {
            mPresenter.getAnnouncementDetails(mAnnouncementId);
        }
    }

    @Override
    public void onAnnouncementDetails(boolean isSuccess, AnnouncementEntity entity, String errorMsg) {
        // A failed call or a null entity leaves the views as the layout set them.
        if (isSuccess && entity != null) {
            mTitleTv.setText(entity.getTitle());
            mTimeTv.setText(TimeUtil.getTimeFormat(entity.getPublishTime()));

            // Prepended CSS makes every image span the full width, and auto height keeps its
            // aspect ratio.
            String style = "<style>img{display: inline;height: auto;width: 100%;}</style>";

            // The content string is raw HTML loaded with a null base URL, so relative links in it
            // have no base to resolve against.
            mAnnouncementDetailWv.loadDataWithBaseURL(null, style + entity.getContent(),  "text/html", "UTF-8", null);
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAnnouncementComponent.builder()
                .appComponent(appComponent)
                .announcementView(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy frees the WebView's resources, and the null check skips a field that is already
        // cleared.
        if (mAnnouncementDetailWv != null) {
            mAnnouncementDetailWv.destroy();
        }
    }
}
