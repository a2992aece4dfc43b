/*
 * Base for paged list screens that load JSON pages into a RecyclerView with pull-to-refresh and
 * load-more. initData wires the refresh layout, wraps the subclass adapter in an EmptyWrapper,
 * reads the list id from the activity intent and triggers the first refresh. Each refresh or
 * load-more calls getList, whose result passes through onParserResponse into onResponse.
 * onResponse replaces the items for page 1 or appends later pages to the shared item list, and
 * doFinally then stops the indicators. Subclasses supply getAdapter, getUrl and a Gson type
 * through getClassType, and may override getParams.
 */
package cn.welverex.lzm.express.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.core.LzmErrorHandleSubscriber;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.lzm.express.R;
import cn.welverex.lzm.express.R2;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.express.mvp.model.service.CommonListService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public abstract class BaseListFragment<T> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    public static final String INTENT_KEY_ID = "listId";

    @Inject
    RxErrorHandler mErrorHandler;

    protected AppComponent mAppComponent;
    protected ImageLoader mImageLoader;

    @BindView(R2.id.smart_refresh_layout)
    protected SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recycler_view)
    protected RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    /**
     * refreshData and loadMoreData change this list and then notify the RecyclerView's adapter, so
     * rows appear only if the subclass adapter reads from getItems().
     */
    private List<T> mDatas = new ArrayList<>();
    protected TextView tvEmptyTip;
    /**
     * 一页请求的大小
     */
    protected int pageSize = 20;
    /**
     * Last parsed page, which onLoadMore uses to choose the next page number; it is null until the
     * first response arrives.
     */
    private ListResponse<T> response;
    /**
     * Read from the activity intent's listId extra, 0 when absent, and passed to getUrl and
     * getParams on every request.
     */
    protected int id;

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.public_fragment_base_list, viewGroup, false);
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        smartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setHeaderHeight(100);

        // Setup must finish before onRefresh at the end, because getList reads mAppComponent and
        // the loaded items notify recyclerView.getAdapter().
        smartRefreshLayout.setEnableLoadMore(canLocadMore());

        recyclerView.setLayoutManager(getLayoutManager());

        mAppComponent = ArmsUtils.obtainAppComponentFromContext(getActivity());
        adapter = getAdapter();
        // The wrapper, not the subclass adapter, becomes the RecyclerView's adapter, so the notify
        // calls in loadMoreData reach it and it can switch to the empty view.
        EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(getEmptyRes(), recyclerView, false);
        tvEmptyTip = emptyView.findViewById(R.id.tv_tip_no_data);
        emptyWrapper.setEmptyView(emptyView);
        recyclerView.setAdapter(emptyWrapper);

        id = getActivity().getIntent().getIntExtra(INTENT_KEY_ID, 0);
        onRefresh(smartRefreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any page has arrived, load-more asks for page 1; otherwise it asks for the next
        // page, so a last response with pageNum 2 leads to a request for page 3.
        if (response == null) {
            getList(1, pageSize, id);
        } else {
            getList(response.getPageNum() + 1, pageSize, id);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getList(1, pageSize, id);
    }

    protected void getList(int page, int size, int id) {
        Map<String, String> param = getParams(page, size, id);
        // A null from getParams gets the default map, so page 2 and size 20 become pageNum=2 and
        // pageSize=20. A non-null map is sent as it is and must carry its own paging keys.
        if (param == null) {
            param = new HashMap<>();
            param.put("pageNum", String.valueOf(page));
            param.put("pageSize", String.valueOf(size));
        }
        // A failed request is retried up to 3 times, 2 seconds apart. Results arrive on the main
        // thread, the subscription ends with the fragment's lifecycle, and doFinally runs
        // onUpdateListView after success, error or disposal.
        mAppComponent.repositoryManager()
                .obtainRetrofitService(CommonListService.class)
                .getCommonList(getUrl(id), param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onUpdateListView)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new LzmErrorHandleSubscriber<JsonObject>(mAppComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(JsonObject returnValues) {
                        onParserResponse(returnValues);
                    }
                });
    }

    protected Map<String, String> getParams(int page, int size, int id) {
        return null;
    }

    protected void onParserResponse(JsonObject response) {
        // Uses a new Gson with the type from getClassType, which subclasses override to name the
        // concrete ListResponse type.
        ListResponse<T> response1 = new Gson().fromJson(response, getClassType());
        onResponse(response1);
    }

    /**
     * 是否可以加载更多
     */
    protected boolean canLocadMore() {
        return true;
    }

    private int getEmptyRes() {
        return R.layout.layout_load_empty;
    }

    /**
     * Stops both indicators and switches to the error view only when no items are held, so an
     * error on a later page keeps the rows already shown.
     */
    protected void onErrResponse(String msg) {

        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        //更新界面
        if (getItems().isEmpty()) {
            onErrView();
        }
    }

    private void onErrView() {
    }

    protected void onResponse(ListResponse<T> response) {
        this.response = response;
        // The field is overwritten even with null, so a null response makes the next load-more
        // start again from page 1.
        if (response == null) {
            return;
        }
        // Page 1 always replaces the items, even with an empty or null list, which clears the
        // screen; later pages append only when they are non-empty.
        if (response.getPageNum() == 1) {
            refreshData(response.getList());
        } else if (response.getList() != null && response.getList().size() > 0) {
            loadMoreData(response.getList());
        }
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public abstract RecyclerView.Adapter getAdapter();

    protected abstract String getUrl(int id);

    /**
     * Because the list is cleared before loadMoreData, a null page leaves the items empty but
     * still notifies the adapter.
     */
    protected void refreshData(List<T> data) {
        getItems().clear();
        loadMoreData(data);
    }

    private void loadMoreData(List<T> list) {
        if (list != null) {
            getItems().addAll(list);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    protected List<T> getItems() {
        return mDatas;
    }

    /**
     * Runs at the end of every request; onEmptyData is the hook for an empty list and does nothing
     * in this class.
     */
    protected void onUpdateListView() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        //更新界面
        if (getItems().isEmpty()) {
            onEmptyData();
        }
    }

    protected void onEmptyData() {
        //显示空的提示信息

    }

    /**
     * Returns null here; subclasses override this so onParserResponse knows which ListResponse
     * type to parse into.
     */
    protected Type getClassType() {
        return null;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    protected boolean showTitle() {
        return false;
    }


}
