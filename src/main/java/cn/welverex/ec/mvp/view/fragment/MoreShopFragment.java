/*
 * Shows a vertical list of shop cards, each with a logo, a name and a row of that shop's goods
 * built by hand. initViews builds an adapter over the shared shops list, sets up the StatusLayout
 * and RecyclerView, then asks the presenter for shops. The answer comes back through onShopList,
 * which refills shops in place and switches the status layout between content, empty and error.
 * onRefresh asks the presenter again. Load-more is closed at once, since the whole list comes from
 * one request.
 */
package cn.welverex.ec.mvp.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.welverex.commom.entity.MoreShopInfo;
import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ScreenUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.SpaceItemDecoration;
import cn.welverex.commom.widget.StatusLayout;
import cn.welverex.ec.R;
import cn.welverex.ec.R2;
import cn.welverex.ec.adapter.MoreShopAdapter;
import cn.welverex.ec.di.shop.DaggerMoreShopComponent;
import cn.welverex.ec.mvp.contract.MoreShopContract;
import cn.welverex.ec.mvp.presenter.MoreShopPresenter;
import cn.welverex.ec.mvp.view.GoodsItemDetailActivity;
import cn.welverex.ec.mvp.view.ShopHallDetailActivity;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MoreShopFragment extends GoodsGridFragment<MoreShopPresenter> implements MoreShopAdapter.OnGoodsItemClickListener, MoreShopContract.View {

    /**
     * Both views are bound before initViews runs and are used there directly.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.sl_meals)
    StatusLayout mSlShop;

    /**
     * Reads the shops list by reference, so onShopList must change that list in place rather than
     * assign a new one.
     */
    private CommonAdapter<MoreShopInfo> shopAdapter;
    private List<MoreShopInfo> shops = new ArrayList<>();
    /**
     * In dp. It is converted with dip2px both for the gap between goods cells and in getItemWidth,
     * so the two stay consistent.
     */
    private int goodsMargin = 4;
    /**
     * Set in initViews and reused by convert for every goods cell.
     */
    LayoutInflater inflater;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_shop;
    }

    /**
     * Stores groupId in the arguments under the key "groupId".
     */
    public static MoreShopFragment newInstance(int groupId) {
        MoreShopFragment fragment = new MoreShopFragment();
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Card height is 5/3 of its width: a width of 325 gives 325 * 5 / 3 = 541.
        int itemWidth = getItemWidth();
        int itemHeight = itemWidth * 5 / 3;
        // Pixel gap applied on the inner sides of the goods cells in each shop row.
        int marginW4Item = DisplayUtil.dip2px(getContext(), goodsMargin);
        inflater = LayoutInflater.from(getContext());
        // Each shop row is rebuilt in convert: logo, name, one inflated cell per goods item, and a
        // click handler on the shop header.
        shopAdapter = new CommonAdapter<MoreShopInfo>(getContext(), R.layout.show_shop, shops) {
            @Override
            protected void convert(ViewHolder holder, MoreShopInfo item, int position) {
                //店铺头像
                ImgLoader.loadRound(getContext(), item.getLogoImg(), (ImageView) holder.itemView.findViewById(R.id.img_head_shop));
                //店铺名称
                holder.setText(R.id.tv_shop_name, item.getShopName());
                //goodsList
                LinearLayout gridView = (LinearLayout) holder.itemView.findViewById(R.id.gv_goods_more);
                // Recycled holders still hold the goods views of the shop shown before, so without
                // this cells from several shops would pile up in one row.
                gridView.removeAllViews();
                if(item.getGoodsList() != null && item.getGoodsList().size() > 0){
                    for(int i = 0;i < item.getGoodsList().size();i++){
                        final GoodsInfoEntity goodsInfo = item.getGoodsList().get(i);
                        // Inflated with no parent, so the cell gets no layout params from the XML
                        // root; the explicit params set below decide its size.
                        View v = inflater.inflate(R.layout.item_goods_in_more,null ,false);
                        ImageView img_rec = (ImageView) v.findViewById(R.id.img_rec_one);
                        TextView tv_dec = (TextView) v.findViewById(R.id.tv_dec_one);
                        TextView tv_now_price = (TextView) v.findViewById(R.id.tv_now_price_one);
                        TextView tv_price = (TextView) v.findViewById(R.id.tv_price_one);
                        TextView tv_sales = (TextView) v.findViewById(R.id.tv_sales_one);
                        LinearLayout ll_sales = (LinearLayout) v.findViewById(R.id.ll_sales);

                        //商品图片
                        ImgLoader.loadRound(getContext(), goodsInfo.getCoverImg(), img_rec, DisplayUtil.dip2px(getContext(), 2));
                        //"商品详情"
                        ViewUtil.setTextView(tv_dec, goodsInfo.getGoodsName());
                        //"商品现价"
                        ViewUtil.setTextPrice(tv_now_price, goodsInfo.getDiscountPrice(), true);
                        //商品原价
                        ViewUtil.setTextPrice(tv_price, goodsInfo.getSalePrice(), true);
                        // The OR keeps the paint's existing flags and adds strike-through, so the
                        // original price shows crossed out next to the discount price.
                        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ll_sales.setVisibility(View.VISIBLE);
                        //"商品销量"
                        ViewUtil.setTextView(tv_sales, String.valueOf(goodsInfo.getSales()));
                        // Every cell gets the same fixed size, computed once in initViews.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                        // The first cell gets only a right margin, the second both sides, the
                        // third only a left margin, and any later cell none. With gap m, that is
                        // 4m of margin across three cells, which matches the 4 margins
                        // getItemWidth subtracts.
                        switch (i) {
                            case 0:
                                params.setMargins(0, 0, marginW4Item, 0);
                                break;
                            case 1:
                                params.setMargins(marginW4Item, 0, marginW4Item, 0);
                                break;
                            case 2:
                                params.setMargins(marginW4Item, 0, 0, 0);
                                break;
                            default:

                                break;
                        }
                        v.setLayoutParams(params);
                        // Opens the goods detail with the item's id and cover image, passing the
                        // same constant 1092 as onGoodsClick.
                        v.setOnClickListener(view -> GoodsItemDetailActivity.lunch(getActivity(), goodsInfo.getGoodsId(), goodsInfo.getCoverImg(), 1092));

                        gridView.addView(v);
                    }
                }
                // Tapping the shop header opens the shop hall detail for this shop's id, passing 0
                // as the second argument.
                holder.setOnClickListener(R.id.rl_shop_info, v -> ShopHallDetailActivity.lunch(getActivity(), 0, item.getShopId()));
            }
        };
        // Maps each child view id to a display state, then starts in state code 4 until the first
        // answer arrives.
        mSlShop.setContentViewResId(R.id.recycler_view).setEmptyViewResId(R.id.rl_no_data)
                .setLoadingViewResId(R.id.rl_loading).setErrorViewResId(R.id.rl_load_failure)
                .initWithState(4);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        // Spacing of 30 between shop cards.
        recyclerView.addItemDecoration(new SpaceItemDecoration(30));
        recyclerView.setAdapter(shopAdapter);
        // Called last, so the adapter and status layout are ready when the answer reaches
        // onShopList.
        mPresenter.getShop();
    }

    /**
     * Screen width minus four goods margins and 36dp, split into three and truncated. For example,
     * with a 1080 px screen, if dip2px gives 12 px for 4dp and 108 px for 36dp: 1080 − 48 − 108 =
     * 924, and 924 / 3 = 308.
     */
    private int getItemWidth() {
        int w = ScreenUtil.getScreenSize(getContext()).width - DisplayUtil.dip2px(getContext(), goodsMargin) * 4 - DisplayUtil.dip2px(getContext(), 36);
        return w / 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When result is true, data must be non-null. An empty list shows the empty state but leaves
     * the previous shops in the list, hidden. A failure shows the error state, and message is not
     * shown.
     */
    @Override
    public void onShopList(boolean result, List<MoreShopInfo> data, String message) {
        if (result) {
            if (data.size() > 0) {
                shops.clear();
                shops.addAll(data);
                shopAdapter.notifyDataSetChanged();
                mSlShop.setState(StatusLayout.STATE_CONTENT);
            } else {
                mSlShop.setState(StatusLayout.STATE_EMPTY);
            }
        } else {
            mSlShop.setState(StatusLayout.STATE_ERROR);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getShop();
    }

    @Override
    public void onGoodsClick(int shopId, GoodsInfoEntity data) {
        GoodsItemDetailActivity.lunch(getActivity(), data.getGoodsId(), data.getCoverImg(), 1092);
    }

    /**
     * Always false, so this list never pages.
     */
    @Override
    public boolean hasMoreData() {
        return false;
    }

    /**
     * Hands the list to the base class.
     */
    @Override
    public RecyclerView getRv() {
        return recyclerView;
    }

    @Override
    public void onRequesting() {

    }

    /**
     * Ends the load-more at once and marks that no more data exists, so the footer does not keep
     * asking.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(true);
    }

    /**
     * Builds the shop component with this fragment as the contract view, then injects the
     * presenter into it.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMoreShopComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
