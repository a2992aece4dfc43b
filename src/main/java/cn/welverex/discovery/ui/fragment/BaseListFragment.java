package cn.welverex.discovery.ui.fragment;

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
import cn.welverex.discovery.di.baselist.DaggerBaseListComponent;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.discovery.R;
import cn.welverex.lzm.discovery.R2;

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
 * 列表的fragment：布局里需要recycler_view和smart_refresh_layout，子类重写getAdapter()和getUrl()
 */
public abstract class BaseListFragment extends BaseFragment<BaseListPresenter> implements OnRefreshLoadMoreListener, BaseListContract.View {

    public static final String INTENT_KEY_ID = "listId";

    @Nullable
    @BindView(R2.id.title_bar)
    protected View titleBar;
    @BindView(R2.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;

    /**
     * Looked up in onViewCreated and stays null if the layout has no status_layout, so every use
     * checks for null.
     */
    protected StatusLayout statusLayout;

    protected int listId;
    protected int pageSize = 20;

    /**
     * Backing list returned by getItems(). It is only cleared and refilled in place, so an adapter
     * built over getItems() keeps seeing the current rows.
     */
    private List mDatas = new ArrayList();
    private RecyclerView.Adapter adapter;

    /**
     * Last response handed to onResponse. Load more asks for its pageNum + 1; while it is null,
     * load more asks for page 1.
     */
    private ListResponse response;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    /**
     * Sets up the refresh layout and the list. Subclasses that need their arguments in getAdapter
     * read them before calling super.
     */
    @Override
    protected void initViews() {
        if (showTitle() && titleBar != null) {
            // The top margin equals the status bar height so the bar is drawn below it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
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
        // Taken from the host activity's intent; 0 when the extra is absent.
        listId = getActivity().getIntent().getIntExtra(INTENT_KEY_ID, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusLayout = view.findViewById(R.id.status_layout);
        if (statusLayout != null) {
            // 初始为加载中状态
            statusLayout.setContentViewResId(R.id.recycler_view)
                    .setEmptyViewResId(R.id.rl_no_data)
                    .setLoadingViewResId(R.id.rl_loading)
                    .setErrorViewResId(R.id.rl_load_failure)
                    .initWithState(4);
        }
        //进入页面就请求数据
        onRefresh(smartRefreshLayout);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBaseListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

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
     * A non-null getParams() result replaces the defaults entirely, so an override must put its
     * own paging keys. The default sends pageNum and pageSize.
     */
    protected void getList(int pageNum, int pageSize, int listId) {
        Map<String, Object> params = getParams(pageNum, pageSize, listId);
        if (params == null) {
            params = new HashMap<>();
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
        }
        mPresenter.loadList(params, getUrl(pageNum), getClassType());
    }

    @Override
    public void onListData(boolean success, ListResponse response, String message) {
        if (success) {
            onResponse(response);
        } else {
            onErrResponse(message);
        }
    }

    /**
     * The error state is shown only while no items are held, so rows already loaded stay visible
     * after a failed page.
     */
    protected void onErrResponse(String message) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (getItems().isEmpty() && statusLayout != null) {
            // 错误状态
            statusLayout.setState(3);
        }
    }

    /**
     * @param response 处理列表请求的返回数据
     */
    protected void onResponse(ListResponse response) {
        this.response = response;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (response == null) {
            return;
        }
        // Page 1 replaces all rows. A later page appends only when it has items.
        if (response.getPageNum() == 1) {
            refreshData(response.getList());
        } else if (response.getList() != null && response.getList().size() > 0) {
            loadMoreData(response.getList());
        }
    }

    protected void refreshData(List list) {
        getItems().clear();
        loadMoreData(list);
    }

    private void loadMoreData(List list) {
        if (list != null) {
            getItems().addAll(list);
        }
        if (getItems().isEmpty()) {
            onEmptyData();
        }
        onUpdateListView();
        adapter.notifyDataSetChanged();
    }

    protected void onUpdateListView() {
        if (statusLayout != null) {
            // 2：空数据，1：有数据
            statusLayout.setState(getItems().isEmpty() ? 2 : 1);
        }
    }

    protected void onEmptyData() {
    }

    /**
     * @return 列表布局方式，默认上下布局
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected List getItems() {
        return mDatas;
    }

    /**
     * @return 是否可以加载更多
     */
    protected boolean canLocadMore() {
        return true;
    }

    /**
     * @return true 展示标题栏
     */
    protected boolean showTitle() {
        return false;
    }

    /**
     * @return 返回的对象类型，如 ListResponse<XXX>
     */
    protected Type getClassType() {
        return null;
    }

    /**
     * @return 请求参数，为null时默认传pageNum和pageSize
     */
    protected Map<String, Object> getParams(int pageNum, int pageSize, int listId) {
        return null;
    }

    public abstract RecyclerView.Adapter getAdapter();

    /**
     * @param page 请求的页码
     * @return 请求的链接
     */
    protected abstract String getUrl(int page);
}
