/*
 * Shows a paged two-column grid of rentable goods, but only after confirming that the user belongs
 * to an authenticated company. initViews sets up the status bar, the grid, and the refresh and
 * load-more listeners, then asks the presenter for the user's companies. onCompanyStatus either
 * starts the first page load or shows a dialog that closes this screen. Each load goes through
 * loadData with the shared mPageNum, and onRentGoodsList merges the result into mList, which the
 * adapter also reads. A failed page load rolls the page counter back.
 */
package com.welverex.propertyservice.ui.rent;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.welverex.basebiz.ui.activity.CompanyIdentifyActivity;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;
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
import com.welverex.propertyservice.adapter.RentGoodsInfoAdapter;
import com.welverex.propertyservice.di.DaggerRentComponent;
import com.welverex.propertyservice.entity.rent.RentGoodsEntity;
import com.welverex.propertyservice.mvp.contract.RentContract;
import com.welverex.propertyservice.mvp.presenter.RentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router under this path, so other screens can open it by path string.
 */
@Route(path = "/property/RentGoodsListActivity")
public class RentGoodsListActivity extends BaseActivity<RentPresenter> implements RentContract.View {

    @BindView(R2.id.tool_bar)
    LzmBar mLzmBar;
    @BindView(R2.id.viewEmpty)
    View mViewEmpty;
    @BindView(R2.id.rcv)
    RecyclerView mRcv;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is notified afterward rather than given a new list.
     */
    private List<RentGoodsEntity> mList;
    private RentGoodsInfoAdapter mAdapter;

    /**
     * The page number that the next loadData call requests, starting at 1; the load-more listener
     * raises it and a failed load lowers it again.
     */
    private int mPageNum = 1;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_rent_list;
    }

    @Override
    protected void initViews() {

        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c8)
                .statusBarDarkFont(true)
                .init();

        // Counts one visit to the rent service screen every time the views are set up.
        UmengEventUtil.onEventCount(this, "rent_service_index");

        // The toolbar's right button logs its own event and then routes to the rent record list.
        mLzmBar.setRightOnClick(() -> {
            UmengEventUtil.onEventCount(RentGoodsListActivity.this, "rent_records_list");
            Utils.navigation(RentGoodsListActivity.this, "/property/RentRecordListActivity");
        });

        mList = new ArrayList<>();
        mAdapter = new RentGoodsInfoAdapter(this, mList);
        // Two columns, so each row of the grid holds two goods cards.
        mRcv.setLayoutManager(new GridLayoutManager(this, 2));
        mRcv.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh resets to page 1, so the reply reports page 1 and onRentGoodsList
            // clears the old items before adding the new ones.
            mPageNum = 1;
            loadData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter is raised before the request is sent, so onRentGoodsList has to undo the
            // increment if the request fails.
            mPageNum = mPageNum + 1;
            loadData();
        });
        mSmartRefreshLayout.setRefreshHeader(new LzmRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setHeaderHeight(100.f);

        // No goods are requested here; the first page loads from onCompanyStatus once at least one
        // company with status 2 is found.
        mPresenter.getCompanies();

    }

    /**
     * Requests page mPageNum with 20 items per page. The call is skipped when no presenter has
     * been injected.
     */
    private void loadData() {
        if (mPresenter != null) {
            mPresenter.loadRentGoodsList(mPageNum, 20);
        }
    }

    @Override
    public void onRentGoodsList(boolean isSuccess, ListResponse<RentGoodsEntity> response, String message) {
        // Both indicators are stopped whichever gesture started the load, so neither keeps
        // spinning after success or failure.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (isSuccess) {
            // Whether to clear depends on the page number in the reply, not on mPageNum, so a
            // first-page reply always replaces the list.
            if (response.getPageNum() == 1) {
                mList.clear();
            }
            mList.addAll(response.getList());
        } else if (mPageNum > 1) {
            mPageNum = mPageNum - 1;
        }
        mAdapter.notifyDataSetChanged();
        // The empty view shows only when no items are held, including after a failed first load.
        mViewEmpty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCompanyStatus(boolean isSuccess, List<ItemCompany> items, String message) {

        // a company with status 2 counts as authenticated
        boolean isAuth = false;
        // A null or empty list, which includes a failed request, leaves isAuth false and leads to
        // the dialog. isSuccess is not consulted.
        if (items != null && items.size() > 0) {
            for (ItemCompany item : items) {
                if (2 == item.getStatus()) {
                    isAuth = true;
                    break;
                }
            }
        }
        if (!isAuth) {
            // All three callbacks close this screen; only the confirm button first opens company
            // identification.
            TipManager.showDialog(this, "提示",
                    "您还没有认证，现在是否认证?",
                    (dialog, which) -> {
                        CompanyIdentifyActivity.lunch(RentGoodsListActivity.this);
                        RentGoodsListActivity.this.finish();
                    },
                    (dialog, which) -> RentGoodsListActivity.this.finish(),
                    () -> RentGoodsListActivity.this.finish()
            );
        } else {
            loadData();
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the rent component with this activity as the view, which supplies mPresenter
        // before initViews uses it.
        DaggerRentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
