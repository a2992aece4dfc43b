/*
 * Shows a paged list of announcements, twenty per request, and opens the detail screen for a
 * tapped row. initViews wires the list, then loadData asks the injected presenter for page 1.
 * Pull-down resets the page to 1 and clears the list before asking again, while pull-up advances
 * the page first. The presenter answers through onAnnouncementList, which reads mPageNum to decide
 * which animation to stop and whether to roll the page back. mPageNum and mAnnouncementEntityList
 * are the state shared by these paths; every request is skipped while mPresenter is null.
 */
package cn.welverex.notices;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.welverex.commom.entity.AnnouncementEntity;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.notices.di.DaggerAnnouncementComponent;
import cn.welverex.notices.mvp.AnnouncementContract;
import cn.welverex.notices.mvp.AnnouncementPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 各种公告消息
 */
@Route(path = "/notices/AnnouncementActivity")
public class AnnouncementActivity extends BaseActivity<AnnouncementPresenter> implements AnnouncementContract.View {
    @BindView(R2.id.back_iv) ImageView mBackIv;
    @BindView(R2.id.announcement_rcv) RecyclerView mAnnouncementRcv;
    @BindView(R2.id.smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.toolbar_rl) RelativeLayout mToolbarRl;

    /**
     * The list is only changed in place (clear, addAll) and item clicks index into it by adapter
     * position, so it must stay in step with what the adapter displays.
     */
    private List<AnnouncementEntity> mAnnouncementEntityList = new ArrayList<>();
    private CommonAdapter<AnnouncementEntity> mAnnouncementAdapter;

    private static final int PAGE_SIZE = 20;
    /**
     * One-based page counter; the value 1 marks a refresh, and any larger value marks a load-more.
     */
    private int mPageNum = 1;

    /**
     * Intent extra key for the announcement id, read back by the detail screen with a default of
     * 0.
     */
    public static final String ANNOUNCEMENT_ID = "ANNOUNCEMENT_ID";


    @Override
    protected int setContentViewId() {
        return R.layout.activity_announcement_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(mToolbarRl)
                .statusBarColor(R.color.c10)
                .statusBarDarkFont(true)
                .init();

        mBackIv.setOnClickListener((v) -> finish());

        mAnnouncementRcv.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the entity's title and its publish time passed through
        // TimeUtil.getTimeFormat.
        mAnnouncementAdapter = new CommonAdapter<AnnouncementEntity>(this, R.layout.item_announcement_layout, mAnnouncementEntityList) {
            @Override
            protected void convert(ViewHolder holder, AnnouncementEntity announcementEntity, int position) {
                holder.setText(R.id.title_tv, announcementEntity.getTitle())
                        .setText(R.id.publish_time_tv, TimeUtil.getTimeFormat(announcementEntity.getPublishTime()));
            }
        };
        mAnnouncementRcv.setAdapter(mAnnouncementAdapter);
        mAnnouncementAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row position indexes straight into mAnnouncementEntityList, and the entity's
                // int id travels to the detail route under ANNOUNCEMENT_ID.
                ARouter.getInstance()
                        .build("/notices/AnnouncementDetailActivity")
                        .withInt(ANNOUNCEMENT_ID, mAnnouncementEntityList.get(position).getAnnouncementId())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        mSmartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setHeaderHeight(100.0f);
        mSmartRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            // Clearing and notifying before the request removes stale rows at once, and the reset
            // page makes the reply take the finishRefresh branch.
            mPageNum = 1;
            if (mPresenter != null && mAnnouncementEntityList != null) {
                mAnnouncementEntityList.clear();
                mAnnouncementAdapter.notifyDataSetChanged();
                mPresenter.getAnnouncementList(PAGE_SIZE, mPageNum);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener((refreshlayout)->{
            // The page advances before the request and is rolled back when the response fails
            // or comes back empty.
            mPageNum++;
            if (mPresenter != null) {
                mPresenter.getAnnouncementList(PAGE_SIZE, mPageNum);
            }
        });

        // mPageNum is still 1 here, so the first load fetches page 1.
        loadData();
    }

    private void loadData() {
        if (mPresenter != null) {
            mPresenter.getAnnouncementList(PAGE_SIZE, mPageNum);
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
    public void onAnnouncementList(boolean isSuccess, List<AnnouncementEntity> entityList, String errorMsg) {
        // mPageNum must still hold the requested page here, because refresh sets it to 1 and
        // load-more raises it before asking.
        if (mPageNum == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }

        // Results are appended, not substituted; a refresh already emptied the list, so page 1
        // starts from nothing.
        if (isSuccess && entityList != null && entityList.size() > 0) {
            mAnnouncementEntityList.addAll(entityList);
            mAnnouncementAdapter.notifyDataSetChanged();
        } else if (mPageNum > 1) {
            mPageNum--;
        }
    }
}
