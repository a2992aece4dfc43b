/*
 * Drives a paged list screen in which a subclass supplies only the adapter, the request URL and
 * optionally the request params and result type. onViewCreated triggers an initial refresh. A
 * pull-down asks the presenter for page 1, and load-more asks for the page after the last one
 * received. The presenter answers through onListData: page 1 replaces the items in the shared
 * list, and later pages are appended. After each update the adapter is notified and the status
 * layout is switched to empty, content or error.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.presenter.BaseListPresenter;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.ec.R;
import cn.welverex.ec.di.baselist.DaggerBaseListComponent;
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
 * 只需要添加一个recyclerView,并重写方法getAdapter()
 */
public abstract class BaseListFragment extends BaseFragment<BaseListPresenter> implements OnRefreshLoadMoreListener, BaseListContract.View {


    /**
     * Looked up in onViewCreated and null when the layout has no status_layout, so every use in
     * this class checks it first.
     */
    protected StatusLayout statusLayout;
    /**
     * Intent extra read from the hosting activity; when it is absent, listId falls back to 0.
     */
    public static final String INTENT_KEY_ID = "listId";


    /**
     * Backing list returned by getItems; the adapter must be built over this same list so that the
     * clear and addAll calls here show up on notifyDataSetChanged.
     */
    private List mDatas = new ArrayList();
    /**
     * Optional view that is shown and pushed below the status bar only when showTitle returns
     * true.
     */
    @BindView(2131427828)
    @Nullable
    protected View titleBar;
    @BindView(2131427712)
    protected RecyclerView recyclerView;
    @BindView(2131427787)
    protected SmartRefreshLayout smartRefreshLayout;

    protected int listId;
    private RecyclerView.Adapter adapter;
    protected int pageSize = 20;

    /**
     * Last page handed to onResponse, used by onLoadMore to pick the next page number; it is null
     * until the first response arrives.
     */
    private ListResponse response;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    /**
     * The title bar's top margin is set to the status bar height, and the cast assumes its parent
     * is a RelativeLayout. The adapter is created once here and kept, because loadMoreData
     * notifies this instance.
     */
    @Override
    protected void initViews() {
        if (showTitle()) {
            if (titleBar != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
                titleBar.setLayoutParams(layoutParams);
                titleBar.setVisibility(View.VISIBLE);
            }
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
        listId = getActivity().getIntent().getIntExtra(INTENT_KEY_ID, 0);

    }

    protected boolean showTitle() {
        return false;
    }

    /**
     * The status layout is set up before onRefresh, so the loading state is in place when the
     * first request for page 1 goes out.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusLayout = (StatusLayout) view.findViewById(R.id.status_layout);
        if (statusLayout != null) {
            // 初始为加载中状态
            statusLayout.setContentViewResId(R.id.recycler_view)
                    .setEmptyViewResId(R.id.rl_no_data)
                    .setLoadingViewResId(R.id.rl_loading)
                    .setErrorViewResId(R.id.rl_load_failure)
                    .initWithState(4);
        }
        onRefresh(smartRefreshLayout);
    }

    /**
     * load more
     *
     * @param refreshLayout refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

    /**
     * A non-null map from getParams replaces the defaults entirely, so it must carry its own
     * paging keys. The defaults are Integers named pageNum and pageSize. The URL is built from the
     * field listId, not the argument.
     */
    protected void getList(int pageNo, int pageSize, int listId) {
        Map<String, Object> params = new HashMap<>();
        if (getParams(pageNo, pageSize, listId) != null) {
            params = getParams(pageNo, pageSize, listId);
        } else {
            params.put("pageNum", pageNo);
            params.put("pageSize", pageSize);
        }
        // The result comes back asynchronously through onListData, and the Type tells the
        // presenter what to parse the body into.
        mPresenter.loadList(params, getUrl(this.listId), getClassType());
    }

    protected abstract String getUrl(int listId);

    protected Type getClassType() {
        return null;
    }

    protected Map<String, Object> getParams(int pageNo, int pageSize, int listId) {
        return null;
    }

    @Override
    public void onListData(boolean success, ListResponse response, String msg) {
        if (success) {
            onResponse(response);
        } else {
            onErrResponse(msg);
        }
    }

    /**
     * The error view appears only when no items are held, so a failed refresh or load-more keeps
     * the rows already shown.
     */
    protected void onErrResponse(String msg) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (getItems().isEmpty()) {
            if (statusLayout != null) {
                // 错误状态
                statusLayout.setState(StatusLayout.STATE_ERROR);
            }
        }
    }

    /**
     * The response is stored before the null check, so a null response sends the next load-more
     * back to page 1. Page 1 always replaces the items, and a null list clears them to the empty
     * state. A later page with 0 items changes nothing.
     */
    protected void onResponse(ListResponse response) {
        this.response = response;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (response==null){
            return;
        }
        if (response.getPageNum() == 1) {
            refreshData(response.getList() != null ? response.getList() : new ArrayList());
        } else {
            if (response.getList() != null && response.getList().size() > 0) {
                loadMoreData(response.getList());
            }
        }
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * Builds the list component from the app-wide component and this view, then injects the
     * presenter used by getList.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBaseListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 刷新数据
     *
     * @param list 数据
     */
    protected void refreshData(List list) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        getItems().clear();

        loadMoreData(list);
    }

    /**
     * 加载更多数据
     *
     * @param list 新数据
     */
    private void loadMoreData(List list) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        getItems().addAll(list);
        if (getItems().isEmpty()) {
            onEmptyData();
        }
        onUpdateListView();
        adapter.notifyDataSetChanged();
    }

    protected void onUpdateListView() {
        if (statusLayout != null) {
            // 2：空数据，1：有数据
            if (getItems().isEmpty()) {
                statusLayout.setState(StatusLayout.STATE_EMPTY);
            } else {
                statusLayout.setState(StatusLayout.STATE_CONTENT);
            }
        }
    }

    protected void onEmptyData() {
    }

    public abstract RecyclerView.Adapter getAdapter();

    protected List getItems() {
        return mDatas;
    }

    /**
     * Read once in initViews, so changing the answer later has no effect on the refresh layout.
     */
    protected boolean canLocadMore() {
        return true;
    }

}
