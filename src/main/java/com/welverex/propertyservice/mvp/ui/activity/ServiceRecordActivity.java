/*
 * Shows the user's service records as a paged list with pull-to-refresh and load-more. Requests go
 * through the injected PropertyPresenter, and results come back to onPropertyServiceList. That
 * callback replaces or appends rows, chooses the StatusLayout state and decides whether more pages
 * remain. serviceList holds the last successful page, and load-more reads its page number to ask
 * for the next page.
 */
package com.welverex.propertyservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.ui.TitleBar;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.SpacesItemDecoration;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;
import com.welverex.propertyservice.adapter.ServiceRecordAdapter;
import com.welverex.propertyservice.di.DaggerPropertyComponent;
import com.welverex.propertyservice.entity.PropertyServiceInfo;
import com.welverex.propertyservice.mvp.contract.PropertyContract;
import com.welverex.propertyservice.mvp.presenter.PropertyPresenter;

/**
 * The ARouter path lets other modules open this screen by its path string.
 */
@Route(path = "/property/ServiceRecordActivity")
public class ServiceRecordActivity extends BaseActivity<PropertyPresenter> implements PropertyContract.View {

    @BindView(R2.id.rv_service_list)
    RecyclerView rvServiceList;
    @BindView(R2.id.srl_service_record)
    SmartRefreshLayout srlServiceRecord;
    @BindView(R2.id.sl_service_records)
    StatusLayout slServiceRecord;

    private ServiceRecordAdapter serviceRecordAdapter;
    /**
     * Stays null until the first successful response, so load-more does nothing before then.
     */
    private ListResponse<PropertyServiceInfo> serviceList;
    /**
     * Every request, both refresh and load-more, asks for 10 rows per page.
     */
    private int pageSize = 10;

    public static void lunch(Context context) {
        Intent starter = new Intent(context, ServiceRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected TitleBar titleBar() {
        TitleBar titleBar = new TitleBar(R.id.title_bar);
        titleBar.setTitle(R.string.title_activity_service_record);
        titleBar.setHasReturn(true);
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarColor(R.color.c11).statusBarDarkFont(true).init();
        return titleBar;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_service_record;
    }

    @Override
    protected void initViews() {
        serviceRecordAdapter = new ServiceRecordAdapter(this);
        rvServiceList.setLayoutManager(new LinearLayoutManager(this));
        rvServiceList.addItemDecoration(new SpacesItemDecoration(this,
                DisplayUtil.dip2px(this, 5.0F), R.color.c8));
        rvServiceList.setAdapter(serviceRecordAdapter);
        // A refresh always asks again for page 1, and the callback replaces the whole list.
        srlServiceRecord.setOnRefreshListener(refreshLayout -> mPresenter.getServiceList(1, pageSize));
        srlServiceRecord.setOnLoadMoreListener(refreshLayout -> {
            if (serviceList != null) {
                // The next page number is the last loaded page plus one, so after page 2 the
                // request is for page 3.
                mPresenter.getServiceList(serviceList.getPageNum() + 1, pageSize);
            }
        });
        srlServiceRecord.setRefreshHeader(new LzmRefreshHeader(this));
        srlServiceRecord.setRefreshFooter(new ClassicsFooter(this));
        // initial state: loading
        slServiceRecord.setContentViewResId(R.id.sl_root)
                .setEmptyViewResId(R.id.rl_no_data)
                .setLoadingViewResId(R.id.rl_loading)
                .setErrorViewResId(R.id.rl_load_failure)
                .initWithState(4);
        // mPresenter must already be injected here, because the first load starts during
        // initViews.
        mPresenter.getServiceList(1, pageSize);
        // Tapping a row opens the detail screen with that row's record.
        serviceRecordAdapter.setListener((position, detail) -> {
            ServiceDetailActivity.lunch(ServiceRecordActivity.this, detail);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the property component from the app component and this view, then injects the
        // presenter and Gson into this activity.
        DaggerPropertyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * This screen does nothing while a request is in progress.
     */
    @Override
    public void onRequesting() {

    }

    /**
     * This screen sends no add requests, so the add result is ignored.
     */
    @Override
    public void onAddComplete(boolean success, String msg) {

    }

    @Override
    public void onPropertyServiceList(boolean success, ListResponse<PropertyServiceInfo> propertyServiceInfo, String msg) {
        if (success) {
            serviceList = propertyServiceInfo;
            // Page 1 or lower counts as a refresh and replaces the rows, and any later page is
            // appended.
            if (propertyServiceInfo.getPageNum() <= 1) {
                srlServiceRecord.finishRefresh();
                serviceRecordAdapter.refreshData(propertyServiceInfo.getList());
            } else {
                srlServiceRecord.finishLoadMore();
                serviceRecordAdapter.addData(propertyServiceInfo.getList());
            }
            // 2: empty, 1: content
            if (serviceRecordAdapter.getItemCount() == 0) {
                slServiceRecord.setState(StatusLayout.STATE_EMPTY);
            } else {
                slServiceRecord.setState(StatusLayout.STATE_CONTENT);
            }
            // Loading stops when the row count equals the server total. For example, with a total
            // of 23, pages of 10 give 10, 20 and then 23 rows, and the third page ends loading.
            srlServiceRecord.setNoMoreData(serviceRecordAdapter.getItemCount() == propertyServiceInfo.getTotal());
        } else {
            // Both animations are ended because the failed request may have been either a refresh
            // or a load-more.
            srlServiceRecord.finishRefresh();
            srlServiceRecord.finishLoadMore();
            // 3: error
            if (serviceRecordAdapter.getItemCount() == 0) {
                slServiceRecord.setState(StatusLayout.STATE_ERROR);
            }
        }
    }
}
