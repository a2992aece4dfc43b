/*
 * Shows the user's message list, fetched page by page from the injected presenter and extended by
 * load-more. initViews sets up the footer, the adapter and two click handlers, then requests the
 * first page. onUnReadMsgList appends each successful page that has rows to mMineMsgEntityList,
 * and after page one it asks the presenter to mark the messages read. A whole-row tap opens
 * CommentDialog with the row position, and a "new_comment_delete" event whose data is a position
 * removes that row. mMineMsgEntityList and mPageNum are shared by every one of these callbacks.
 */
package cn.welverex.discovery.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.entity.comment.MineMsgEntity;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.discovery.adapter.comment.MineMsgAdapter;
import cn.welverex.discovery.di.comment.DaggerNewCommentComponent;
import cn.welverex.discovery.mvp.contract.NewCommentContract;
import cn.welverex.discovery.mvp.presenter.NewCommentPresenter;
import cn.welverex.discovery.ui.dialog.CommentDialog;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.discovery.R;
import cn.welverex.lzm.discovery.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的消息页
 */
@Route(path = "/discovery/MineMsgActivity")
public class MineMsgActivity extends BaseActivity<NewCommentPresenter> implements NewCommentContract.View, OnLoadMoreListener {
    @BindView(R2.id.tool_bar)
    LzmBar mToolBar;
    @BindView(R2.id.mine_msg_rcv)
    RecyclerView mMineMsgRcv;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Both click handlers read rows back from this list by adapter position, and each add or
     * remove is followed by a notify call, so the list has to match what the adapter shows.
     */
    private List<MineMsgEntity> mMineMsgEntityList = new ArrayList<>();
    private MineMsgAdapter mMineMsgAdapter;

    /**
     * Page number sent to the server, starting at 1. It is advanced before each load-more request
     * and stepped back when that request fails.
     */
    public int mPageNum = 1;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_mine_msg;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(mToolBar).statusBarColor(R.color.c9).statusBarDarkFont(true).init();

        // This activity is the load-more listener, so reaching the footer calls onLoadMore, which
        // advances mPageNum before it requests the next page.
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        mSmartRefreshLayout.setRefreshFooter(classicsFooter);

        mMineMsgAdapter = new MineMsgAdapter(this, mMineMsgEntityList);
        mMineMsgRcv.setLayoutManager(new LinearLayoutManager(this));
        mMineMsgRcv.setAdapter(mMineMsgAdapter);

        // Clicks on the content area are routed by jump type. Type 1801 opens the feed detail
        // route with id, title and cover. Type 1911 or 1921 opens the activity attend detail route
        // with the id only. Any other type does nothing.
        mMineMsgAdapter.setChildItemViewClick((viewId, position) -> {
            if (viewId == R.id.info_content_ll) {
                MineMsgEntity mineMsgEntity = mMineMsgEntityList.get(position);
                //跳文章详情
                if (mineMsgEntity.getJumpType() == 1801) {
                    Utils.navigation(MineMsgActivity.this,
                            "/discovery/FeedDetailActivity",
                            "feedId", mineMsgEntity.getContentId(),
                            "title", mineMsgEntity.getContentTitle(),
                            "coverImg", mineMsgEntity.getContentImg());
                }
                //跳活动详情
                else if (mineMsgEntity.getJumpType() == 1911 || mineMsgEntity.getJumpType() == 1921) {
                    Utils.navigation(MineMsgActivity.this,
                            "/discovery/ActAttendDetailActivity",
                            "actId", mineMsgEntity.getContentId());
                }
            }
        });

        // A whole-row tap copies the row's comment id, content id, jump type, title and cover into
        // a CommentEntity and opens CommentDialog with the row position. linkType is 1 for jump
        // type 1801 and 2 for every other type, so 1911 gives 2.
        mMineMsgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CommentEntity mCommentEntity = new CommentEntity();
                MineMsgEntity mineMsgEntity = mMineMsgEntityList.get(position);
                //强制需要拉取最新评论
                mCommentEntity.setNeedRequest(true);
                mCommentEntity.setCommentId(mineMsgEntity.getCommentId());
                mCommentEntity.setJumpId(mineMsgEntity.getContentId());
                mCommentEntity.setJumpType(mineMsgEntity.getJumpType());
                mCommentEntity.setTitle(mineMsgEntity.getContentTitle());
                mCommentEntity.setCoverImg(mineMsgEntity.getContentImg());
                int linkType = 1;
                if (mMineMsgEntityList.get(position).getJumpType() != 1801) {
                    linkType = 2;
                }

                new CommentDialog(MineMsgActivity.this, mCommentEntity, linkType, position).show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The first request goes out with mPageNum still at 1, after the adapter and listeners
        // exist.
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Each request asks for 20 rows for the current mPageNum.
        if (mPresenter != null) {
            mPresenter.loadUnReadMsgList(mPageNum, 20);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        //评论删除后移除对应的消息
        if (event.getAction().equals("new_comment_delete")) {
            // The event data is cast to an int and used as the row index. The size check drops
            // indexes that no longer exist, so index 5 on a 5-row list is ignored.
            int indexMineMsg = (int) event.getData();
            if (indexMineMsg < mMineMsgEntityList.size()) {
                mMineMsgEntityList.remove(indexMineMsg);
                mMineMsgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onUnReadMsgList(boolean isSuccess, ListResponse<MineMsgEntity> data, String msg) {
        // For load-more pages (mPageNum above 1) the footer is finished whatever the outcome. A
        // failure steps mPageNum back so the next onLoadMore asks for the same page again: if page
        // 3 fails, mPageNum returns to 2 and the next scroll retries 3. Page one never touches the
        // footer.
        if (mPageNum > 1) {
            mSmartRefreshLayout.finishLoadMore();
            if (!isSuccess) {
                mPageNum--;
            }
        }
        if (isSuccess) {
            // A missing or empty page changes nothing. Rows are appended and never replaced.
            if (data != null && data.getList() != null && data.getList().size() > 0) {
                mMineMsgEntityList.addAll(data.getList());
                mMineMsgAdapter.notifyDataSetChanged();
                // Mark-read is requested only when the first page returns rows. An empty first
                // page and all later pages never trigger it.
                if (mPresenter != null && mPageNum == 1) {
                    mPresenter.loadUnReadMsgSetRead();
                }
            }

        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request, so onUnReadMsgList sees mPageNum above 1 and
        // treats the reply as a load-more page.
        mPageNum++;
        loadData();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the comment component with this activity as its view and injects it. This fills
        // mPresenter, which loadData and onUnReadMsgList check before use.
        DaggerNewCommentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The mark-read result is not used, and the list is left as it is.
     */
    @Override
    public void onUnReadMsgSetRead(boolean isSuccess, String msg) {

    }
}
