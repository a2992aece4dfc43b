/*
 * Provides a paged list screen built on a RecyclerView inside a pull-to-refresh layout; subclasses
 * supply the adapter and request URL and may override the parameters, result type and layout.
 * After the views are bound, it configures the refresh layout and status layout, reads a list id
 * from the activity's intent, and immediately requests page 1. Requests go through the injected
 * presenter, whose onListData callback routes to onResponse or onErrResponse. Page 1 replaces the
 * shared item list, later pages append to it, and every update refreshes the status layout and the
 * whole adapter.
 */
package cn.welverex.basebiz.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.di.baselist.DaggerBaseListComponent;
import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.presenter.BaseListPresenter;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 列表的fragment
 * </pre>
 */
public abstract class BaseListFragment extends BaseFragment<BaseListPresenter> implements OnRefreshLoadMoreListener, BaseListContract.View {

    public static final String INTENT_KEY_ID = "listId";

    @BindView(R.id.recycler_view) protected RecyclerView   recyclerView;
    @BindView(R.id.smart_refresh_layout) protected SmartRefreshLayout smartRefreshLayout;

    // 状态布局
    protected StatusLayout statusLayout;
    /**
     * Read from the intent before the first request, then passed both to getParams and to getUrl.
     */
    protected int listId;
    protected int pageSize = 20;
    @Nullable
    @BindView(R.id.title_bar) protected View         titleBar;
    /**
     * Last response received, used only to compute the next page; when it is null, the next load
     * more asks for page 1.
     */
    private                             ListResponse response;

    /**
     * Backing item list returned by getItems; it is cleared on page 1 and appended to on later
     * pages.
     */
    private List                    mDatas = new ArrayList();
    private RecyclerView.Adapter    adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes the title bar's parent is a RelativeLayout; the top margin equals the
        // status bar height, so the bar sits below the status bar.
        if (showTitle() && titleBar != null){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(getContext()),0,0);
            titleBar.setLayoutParams(layoutParams);
            titleBar.setVisibility(View.VISIBLE);
        }


        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        smartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setHeaderHeight(100);
        smartRefreshLayout.setEnableLoadMore(canLocadMore());


        recyclerView.setLayoutManager(getLayoutManager());

        adapter = getAdapter();
        recyclerView.setAdapter(adapter);

        // Must be set before the onRefresh call at the end of this method, which sends the first
        // request with it.
        listId = getActivity().getIntent().getIntExtra(INTENT_KEY_ID, 0);

        // 状态布局
        statusLayout = view.findViewById(R.id.status_layout);
        if(statusLayout != null) {
            statusLayout.setContentViewResId(R.id.recycler_view)
                    .setEmptyViewResId(R.id.rl_no_data)
                    .setLoadingViewResId(R.id.rl_loading)
                    .setErrorViewResId(R.id.rl_load_failure)
                    .initWithState(4);
        }

        //来到activity 就请求数据,若有其他需求可重写
        onRefresh(smartRefreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after a response with page number 2, this requests page 3 with the same page
        // size.
        if (response == null) {
            getList(1, pageSize, listId);
        } else {
            getList(response.getPageNum() + 1, pageSize, listId);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getList(1, pageSize, listId);
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBaseListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * When getParams returns a map, it is called a second time and that map is used as is, so it
     * must carry its own paging keys; otherwise only pageNum and pageSize are sent.
     */
    protected void getList(int pageNum, int pageSize, int id) {
        Map<String, Object> params = new HashMap<>();
        if (getParams(pageNum, pageSize, id) != null) {
            params = getParams(pageNum, pageSize, id);
        }else {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        }
        // getClassType defaults to null and is passed through unchanged to the presenter.
        mPresenter.loadList(params, getUrl(listId), getClassType());
    }

    @Override
    public void onListData(boolean success, ListResponse response, String message) {
        if (success) {
            onResponse(response);
        }else {
            onErrResponse(message);
        }
    }

    protected void onErrResponse(String message){
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        // 状态布局：无数据时显示加载失败
        if(getItems().isEmpty()) {
            // Reached only when no items are loaded, so items already on screen stay visible after
            // a failed request.
            if(statusLayout != null) {
                statusLayout.setState(StatusLayout.STATE_ERROR);
            }
        }
    }

    /**
     * @param response
     *  处理列表请求的返回数据
     */
    protected void onResponse(ListResponse response){
        // Stored before the null check, so a null response resets paging and the next load more
        // requests page 1.
        this.response = response;

        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        if (response == null){
            return;
        }

        // A null page-1 list becomes an empty one, so the screen shows its empty state; a later
        // page with no items changes nothing, not even the status layout.
        if (response.getPageNum() == 1) {
            refreshData(response.getList() != null ? response.getList() : new ArrayList());
        } else {
            if (response.getList() != null && response.getList().size() > 0) {
                loadMoreData(response.getList());
            }
        }
    }

    /**
     * @return  RecyclerView.LayoutManager
     *  传入布局方式，默认上下布局
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Clearing and then delegating to loadMoreData lets one path handle both cases; an empty page
     * 1 ends with no items and triggers onEmptyData.
     */
    protected void refreshData(List data) {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }

        getItems().clear();
        loadMoreData(data);
    }

    private void loadMoreData(List data) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }

        getItems().addAll(data);

        // Checked after the append, so onEmptyData fires only when the whole list is empty.
        if(getItems().isEmpty()) {
            onEmptyData();
        }

        onUpdateListView();

        // The whole adapter is redrawn on every update, including appended pages.
        adapter.notifyDataSetChanged();
    }

    protected List getItems() {
        return mDatas;
    }

    protected void onUpdateListView() {
        // 状态布局：空数据或内容
        if(statusLayout != null) {
            if(getItems().isEmpty()) {
                statusLayout.setState(StatusLayout.STATE_EMPTY);
            } else {
                statusLayout.setState(StatusLayout.STATE_CONTENT);
            }
        }
    }

    /**
     * @return  boolean
     *  是否可以加载更多
     */
    protected boolean canLocadMore(){
        return true;
    }


    /**
     * @return  true
     *  展示标题栏
     */
    protected boolean showTitle(){
        return false;
    }
    /**
     * @return  RecyclerView.Adapter
     *  适配器
     */
    public abstract RecyclerView.Adapter getAdapter();

    /**
     * @return  type
     *  返回的对象类型
     */
    protected Type getClassType() {
        return null;
    }

    /**
     * @return  map
     *  传入参数，为null时默认传pageNum和pageSize
     */
    protected Map<String, Object> getParams(int pageIndex, int pageSize, int id) {
        // Returning a map replaces the default paging parameters entirely; the first argument is
        // the page number.
        return null;
    }

    /**
     * @param id 当需要区别列表时调用
     * @return 请求的链接
     */
    protected abstract String getUrl(int id);

    protected void onEmptyData() {}

}
