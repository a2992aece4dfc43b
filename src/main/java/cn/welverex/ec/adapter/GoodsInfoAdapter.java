/*
 * Lists a shop's goods in a RecyclerView and lets the user change cart quantities from each row.
 * onBindViewHolder fills name, sales, limit or stock text, price and image, and picks which cart
 * controls show from stock, spec count and the row item's cart count. Every tap on a row goes to
 * an ItemListener made for that bind, which updates the cart through ShopCartManager, copies the
 * new count onto the GoodsItem, reports an event type to the GoodsClickListener and redraws the
 * row.
 */
package cn.welverex.ec.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.holder.GoodsHolder;
import cn.welverex.ec.dialog.SelectFormatDialog;
import cn.welverex.ec.entity.GoodsItem;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大厅商品信息
 */
public class GoodsInfoAdapter extends RecyclerView.Adapter<GoodsHolder> {
    private final Context mContext;
    private List<GoodsItem> goodsInfos = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private GoodsClickListener clickListener;
    private Map<Integer, Integer> indexMap = new HashMap<>();
    private String shopName;
    /**
     * When false, add and reduce taps are ignored even though the buttons still show; row taps and
     * spec selection keep working.
     */
    private boolean isEnableShopCart = true;

    public GoodsInfoAdapter(@NonNull Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list reference and shop name and redraws every row; the list is not copied, so
     * outside changes appear at the next bind.
     */
    public void setData(List<GoodsItem> goodsInfos, String shopName, boolean isEnableShopCart) {
        indexMap.clear();
        this.goodsInfos = goodsInfos;
        this.shopName = shopName;
        this.isEnableShopCart = isEnableShopCart;
        notifyDataSetChanged();
    }

    public List<GoodsItem> getData() {
        return goodsInfos;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's root params are dropped; the explicit params
        // make the row full width and as tall as its content.
        View view = layoutInflater.inflate(R.layout.item_goods_in_hall, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        GoodsItem goodsItem = goodsInfos.get(position);
        GoodsInfoEntity goodsInfo = goodsItem.getGoodsInfo();
        ViewUtil.setTextView(holder.tvName, goodsInfo.getGoodsName());
        ViewUtil.setTextView(holder.tvDetail, "已售" + goodsInfo.getSales());
        // A non-zero purchase limit wins over stock in this label: limit 2 with stock 50 shows the
        // limit text with 2.
        ViewUtil.setTextView(holder.tvStockNum, goodsInfo.getLimitNum() != 0 ? "每人限购" + goodsInfo.getLimitNum() : "剩余库存" + goodsInfo.getStock());
        // The yen sign gets its own 30 px size from a span covering only character 0, so it
        // differs in size from the amount.
        SpannableString ss = new SpannableString("¥" + StringUtil.toYuan(goodsInfo.getDiscountPrice()));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(30);
        ss.setSpan(ass, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvDiscountPrice.setText(ss);
        ViewUtil.setTextPrice(holder.tvOriginalPrice, goodsInfo.getSalePrice(),true);
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(goodsInfo.getCoverImg()).into(holder.ivImg);
        // A new listener captures this bind's position and item, replacing the old one on all four
        // views on each rebind.
        ItemListener itemListener = new ItemListener(position, goodsItem);
        holder.itemView.setOnClickListener(itemListener);
        holder.tvAdd.setOnClickListener(itemListener);
        holder.tvReduce.setOnClickListener(itemListener);
        holder.mTvSelectFormat.setOnClickListener(itemListener);
        if (goodsItem.getShopCartNum() > 0) {
            holder.tvReduce.setVisibility(View.VISIBLE);
            holder.tvNum.setText(String.valueOf(goodsItem.getShopCartNum()));
            holder.tvNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvReduce.setVisibility(View.INVISIBLE);
            holder.tvNum.setVisibility(View.INVISIBLE);
        }
        // With stock, single-spec goods show the plus/minus controls while multi-spec goods show
        // the spec selector plus a count badge once any are in the cart; without stock both are
        // hidden and the tip shows.
        if (goodsItem.getGoodsInfo().getStock() > 0) {
            ViewUtil.showView(holder.ll_operate, !goodsItem.getGoodsInfo().isHasMultiSpecs());
            ViewUtil.showView(holder.mTvSelectFormat, goodsItem.getGoodsInfo().isHasMultiSpecs());
            ViewUtil.showView(holder.mTvFormatNum, goodsItem.getGoodsInfo().isHasMultiSpecs() && goodsItem.getShopCartNum() > 0);
            holder.mTvFormatNum.setText(String.valueOf(goodsItem.getShopCartNum()));
            ViewUtil.showView(holder.tv_hall_goods_tip, false);

        } else {
            ViewUtil.showView(holder.ll_operate, false);
            ViewUtil.showView(holder.mTvSelectFormat, false);
            ViewUtil.showView(holder.mTvFormatNum, false);
            ViewUtil.showView(holder.tv_hall_goods_tip, true);
        }
        // Add is disabled once the cart count reaches stock, e.g. 5 in cart with stock 5; the
        // per-person limit is checked only on click.
        if(goodsItem.getShopCartNum()>=goodsItem.getGoodsInfo().getStock()){
            holder.tvAdd.setBackgroundResource(R.mipmap.ec_shop_cart_ic_add_disable);
            holder.tvAdd.setEnabled(false);
        }else{
            holder.tvAdd.setBackgroundResource(R.mipmap.ec_shop_cart_ic_add_enable);
            holder.tvAdd.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        return goodsInfos.size();
    }

    public void setClickListener(GoodsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ItemListener implements View.OnClickListener {
        private int position;
        private GoodsItem goodsItem;

        public ItemListener(int position, GoodsItem goodsItem) {
            this.position = position;
            this.goodsItem = goodsItem;
        }

        @Override
        public void onClick(View v) {
            // Without a listener nothing happens, cart changes included.
            if (clickListener == null) {
                return;
            }
            ShopCartItem shopCartItem = ShopCartManager.getShopCartItem(goodsItem.getGoodsInfo());
            int id = v.getId();
            if (id == R.id.tv_add) {
                if (!isEnableShopCart) {
                    return;
                }
                shopCartItem.setShopName(shopName);
                // The cap is the smaller of limit and stock, or stock alone when limit is 0: limit
                // 3 with stock 10 gives 3, limit 5 with stock 2 gives 2.
                int dimitNum = shopCartItem.getLimitNum() != 0 ? (shopCartItem.getLimitNum() > shopCartItem.getStock() ? shopCartItem.getStock() : shopCartItem.getLimitNum()) : shopCartItem.getStock();
                if (shopCartItem.getGoodsNum() >= dimitNum) {
                    clickListener.onClick(GoodsClickListener.OVER_LIMIT, position, goodsItem.getGoodsInfo(), v);
                } else {
                    // The count is raised before put; if put refuses, only a toast shows and the
                    // row item, listener and row view stay unchanged.
                    shopCartItem.setGoodsNum(shopCartItem.getGoodsNum() + 1);
                    if (!ShopCartManager.put(shopCartItem)) {
                        TipManager.showToast(mContext, "购物车已达上限");
                        return;
                    }
                    // The accepted count goes onto the row item so the rebind triggered below
                    // shows it.
                    goodsItem.setShopCartNum(shopCartItem.getGoodsNum());
                    clickListener.onClick(GoodsClickListener.ADD, position, goodsItem.getGoodsInfo(), v);
                    notifyItemChanged(position);
                    // 1: 餐饮店铺, 2: 商城店铺
                    if (1 == goodsItem.getGoodsInfo().getShopType()) {
                        UmengEventUtil.onClickAndUserId(mContext, "food_goods_add_shop_cart");
                    } else if (2 == goodsItem.getGoodsInfo().getShopType()) {
                        UmengEventUtil.onClickAndUserId(mContext, "mall_goods_add_shop_cart");
                    }
                }
            } else if (id == R.id.tv_reduce) {
                if (!isEnableShopCart) {
                    return;
                }
                // Decrement clamped at 0, so 0 stays 0; put's result is not checked here and the
                // count is reported as REDUCE even when unchanged.
                int count = shopCartItem.getGoodsNum();
                count -= 1;
                shopCartItem.setGoodsNum(count < 0 ? 0 : count);
                ShopCartManager.put(shopCartItem);
                goodsItem.setShopCartNum(shopCartItem.getGoodsNum());
                clickListener.onClick(GoodsClickListener.REDUCE, position, goodsItem.getGoodsInfo(), v);
                notifyItemChanged(position);
            } else if (id == R.id.tv_select_format) {
                // Multi-spec goods choose a spec in a dialog; CHANGE is reported only when the
                // dialog signals an add, rechecking clickListener since it may have been replaced
                // by then.
                SelectFormatDialog selectFormatDialog = new SelectFormatDialog(mContext, goodsItem.getGoodsInfo(), 11, shopName,
                        1);
                selectFormatDialog.setOnAddShoppingCartListener(empty -> {
                    if (clickListener != null) {
                        clickListener.onClick(GoodsClickListener.CHANGE, position, goodsItem.getGoodsInfo(), v);
                    }
                });
                selectFormatDialog.show();
            } else {
                // Any other view, such as the row itself, reports ITEM.
                clickListener.onClick(GoodsClickListener.ITEM, position, goodsItem.getGoodsInfo(), v);
            }
        }
    }
}
