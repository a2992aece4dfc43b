/*
 * Lists rent records in a paged, pull-to-refresh RecyclerView. initViews wires the list, the
 * adapter and both refresh callbacks, then asks for the first page. Refresh and load-more each
 * adjust mPageNum and call loadData, which asks the injected RentPresenter for 20 records. The
 * result comes back through onRentRecordList, which stops both indicators, replaces or extends
 * mList and shows or hides the empty view.
 */
package com.welverex.propertyservice.ui.rent;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.widget.LzmBar;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.R2;
import com.welverex.propertyservice.adapter.RentRecordAdapter;
import com.welverex.propertyservice.di.DaggerRentComponent;
import com.welverex.propertyservice.entity.rent.RentRecordEntity;
import com.welverex.propertyservice.mvp.contract.RentContract;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/property/RentRecordListActivity")
public class RentRecordListActivity extends BaseActivity<RentPresenter> implements RentContract.View {

    @BindView(R2.id.tool_bar)
    LzmBar mLzmBar;

    @BindView(R2.id.viewEmpty)
    View mViewEmpty;
    @BindView(R2.id.rcv)
    RecyclerView mRcv;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The last page asked for, starting at 1: refresh resets it and load-more raises it before the
     * request, so two load-mores on a fresh screen ask for page 3.
     */
    private int mPageNum = 1;
    /**
     * Backing list shared with mAdapter and changed in place, so the adapter is notified after
     * each change.
     */
    private List<RentRecordEntity> mList;
    private RentRecordAdapter mAdapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_rent_record_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c8)
                .statusBarDarkFont(true)
                .init();


        mList = new ArrayList<>();
        mAdapter = new RentRecordAdapter(this, mList);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.setAdapter(mAdapter);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            loadData();
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            loadData();
        });

        mSmartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setHeaderHeight(100);

        loadData();
    }


    /**
     * When mPresenter is null, nothing is sent and no callback follows.
     */
    private void loadData() {
        if (mPresenter != null) {
            mPresenter.loadRentRecordList(mPageNum, 20);
        }
    }

    @Override
    public void onRentRecordList(boolean success, ListResponse<RentRecordEntity> o, String message) {
        // Both indicators are finished on every response, whichever gesture started it, so neither
        // stays open after success or failure.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        if (success) {
            // Whether to replace rows is decided by the page number in the response, not by
            // mPageNum: a reply for page 1 drops the old rows, and any later page is appended.
            if (o.getPageNum() == 1) {
                mList.clear();
            }
            mList.addAll(o.getList());
        } else if (mPageNum > 1) {
            // A failed page is stepped back so the next load-more asks for it again.
            mPageNum--;
        }

        mAdapter.notifyDataSetChanged();
        // This also runs after a failure, so a failed first load with no earlier rows shows the
        // empty view.
        mViewEmpty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Company status is not used by this screen; the empty body only fulfils RentContract.View.
     */
    @Override
    public void onCompanyStatus(boolean success, List<ItemCompany> o, String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the rent component with this activity as its view and injects it, which is what
        // sets mPresenter for loadData.
        DaggerRentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
