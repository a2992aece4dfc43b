/*
 * Shows the visitor's invite records as a paged list with pull-to-refresh and pull-up loading.
 * initViews styles the status bar and calls initLayout, which wires the StatusLayout, RecyclerView
 * and SmartRefreshLayout and requests the first page. Pull-down calls loadData(true) and pull-up
 * calls loadData(false); both ask the presenter, and the reply arrives in
 * onLoadVisitorInviteRecord. That callback shares dataList and pageNum with loadData: it replaces
 * or appends rows, moves pageNum forward and picks the content, empty or error state.
 */
package cn.welverex.basebiz.ui.activity;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.adapter.InviteRecordAdapter;
import cn.welverex.basebiz.bean.InviteRecordBean;
import cn.welverex.basebiz.di.auth.DaggerAuthComponent;
import cn.welverex.basebiz.mvp.contract.UserAuthContract;
import cn.welverex.basebiz.mvp.presenter.UserAuthPresenter;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录
 */
@Route(path = "/basebiz/VisitorInviteRecordActivity")
public class VisitorInviteRecordActivity extends BaseActivity<UserAuthPresenter> implements UserAuthContract.View
        , OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.titleBar)
    LzmBar titleBar;
    @BindView(R2.id.slServices)
    StatusLayout slServices;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.rvRecord)
    RecyclerView rvRecord;
    @BindView(R2.id.rlNoData)
    ViewGroup rlNoData;
    @BindView(R2.id.rlLoadFailure)
    ViewGroup rlLoadFailure;
    @BindView(R2.id.rlLoading)
    ViewGroup rlLoading;
    /**
     * Backing list handed to the adapter in initLayout; the load callback changes it in place and
     * only then notifies the adapter.
     */
    private ArrayList<InviteRecordBean> dataList = new ArrayList<>();
    private InviteRecordAdapter listAdapter;
    private final int pageSize = 20;
    /**
     * 1-based page to request next: a refresh resets it to 1, and the load callback moves it
     * forward only while more pages remain.
     */
    private int pageNum = 1;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected void initViews() {
        LzmBar titleBar = findViewById(R.id.titleBar);
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.c9)
                .statusBarDarkFont(true)
                .init();
        initLayout();
    }

    private void initLayout() {
        // Registers which child views act as content, empty, loading and error, so that later
        // setState calls can switch between them.
        slServices.setContentViewResId(R.id.smartRefreshLayout)
                .setEmptyViewResId(R.id.rlNoData)
                .setLoadingViewResId(R.id.rlLoading)
                .setErrorViewResId(R.id.rlLoadFailure)
                .initWithState(4);
        listAdapter = new InviteRecordAdapter(this, dataList);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(listAdapter);
        //下拉刷新加载
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setHeaderHeight(100);
        // The first page uses the non-refresh path, so its reply is appended to the still-empty
        // list and the footer, not the header, is finished.
        loadData(false);
        rvRecord.addItemDecoration(new SpacesDecoration());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which loadData calls, so it has to be in place before
        // initLayout requests the first page.
        DaggerAuthComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 获取数据
     */
    private void loadData(boolean isRefresh) {
        // A refresh always restarts at page 1; a load-more keeps whatever page the last reply set.
        if (isRefresh) {
            pageNum = 1;
        }
        mPresenter.loadVisitorInviteRecord(pageSize, pageNum, isRefresh);
    }

    @Override
    public void onCheckWithdraw(boolean success, List<String> failureIdentity) {

    }

    @Override
    public void onUserWithdraw(boolean success, String msg) {

    }

    @Override
    public void onVerify(boolean success, String msg) {

    }


    @Override
    public void onLoadVisitorInviteRecord(boolean success, ListResponse<InviteRecordBean> res, boolean isRefresh) {
        // On failure or a null body the running header or footer is still finished so it does not
        // keep spinning; the error view appears only when nothing has loaded yet, otherwise the
        // rows already shown stay.
        if (!success || res == null) {
            if (isRefresh) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            loadFailed("");
            return;
        }
        // Taken before the list is cleared or extended, so the insert range below starts where the
        // old rows ended.
        int oldSize = dataList.size();
        // pageNum still holds the page just requested: with res.getPages() = 3, replies for pages
        // 1 and 2 give true and pageNum moves to the reply's page plus one, while page 3 gives
        // false, leaves pageNum at 3 and marks no more data.
        boolean hasMoreData = pageNum < res.getPages();
        if (hasMoreData) {
            pageNum = res.getPageNum() + 1;
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            this.dataList.clear();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // Tells the footer whether a further pull-up has anything left to fetch.
        smartRefreshLayout.setNoMoreData(!hasMoreData);
        this.dataList.addAll(res.getList());
        // A refresh may change every row, so everything is redrawn; an append only announces the
        // new range, e.g. 20 old rows plus 20 new ones inserts positions 20 to 39.
        if (isRefresh){
            listAdapter.notifyDataSetChanged();
        } else {
            listAdapter.notifyItemRangeInserted(oldSize, dataList.size() - oldSize);
        }
        loadSuccess();
    }

    /**
     * Called after each successful reply; a first page with zero records ends up on the empty
     * view.
     */
    private void loadSuccess() {
        if (!dataList.isEmpty()) {
            slServices.setState(StatusLayout.STATE_CONTENT);
        } else {
            slServices.setState(StatusLayout.STATE_EMPTY);
        }
    }

    /**
     * Keeps showing existing rows after a failed page and only switches to the error view while
     * the list is empty.
     */
    private void loadFailed(String msg) {
        if (dataList.isEmpty()) {
            slServices.setState(StatusLayout.STATE_ERROR);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    /**
     * 添加item间隔
     */
    private class SpacesDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only a bottom offset is set, giving a 10dp gap under every row, including the last
            // one.
            outRect.set(0, 0, 0, DisplayUtil.dip2px(view.getContext(), 10));
        }
    }
}
