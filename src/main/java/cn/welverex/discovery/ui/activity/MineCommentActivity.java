/*
 * Lists the comments the current user has written, 20 per page, with pull to refresh and load
 * more. The presenter, injected through a Dagger component, does the loading: loadData asks for
 * the page in mPageNum, and onMineCommentList appends the result to the shared list and picks a
 * content, empty or error state. onRefresh resets the page and clears the list, while onLoadMore
 * advances it. Tapping a row opens a comment dialog, tapping its info block jumps to the commented
 * feed or act, and a delete event removes a row by position.
 */
package cn.welverex.discovery.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.welverex.commom.entity.BaseEvent;
import cn.welverex.commom.entity.comment.CommentEntity;
import cn.welverex.commom.entity.comment.MineCommentEntity;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.discovery.adapter.comment.MineCommentAdapter;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/discovery/MineCommentActivity")
public class MineCommentActivity extends BaseActivity<NewCommentPresenter> implements NewCommentContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.tool_bar)
    LzmBar mToolBar;
    @BindView(R2.id.mine_comment_rcv)
    RecyclerView mMineCommentRcv;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.status_layout)
    StatusLayout mStatusLayout;

    /**
     * The adapter and the activity share this list; it is only changed in place and the adapter
     * notified, never replaced.
     */
    private MineCommentAdapter mMineCommentAdapter;
    private List<MineCommentEntity> mMineCommentEntityList = new ArrayList<>();
    /**
     * Page currently requested, starting at 1; rolled back when a load-more fails.
     */
    public int mPageNum = 1;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_mine_comment;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(mToolBar).statusBarColor(R.color.c9).statusBarDarkFont(true).init();

        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mSmartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setHeaderHeight(100f);

        mMineCommentAdapter = new MineCommentAdapter(this, mMineCommentEntityList);
        mMineCommentRcv.setLayoutManager(new LinearLayoutManager(this));
        mMineCommentRcv.setAdapter(mMineCommentAdapter);
        // Clicks on child views inside a row arrive here with the view id and row position; only
        // info_content_ll is handled.
        mMineCommentAdapter.setChildItemViewClick((viewId, position) -> {
            if (viewId == R.id.info_content_ll) {
                //跳转到对应界面
                MineCommentEntity entity = mMineCommentEntityList.get(position);
                // Jump type 1801 opens the feed detail with id, title and cover; 1911 or 1921 open
                // the act detail with only the id; any other type does nothing.
                if (entity.getJumpType() == 1801) {
                    Utils.navigation(MineCommentActivity.this, "/discovery/FeedDetailActivity",
                            "feedId", Integer.valueOf(entity.getJumpId()),
                            "title", entity.getTitle(), "coverImg", entity.getCoverImg());
                } else if (entity.getJumpType() == 1911
                        || entity.getJumpType() == 1921) {
                    //活动
                    Utils.navigation(MineCommentActivity.this, "/discovery/ActAttendDetailActivity", "actId", Integer.valueOf(entity.getJumpId())
                    );
                }
            }
        });
        mMineCommentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Copies the row's comment id, jump data, title and cover into a new CommentEntity
                // flagged with needRequest true; the row position also goes to the dialog.
                CommentEntity entity = new CommentEntity();
                MineCommentEntity mineEntity = mMineCommentEntityList.get(position);
                entity.setNeedRequest(true);
                entity.setCommentId(mineEntity.getCommentId());
                entity.setJumpId(mineEntity.getJumpId());
                entity.setJumpType(mineEntity.getJumpType());
                entity.setTitle(mineEntity.getTitle());
                entity.setCoverImg(mineEntity.getCoverImg());
                //评论类型 1-资讯评论 2-其他
                int commentType = mMineCommentEntityList.get(position).getJumpType() == 1801 ? 1 : 2;
                CommentDialog dialog = new CommentDialog(MineCommentActivity.this, entity, commentType, position);
                dialog.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Registers which child views StatusLayout switches between for content, empty and error,
        // before the first load starts.
        mStatusLayout.setContentViewResId(R.id.mine_comment_rcv).setEmptyViewResId(R.id.rl_no_data).setErrorViewResId(R.id.rl_load_failure).initWithState(4);
        loadData();
    }

    private void loadData() {
        // Without an injected presenter the request is skipped and nothing loads.
        if (mPresenter != null) {
            mPresenter.loadMineCommentList(mPageNum, 20);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        //删除评论后移除对应项
        if(event.getAction().equals("new_comment_delete")){
            // The event data is read as a row index; an index at or past the list end is ignored,
            // otherwise the row is removed and the whole list redrawn.
            int position = (Integer) event.getData();
            if (position < mMineCommentEntityList.size()) {
                mMineCommentEntityList.remove(position);
                mMineCommentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMineCommentList(boolean success, ListResponse<MineCommentEntity> data, String error) {
        // Page 1 means a refresh or the first load, so the header is closed; otherwise it was a
        // load-more. A failed load-more steps the page back, e.g. a failed page 3 leaves mPageNum
        // at 2, so the next load-more asks for page 3 again.
        if (mPageNum <= 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
            if (!success) {
                mPageNum -= 1;
            }
        }
        // Non-empty results are appended and shown. An empty or failed response while rows are
        // already listed changes no state, so earlier pages stay visible; with no rows, success
        // shows the empty view and failure the error view.
        if (success && data != null && data.getList() != null && data.getList().size() > 0) {
            mStatusLayout.setState(StatusLayout.STATE_CONTENT);
            mMineCommentEntityList.addAll(data.getList());
            mMineCommentAdapter.notifyDataSetChanged();
        } else if (mMineCommentEntityList.size() == 0 && success) {
            mStatusLayout.setState(StatusLayout.STATE_EMPTY);
        } else if (mMineCommentEntityList.size() == 0) {
            mStatusLayout.setState(StatusLayout.STATE_ERROR);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the page and clearing the list before loading keeps page 1 from being appended
        // after stale rows.
        mPageNum = 1;
        mMineCommentEntityList.clear();
        mMineCommentAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before loading; onMineCommentList undoes it on failure.
        mPageNum += 1;
        loadData();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Injection fills mPresenter, which loadData needs before it can request anything.
        DaggerNewCommentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
