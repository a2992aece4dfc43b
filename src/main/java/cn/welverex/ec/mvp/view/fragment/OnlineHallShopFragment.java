/*
 * Shows one group's goods as a paged list, each row carrying its count in the shopping cart from
 * ShopCartManager. Every onResume hands the list to the adapter and requests page 1. Load-more
 * raises mPageNum and requests the next page of 20. onGoodsList closes the footer, rolls the page
 * back if a later page fails, and appends rows, clearing them first when the server returns page
 * 1. Row clicks become ShopCartMsg events posted on the default EventBus. Cart-add clicks also
 * refresh the row's count first.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import cn.welverex.commom.ui.BaseFragment;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.widget.ScrollableHelper;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.adapter.GoodsClickListener;
import cn.welverex.ec.adapter.GoodsInfoAdapter;
import cn.welverex.ec.di.shop.DaggerShopComponent;
import cn.welverex.ec.entity.GoodsItem;
import cn.welverex.ec.event.ShopCartMsg;
import cn.welverex.ec.mvp.contract.CouponContract;
import cn.welverex.ec.mvp.contract.ShopContract;
import cn.welverex.ec.mvp.presenter.ShopPresenter;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnlineHallShopFragment extends BaseFragment<ShopPresenter> implements ScrollableHelper.ScrollableContainer, GoodsClickListener, ShopContract.View, CouponContract.View {

    @BindView(R2.id.rv_goods_list)
    RecyclerView mRvGoods;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Key sent with every loadGoodsList call.
     */
    private int mGroupId;
    private int mShopId;
    private String mShopName;
    private GoodsInfoAdapter mGoodsInfoAdapter;
    /**
     * Shared with the adapter through setData, so rows are added and cleared here and then
     * announced with notify calls.
     */
    private List<GoodsItem> mGoodsItemList = new ArrayList<>();
    private boolean isEnableShopCart = true;
    /**
     * Last page requested, starting at 1.
     */
    private int mPageNum = 1;

    /**
     * The keys written here must match those read in initViews.
     */
    public static OnlineHallShopFragment newInstance(int groupId, int shopId, String shopName, boolean shop) {
        OnlineHallShopFragment fragment = new OnlineHallShopFragment();
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        args.putInt("shopId", shopId);
        args.putString("shopName", shopName);
        args.putBoolean("isEnableShopCart", shop);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers this same fragment as both the shop view and the coupon view of the component.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerShopComponent.builder()
                .appComponent(appComponent)
                .shopView(this)
                .couponView(this)
                .build()
                .inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hall_shop;
    }

    /**
     * If arguments are null, the fields keep their defaults: ids 0, a null name and the cart
     * turned on. A missing cart flag also defaults to true.
     */
    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mGroupId = arguments.getInt("groupId");
            mShopId = arguments.getInt("shopId");
            mShopName = arguments.getString("shopName");
            isEnableShopCart = arguments.getBoolean("isEnableShopCart", true);
        }
        mGoodsInfoAdapter = new GoodsInfoAdapter(getContext());

        // Turns off change animations so that notifyItemChanged after a cart update redraws the
        // row without the crossfade.
        if (mRvGoods.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRvGoods.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a presenter the footer is closed at once and the page is not advanced.
                if (mPresenter != null) {
                    // The page is raised before the request; onGoodsList lowers it again if that
                    // page comes back empty-handed.
                    mPageNum++;
                    mPresenter.loadGoodsList(mGroupId, mPageNum, 20);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        mRvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvGoods.setAdapter(mGoodsInfoAdapter);
        mGoodsInfoAdapter.setClickListener(this);
    }

    /**
     * Reloads on every resume, so cart counts changed on other screens show when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The list is not cleared here. Old rows stay visible until the page 1 response clears them in
     * onGoodsList.
     */
    public void initData() {
        mGoodsInfoAdapter.setData(mGoodsItemList, mShopName, isEnableShopCart);
        mPageNum = 1;
        if(mPresenter != null){
            mPresenter.loadGoodsList(mGroupId, mPageNum, 20);
        }
    }

    @Override
    public View getScrollableView() {
        return mRvGoods;
    }

    /**
     * Code 999 only shows the over-limit dialog and posts nothing. Code 2 posts nothing unless
     * position is inside the list and object is non-null, and in that case it reads the item's
     * current cart count and redraws that row before posting. Every other code is posted
     * unchanged. Each posted message carries the clicked view.
     */
    @Override
    public void onClick(int groupOrChild, int position, GoodsInfoEntity object, View imageView) {
        if (groupOrChild == 999) {
            TipManager.showDialog(getActivity(),
                    ResUtil.str(R.string.dialog_tip_title),
                    ResUtil.str(R.string.shop_over_limit));
            return;
        }
        if(groupOrChild == 2){
            if(mGoodsItemList != null && mGoodsItemList.size() > position){
                if(object != null){
                    int num = ShopCartManager.getGoodsInfoEntityNum(object.getGoodsId());
                    mGoodsItemList.get(position).setShopCartNum(num);
                    mGoodsInfoAdapter.notifyItemChanged(position);
                    ShopCartMsg msg = new ShopCartMsg(groupOrChild, position, object);
                    msg.setClickView(imageView);
                    EventBus.getDefault().post(msg);
                }
            }
        }else {
            ShopCartMsg msg = new ShopCartMsg(groupOrChild, position, object);
            msg.setClickView(imageView);
            EventBus.getDefault().post(msg);
        }
    }

    @Override
    public void onRequesting() {

    }

    @Override
    public void onGoodsList(boolean result, ListResponse<GoodsInfoEntity> data) {
        // Only a load-more call leaves the footer spinning, so page 1 skips this. A failed later
        // page is asked for again by the next load-more.
        if(mPageNum != 1){
            mSmartRefreshLayout.finishLoadMore();
            if (data == null || data.getList() == null) {
                mPageNum--;
            }
        }
        // Clearing is keyed to the page number the server returned, not mPageNum.
        if (data != null && data.getList() != null) {
            if(data.getPageNum() == 1){
                mGoodsItemList.clear();
            }
            for (GoodsInfoEntity g : data.getList()) {
                GoodsItem gi = new GoodsItem(g);
                int num = ShopCartManager.getGoodsInfoEntityNum(g.getGoodsId());
                gi.setShopCartNum(num);
                mGoodsItemList.add(gi);
            }
            mGoodsInfoAdapter.notifyDataSetChanged();
            // For example, with a total of 45 and pages of 20, the list holds 45 after page 3, so
            // no more data is marked and load-more stops.
            mSmartRefreshLayout.setNoMoreData(mGoodsItemList.size() >= data.getTotal());
        }
    }
}
