/*
 * Shows a pull-to-refresh, paged list of orders filtered by one status string, and handles taps on
 * order items. Page 1 is loaded on every resume and on pull-down. The next page is loaded on
 * scroll-to-bottom while fewer items are shown than the server total. The presenter answers in
 * onOrderList, which replaces or appends adapter data and switches the status layout between
 * content, empty and error. Taps either confirm and send a cancel or receive update, whose
 * onOrderUpdated result reloads page 1, or open detail screens, shop screens or a phone call.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.welverex.commom.entity.PayParameters;
import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.widget.LzmRefreshHeader;
import cn.welverex.commom.widget.SpacesItemDecoration;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.OrderItemAdapter;
import cn.welverex.ec.di.order.DaggerOrderComponent;
import cn.welverex.ec.entity.FullOrderDetail;
import cn.welverex.ec.entity.MyOrderList;
import cn.welverex.ec.entity.OrderPreview;
import cn.welverex.ec.mvp.contract.OrderContract;
import cn.welverex.ec.mvp.presenter.OrderPresenter;
import cn.welverex.ec.mvp.view.OrderDetailActivity;
import cn.welverex.ec.mvp.view.ShopHallDetailActivity;
import cn.welverex.ec.mvp.view.ShopMallDetailActivity;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class OrderListFragment extends BaseFragment<OrderPresenter> implements OrderContract.View, OrderItemAdapter.ClickListener {

    @BindView(R.id.sl_root)
    SmartRefreshLayout slRoot;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.sl_orders)
    StatusLayout mSlOrders;

    /**
     * Holds the last successful response. Its page number and total drive the load-more and
     * no-more-data decisions, and it stays null until the first success.
     */
    private MyOrderList orderList;
    private OrderItemAdapter itemAdapter;
    private String orderStatus;
    /**
     * Number of items requested per page for every list load in this fragment.
     */
    private int pageSize = 10;

    /**
     * Stores the status filter under the orderStatus key, which initViews reads back. A missing
     * bundle leaves it null, and it is passed unchanged to every list request.
     */
    public static OrderListFragment newInstance(String orderStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_type;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderStatus = bundle.getString("orderStatus");
        }
        itemAdapter = new OrderItemAdapter(getContext());
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderList.addItemDecoration(new SpacesItemDecoration(getContext(), DisplayUtil.dip2px(getContext(), 2), R.color.c8));
        rvOrderList.setAdapter(itemAdapter);
        itemAdapter.setClickListener(this);

        // Maps each display state to its child view id so that setState can swap between content,
        // empty, loading and error views.
        mSlOrders.setContentViewResId(R.id.sl_root)
                .setEmptyViewResId(R.id.rl_no_data)
                .setLoadingViewResId(R.id.rl_loading)
                .setErrorViewResId(R.id.rl_load_failure)
                .initWithState(4);

        slRoot.setOnRefreshListener(refreshlayout -> {
            mPresenter.getOrderList(orderStatus, 1, pageSize);
        });
        // Requests the next page only while fewer items are shown than the server total. For
        // example, with a total of 25 and 10 items from page 1, this asks for page 2.
        slRoot.setOnLoadMoreListener(refreshlayout -> {
            if (orderList != null && itemAdapter.getItemCount() < orderList.getTotal()) {
                mPresenter.getOrderList(orderStatus, orderList.getPageNum() + 1, pageSize);
            }
        });
        slRoot.setRefreshHeader(new LzmRefreshHeader(getActivity()));
        slRoot.setRefreshFooter(new ClassicsFooter(getContext()));
        slRoot.setHeaderHeight(100f);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches page 1 each time the fragment resumes, so returning from an opened screen
        // reloads the list from the start.
        mPresenter.getOrderList(orderStatus, 1, pageSize);
    }

    @Override
    public void onRequesting() {
        mSlOrders.setState(StatusLayout.STATE_LOADING);
    }

    @Override
    public void onOrderList(boolean success, MyOrderList data, String msg) {
        if (success) {
            orderList = data;
            // Page 1 comes from resume, pull-down or an update reload, so the header animation is
            // ended. Later pages end the footer animation instead.
            if (orderList.getPageNum() <= 1) {
                slRoot.finishRefresh();
            } else {
                slRoot.finishLoadMore();
            }
            if (orderList.getList().size() <= 0) {
                mSlOrders.setState(StatusLayout.STATE_EMPTY);
            } else {
                mSlOrders.setState(StatusLayout.STATE_CONTENT);
                // Page 1 replaces the adapter contents, and later pages append to them.
                if (data.getPageNum() == 1) {
                    itemAdapter.setData(data.getList());
                } else {
                    itemAdapter.addData(data.getList());
                }

                // Continuing the example, after page 3 the adapter holds 25 of 25 items, so
                // further load-more is turned off.
                slRoot.setNoMoreData(itemAdapter.getItemCount() == data.getTotal());

            }
        } else {
            // Both animations are ended because the failed request could have come from either a
            // refresh or a load-more.
            slRoot.finishRefresh();
            slRoot.finishLoadMore();
            mSlOrders.setState(StatusLayout.STATE_ERROR);
        }

    }

    @Override
    public void onOrderDetail(boolean success, FullOrderDetail data, String msg) {

    }

    @Override
    public void onPrePayOrder(boolean success, PayParameters data, int code, String msg) {

    }

    @Override
    public void onOrderCreated(boolean success, int code, String msg) {

    }

    @Override
    public void onOrderUpdated(boolean success, int actionType, String msg) {
        // Only action types 1 and 2 show a toast and reload page 1. Other successful types do
        // nothing, and any failure shows the server message in a dialog.
        if (success) {
            if (actionType == 1) {   //取消
                TipManager.statusToast(getContext(), true, "取消成功");
                mPresenter.getOrderList(orderStatus, 1, pageSize);
            } else if (actionType == 2) {     //收货
                TipManager.statusToast(getContext(), true, "收货成功");
                mPresenter.getOrderList(orderStatus, 1, pageSize);
            }
        } else {
            TipManager.showDialog(getContext(), ResUtil.str(R.string.dialog_tip_title), msg);
        }

    }

    @Override
    public void onOrderPreview(boolean success, OrderPreview data, String msg) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the order component with this fragment as the view and injects it, which sets the
        // mPresenter used by every request here.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(int position, FullOrderDetail detail, int type) {
        // Types 1 and 5 ask for confirmation first and then call updateOrder with action 1 or 2,
        // whose result arrives in onOrderUpdated. The negative button does nothing, and unlisted
        // types are ignored.
        switch (type) {
            case 1:
                TipManager.showDialog(getContext(), ResUtil.str(R.string.dialog_tip_title), "确定取消订单吗？",
                        (dialog, which) -> mPresenter.updateOrder(detail.getOrderId(), 1),
                        (dialog, which) -> {});
                break;
            case 5:
                TipManager.showDialog(getContext(), ResUtil.str(R.string.dialog_tip_title), "确定收货吗？",
                        (dialog, which) -> mPresenter.updateOrder(detail.getOrderId(), 2),
                        (dialog, which) -> {});
                break;
            case 2:
                OrderDetailActivity.lunch(getContext(), detail.getOrderId(), true);
                break;
            case 3:  //订单详情
                OrderDetailActivity.lunch(getContext(), detail.getOrderId(), false);
                break;
            case 4:
                TipManager.callPhone(getContext(), detail.getContact());
                break;
            case 6:
                // Only shop types 1 and 2 open a screen; any other value does nothing.
                if (detail.getType() == 1) {
                    ShopHallDetailActivity.lunch(getActivity(), Integer.MIN_VALUE, detail.getShopId());
                } else if (detail.getType() == 2) {
                    ShopMallDetailActivity.lunch(getActivity(), Integer.MIN_VALUE, detail.getShopId());
                }

                break;
        }
    }
}
