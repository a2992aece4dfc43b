/*
 * Shows the goods of one category as a two-column grid that loads page by page. newInstance packs
 * the category, any preloaded goods and the hall flag into arguments, and initViews either shows
 * those goods or asks the presenter for page 1. The presenter answers through onGoodsList, which
 * replaces the list on page 1, appends later pages and switches the status layout between content,
 * empty and error. onRefresh asks for page 1 again, and onLoadMore asks for the page after the
 * last one received.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.welverex.commom.mvp.contract.ec.GoodsContract;
import cn.welverex.commom.mvp.presenter.GoodsPresenter;
import cn.welverex.commom.widget.GoodsItemDecoration;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.GoodsAdapter;
import cn.welverex.ec.di.DaggerGoodsListComponent;
import cn.welverex.ec.mvp.view.GoodsItemDetailActivity;
import cn.welverex.lzm.common.service.entity.GroupCategory;
import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示一级分类下的商品信息
 */
public class GoodsFragment extends GoodsGridFragment<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.sl_meals)
    //餐品布局的状态布局
    StatusLayout mSlGoods;
    /**
     * Picks which last argument an item click passes to GoodsItemDetailActivity.lunch.
     */
    private boolean isHall = false;
    @BindView(R.id.rv_goods)
    //餐品
    RecyclerView mRvGoods;

    /**
     * Built over the same goodsInfos list that onGoodsList fills, so both see the same items.
     */
    private GoodsAdapter mGoodsAdapter;

    //分类组
    private GroupCategory groupCategory;
    //请求返回的商品信息
    private ListResponse<GoodsInfoEntity> goodsInfoList;
    //初始化已有的餐品
    private List<GoodsInfoEntity> goodsInfos;
    //页容量
    private int pageSize = 10;

    /**
     * Set only in onLoadMore, so until the first load-more onGoodsList neither finishes loading
     * nor updates the no-more-data flag.
     */
    private RefreshLayout refreshLayout;

    /**
     * The argument keys must match the ones initViews reads back.
     */
    public static GoodsFragment newInstance(GroupCategory category, ArrayList<GoodsInfoEntity> goodsInfos, boolean ishall) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle args = new Bundle();

        args.putParcelable("category", category);
        args.putParcelableArrayList("initGoods", goodsInfos);
        args.putBoolean("isHall", ishall);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initViews() {
        mSlGoods.setContentViewResId(R.id.rv_goods)
                .setEmptyViewResId(R.id.rl_no_data)
                .setLoadingViewResId(R.id.rl_loading)
                .setErrorViewResId(R.id.rl_load_failure).initWithState(4);

        // Created before the arguments are read so the adapter always gets a non-null list, even
        // when there are no arguments.
        goodsInfos = new ArrayList<>();
        Bundle args = getArguments();
        // Without arguments no request is sent, and the status layout stays in the state set just
        // above.
        if (args != null) {
            groupCategory = args.getParcelable("category");
            isHall = args.getBoolean("isHall");
            //已经有了部分菜品信息，就不主动请求了
            List<GoodsInfoEntity> initGoods = args.getParcelableArrayList("initGoods");
            if (initGoods != null && initGoods.size() > 0) {
                goodsInfos.addAll(initGoods);
                mSlGoods.setState(StatusLayout.STATE_CONTENT);
            } else {
                mPresenter.loadGoods(groupCategory.getGroupId(), 1, pageSize);
            }
        }
        mRvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvGoods.addItemDecoration(new GoodsItemDecoration(getContext()));

        /* Adapter 初始化 */
        mGoodsAdapter = new GoodsAdapter(getContext(), goodsInfos);

        // The position indexes the adapter's current data, which onGoodsList keeps in step with
        // goodsInfos.
        mGoodsAdapter.setOnItemClickListener((view, position, viewType) -> {
            GoodsInfoEntity entity = mGoodsAdapter.getData().get(position);
            if (isHall) {
                GoodsItemDetailActivity.lunch(getActivity(), entity.getGoodsId(), entity.getCoverImg(), 1092);
            } else {
                GoodsItemDetailActivity.lunch(getActivity(), entity.getGoodsId(), entity.getCoverImg(), 819);
            }
        });
        mRvGoods.setAdapter(mGoodsAdapter);
        mRvGoods.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequesting() {

    }

    /**
     * 返回 二级分类下餐品信息
     *
     * @param response
     */
    @Override
    public void onGoodsList(boolean success, ListResponse<GoodsInfoEntity> response, String message) {
        if (success) {
            goodsInfoList = response;

            // Page 1 comes from the first load or a refresh, so it replaces the old items instead
            // of adding to them.
            if (response.getPageNum() == 1) {
                goodsInfos.clear();
            }
            if (refreshLayout != null) {
                // Only a load-more request is pending for pages after 1, so only those close the
                // load-more spinner.
                if (response.getPageNum() != 1) {
                    refreshLayout.finishLoadMore();
                }
                // This runs before addAll, so it adds the new page by hand: with 20 items shown, 5
                // arriving and a total of 25, 20 + 5 == 25 and no more pages are offered.
                refreshLayout.setNoMoreData(goodsInfos.size() + response.getList().size() == goodsInfoList.getTotal());
            }
            goodsInfos.addAll(response.getList());
            if (goodsInfos.size() > 0) {
                mSlGoods.setState(StatusLayout.STATE_CONTENT);
                mGoodsAdapter.setData(goodsInfos);
            } else {
                mSlGoods.setState(StatusLayout.STATE_EMPTY);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            // On failure the items already shown are kept, and the error view appears only when
            // nothing is shown.
            if (goodsInfos.size() <= 0) {
                mSlGoods.setState(StatusLayout.STATE_ERROR);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (groupCategory != null) {
            mPresenter.loadGoods(groupCategory.getGroupId(), 1, pageSize);
        }
    }

    /**
     * 是否还有数据
     *
     * @return
     */
    @Override
    public boolean hasMoreData() {
        if (goodsInfoList != null) {
            // Compares the items shown with the server total: 20 of 25 gives true, and 25 of 25
            // gives false.
            return mGoodsAdapter.getItemCount() != goodsInfoList.getTotal();
        } else {
            return true;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (goodsInfoList != null) {
            this.refreshLayout = refreshLayout;
            // The next page number comes from the last successful response, so page 2 follows page
            // 1. Before any success the spinner is closed at once.
            mPresenter.loadGoods(groupCategory.getGroupId(), goodsInfoList.getPageNum() + 1, pageSize);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public RecyclerView getRv() {
        return mRvGoods;
    }
}
