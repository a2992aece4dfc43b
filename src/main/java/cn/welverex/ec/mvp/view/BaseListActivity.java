/*
 * Abstract screen that shows a paged list in a RecyclerView inside a SmartRefreshLayout, asks the
 * injected presenter for each page, and switches an optional StatusLayout between loading, empty,
 * error and content. initViews wires the views and listeners, reads the list id from the intent
 * and starts a page-1 refresh at once. Pull-to-refresh and load-more both go through getList,
 * which builds the query map and calls the presenter, and the presenter answers through
 * onListData. A successful reply reaches onResponse, which replaces the items on page 1 and
 * appends them on later pages. The last reply is kept so that the next load-more knows which page
 * to ask for, and subclasses supply the URL and adapter and may override the params, type, layout
 * manager and load-more switch.
 */
package cn.welverex.ec.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.welverex.commom.mvp.contract.BaseListContract;
import cn.welverex.commom.mvp.presenter.BaseListPresenter;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.ec.di.baselist.DaggerBaseListComponent;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.sdk.R;

import com.gyf.barlibrary.ImmersionBar;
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
 * 列表Activity
 */
public abstract class BaseListActivity extends BaseActivity<BaseListPresenter> implements OnRefreshLoadMoreListener, BaseListContract.View {

    public static final String INTENT_KEY_ID = "listId";

    /**
     * Backing list returned by getItems; it is cleared on a page-1 response and appended to on
     * later pages.
     */
    private List mDatas = new ArrayList<>();

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout smartRefreshLayout;
    private RecyclerView.Adapter adapter;

    /**
     * Last response received, null before the first one or after a null result; onLoadMore reads
     * its page number to pick the next page.
     */
    private ListResponse response;

    protected int pageSize = 20;
    /**
     * Read from the INTENT_KEY_ID extra in initViews, 0 when that extra is absent, and passed on
     * to getUrl and getParams.
     */
    protected int listId;

    protected View topBar;

    protected StatusLayout statusLayout;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initViews() {

        ImmersionBar.with(this)
                .titleBar(R.id.topbar)
                .statusBarDarkFont(true)
                .init();

        recyclerView = findViewById(R.id.recycler_view);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        topBar = findViewById(R.id.topbar);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        smartRefreshLayout.setHeaderHeight(100);
        smartRefreshLayout.setEnableLoadMore(canLocadMore());

        recyclerView.setLayoutManager(getLayoutManager());
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);

        listId = getIntent().getIntExtra(INTENT_KEY_ID, 0);

        statusLayout = findViewById(R.id.status_layout);
        if (statusLayout != null) {
            // 4: loading state
            statusLayout.setContentViewResId(R.id.recycler_view)
                    .setEmptyViewResId(R.id.rl_no_data)
                    .setErrorViewResId(R.id.rl_load_failure)
                    .initWithState(4);
        }

        // Starts the first load as a page-1 refresh, so the list is fetched as soon as the views
        // are set up.
        onRefresh(smartRefreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no previous response, load-more falls back to page 1; otherwise it asks for the
        // following page, so after page 2 has been received it requests page 3.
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


    protected void getList(int pageNumber, int pageSize, int id) {
        Map<String, Object> params = new HashMap<>();
        // A non-null map from getParams replaces the default pageNum/pageSize pair entirely;
        // getParams is called twice here, so an override should return the same map both times.
        if(getParams(pageNumber, pageSize, id)!=null){
            params = getParams(pageNumber, pageSize, id);
        }else{
            params.put("pageNum", pageNumber);
            params.put("pageSize", pageSize);
        }
        // The URL comes from getUrl with the listId field and the Type from getClassType (null
        // unless overridden); the presenter reports back through onListData.
        mPresenter.loadList(params, getUrl(listId), getClassType());
    }

    @Override
    public void onListData(boolean success, ListResponse data, String msg) {
        if (success) {
            onResponse(data);
        } else {
            onErrResponse(msg);
        }
    }

    protected void onErrResponse(String message) {
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        // The error view appears only when nothing has been loaded yet, so a failed load-more
        // keeps the existing rows on screen.
        if (getItems().isEmpty()) {
            if (statusLayout != null) {
                // 3: failure state
                statusLayout.setState(StatusLayout.STATE_ERROR);
            }
        }
    }

    protected void onResponse(ListResponse result) {
        // Stored before the null check, so a null result resets paging and the next load-more
        // requests page 1.
        this.response = result;
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        if (result == null) {
            return;
        }

        // Page 1 replaces the whole list, and an empty page 1 ends in the empty state; a later
        // page is appended only when it carries items, so an empty later page leaves the screen
        // unchanged.
        if (result.getPageNum() == 1) {
            refreshData(result.getList());
        } else {
            if (result.getList() != null && result.getList().size() > 0) {
                loadMoreData(result.getList());
            }
        }
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void refreshData(List datas) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }

        // Cleared before appending so that a refresh shows exactly the new page.
        getItems().clear();

        loadMoreData(datas);
    }

    private void loadMoreData(List datas) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }

        if (datas != null) {
            getItems().addAll(datas);
        }
        // onEmptyData runs before onUpdateListView switches the status layout, and the adapter is
        // notified last, once the item list is final.
        if (getItems().isEmpty()) {
            onEmptyData();
        }
        onUpdateListView();
        adapter.notifyDataSetChanged();
    }

    protected List getItems() {
        return mDatas;
    }

    protected void onEmptyData() {

    }

    protected void onUpdateListView() {
        if (statusLayout != null) {
            // 2: empty state, 1: content state
            if (getItems().isEmpty()) {
                statusLayout.setState(StatusLayout.STATE_EMPTY);
            } else {
                statusLayout.setState(StatusLayout.STATE_CONTENT);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // mPresenter and the other members into this activity.
        DaggerBaseListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Read once in initViews to turn load-more on or off for the refresh layout.
     */
    protected boolean canLocadMore() {
        return true;
    }

    protected abstract String getUrl(int id);

    public abstract RecyclerView.Adapter getAdapter();


    protected Type getClassType(){return null;}

    protected Map<String, Object> getParams(int pageNumber, int pageSize, int id){return null;}

}
