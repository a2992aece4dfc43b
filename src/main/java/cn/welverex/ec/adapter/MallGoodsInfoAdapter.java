/*
 * Shows a shop's goods as RecyclerView rows with price, sales, stock and cart controls, and turns
 * taps on those controls into cart updates plus callbacks. setData supplies the goods, the shop
 * they belong to and whether cart changes are allowed. onBindViewHolder draws each GoodsItem from
 * its GoodsInfoEntity and its cached cart count, then attaches one ItemListener per row. That
 * listener reads and writes cart entries through ShopCartManager, keyed by shop id, copies the new
 * count back into the GoodsItem, reports to the GoodsClickListener with an action code and rebinds
 * the row.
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
import cn.welverex.commom.entity.ec.ShopInfoEntity;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.holder.MallGoodsHolder;
import cn.welverex.ec.dialog.SelectFormatDialog;
import cn.welverex.ec.entity.GoodsItem;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsInfoAdapter extends RecyclerView.Adapter<MallGoodsHolder> {

    private final Context mContext;
    private LayoutInflater layoutInflater;
    private List<GoodsItem> goodsInfos = new ArrayList<>();
    private ShopInfoEntity shopInfo;
    private GoodsClickListener clickListener;
    private boolean isEnableShopCart = true;

    public MallGoodsInfoAdapter(@NonNull Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * shopInfo must be set before any add, reduce or format tap, because the row listener
     * dereferences it for the shop id, type and name.
     */
    public void setData(List<GoodsItem> goodsInfos, ShopInfoEntity shopInfo, boolean isEnableShopCart) {
        this.shopInfo = shopInfo;
        this.goodsInfos = goodsInfos;
        this.isEnableShopCart = isEnableShopCart;
        notifyDataSetChanged();
    }

    public List<GoodsItem> getData() {
        return goodsInfos;
    }

    @Override
    public MallGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_goods_in_mall, parent, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                , RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        return new MallGoodsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MallGoodsHolder holder, int position) {
        GoodsItem item = goodsInfos.get(position);
        GoodsInfoEntity goodsInfo = item.getGoodsInfo();

        ViewUtil.setTextView(holder.tvName, goodsInfo.getGoodsName());
        // The price is prefixed with the yuan sign, and the span enlarges only that first
        // character (range 0 to 1) to an absolute size of 30 pixels.
        SpannableString ss = new SpannableString("¥" + StringUtil.toYuan(goodsInfo.getDiscountPrice()));
        ss.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvDiscountPrice.setText(ss);
        ViewUtil.setTextPrice(holder.tvOriginalPrice, goodsInfo.getSalePrice(), true);
        ViewUtil.setTextView(holder.tvSaleNum, "销量" + goodsInfo.getSales());
        // A non-zero purchase limit replaces the stock figure. For example, a limit of 2 shows the
        // per-person limit of 2 whatever the stock is.
        ViewUtil.setTextView(holder.tvStockNum, goodsInfo.getLimitNum() != 0 ? "每人限购" + goodsInfo.getLimitNum() : "剩余库存" + goodsInfo.getStock());

        // OR-ing in the strike-through flag crosses out the original price while keeping the
        // paint's existing flags.
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(goodsInfo.getCoverImg()).into(holder.ivImg);

        // A fresh listener per bind captures this row's position and item, so the four views share
        // one handler that dispatches on the clicked view's id.
        ItemListener listener = new ItemListener(position, item);
        holder.itemView.setOnClickListener(listener);
        holder.tvAdd.setOnClickListener(listener);
        holder.tvReduce.setOnClickListener(listener);
        holder.tvSelectFormat.setOnClickListener(listener);

        // Out-of-stock goods hide every cart control and show the tip instead. In-stock goods with
        // several specs show the spec selector and a count badge, and other goods show the
        // plus/minus block.
        if (item.getGoodsInfo().getStock() > 0) {

            holder.tv_hall_goods_tip.setVisibility(View.GONE);

            if (item.getGoodsInfo().isHasMultiSpecs()) {
                holder.ll_operate.setVisibility(View.INVISIBLE);
                holder.tvSelectFormat.setVisibility(View.VISIBLE);
                holder.tvFormatNum.setVisibility(item.getShopCartNum() > 0 ? View.VISIBLE : View.GONE);
                holder.tvFormatNum.setText(String.valueOf(item.getShopCartNum()));
            } else {
                holder.ll_operate.setVisibility(View.VISIBLE);
                holder.tvSelectFormat.setVisibility(View.GONE);
                holder.tvFormatNum.setVisibility(View.GONE);
                // At zero, reduce and the count are made INVISIBLE rather than GONE, so they still
                // hold their layout space.
                if (item.getShopCartNum() > 0) {
                    holder.tvReduce.setVisibility(View.VISIBLE);
                    holder.tvNum.setText(String.valueOf(item.getShopCartNum()));
                    holder.tvNum.setVisibility(View.VISIBLE);
                } else {
                    holder.tvReduce.setVisibility(View.INVISIBLE);
                    holder.tvNum.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            holder.ll_operate.setVisibility(View.INVISIBLE);
            holder.tvSelectFormat.setVisibility(View.GONE);
            holder.tvFormatNum.setVisibility(View.GONE);
            holder.tv_hall_goods_tip.setVisibility(View.VISIBLE);
        }

        // Add is disabled once the cart count reaches stock, for example 5 in the cart with stock
        // 5; this also happens at stock 0. The purchase limit is not checked here but in the click
        // handler.
        if (item.getShopCartNum() >= item.getGoodsInfo().getStock()) {
            holder.tvAdd.setBackgroundResource(R.mipmap.ec_shop_cart_ic_add_disable);
            holder.tvAdd.setEnabled(false);
        } else {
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

    /**
     * Handles clicks on a row and on its add, reduce and select-format views. Nothing happens
     * unless a GoodsClickListener is set.
     */
    class ItemListener implements View.OnClickListener {

        private int position;
        private GoodsItem goodsItem;

        public ItemListener(int position, GoodsItem goodsItem) {
            this.position = position;
            this.goodsItem = goodsItem;
        }

        @Override
        public void onClick(View v) {
            if (null == clickListener) {
                return;
            }

            int id = v.getId();
            if (id == R.id.tv_add) {

                ShopCartItem shopCartItem = ShopCartManager.get(shopInfo.getShopId(), goodsItem.getGoodsInfo());

                if (isEnableShopCart) {


                    shopCartItem.setShopType(shopInfo.getType());
                    shopCartItem.setShopName(shopInfo.getShopName());

                    // the cap is the purchase limit, bounded by the stock
                    int tmpNum = 0;
                    // For example, limit 3 with stock 2 gives a cap of 2, while limit 0 means no
                    // limit, so the cap is the stock.
                    if (shopCartItem.getLimitNum() != 0) {
                        tmpNum = shopCartItem.getLimitNum() > shopCartItem.getStock() ? shopCartItem .getStock() : shopCartItem.getLimitNum();
                    } else {
                        tmpNum = shopCartItem.getStock();
                    }

                    // At the cap the stored count is not raised, and the listener gets code 999 so
                    // the caller can react; the row is not rebound.
                    if (shopCartItem.getGoodsNum() >= tmpNum) {
                        clickListener.onClick(999, position, goodsItem.getGoodsInfo(), v);
                        return;
                    } else {
                        shopCartItem.setGoodsNum(shopCartItem.getGoodsNum() + 1);
                    }

                    // A false result from put shows a cart-full toast and returns before the
                    // GoodsItem count, the callback and the rebind are updated.
                    boolean isPut = ShopCartManager.put(shopCartItem);
                    if (!isPut) {
                        TipManager.showToast(mContext, "购物车已达上限");
                        return;
                    }

                    // onBindViewHolder reads the count from the GoodsItem, so this copy must come
                    // before notifyItemChanged.
                    goodsItem.setShopCartNum(shopCartItem.getGoodsNum());

                    clickListener.onClick(1, position, goodsItem.getGoodsInfo(), v);
                    notifyItemChanged(position);

                    // Shop type 1 logs a food add-to-cart analytics event and type 2 a mall one;
                    // other types log nothing.
                    if (1 == goodsItem.getGoodsInfo().getShopType()) {
                        UmengEventUtil.onClickAndUserId(mContext, "food_goods_add_shop_cart");
                    } else if (2 == goodsItem.getGoodsInfo().getShopType()) {
                        UmengEventUtil.onClickAndUserId(mContext, "mall_goods_add_shop_cart");
                    }

                }

            } else if (id == R.id.tv_reduce) {

                ShopCartItem shopCartItem = ShopCartManager.get(shopInfo.getShopId(), goodsItem.getGoodsInfo());

                if (isEnableShopCart) {
                    // The count is clamped at zero, so reducing from 0 stores 0 again and still
                    // reports code -1.
                    int num = shopCartItem.getGoodsNum() - 1;

                    shopCartItem.setGoodsNum(num < 0 ? 0 : num);

                    ShopCartManager.put(shopCartItem);

                    goodsItem.setShopCartNum(shopCartItem.getGoodsNum());

                    clickListener.onClick(-1, position, goodsItem.getGoodsInfo(), v);
                    notifyItemChanged(position);
                }

            } else if (id == R.id.tv_select_format) {

                GoodsInfoEntity tmpGoodsInfo = goodsItem.getGoodsInfo();



                // Multi-spec goods are added to the cart by the dialog, which is given the shop
                // type and name. When the dialog reports an add, the listener gets code 2 with
                // this row's position; the row is not rebound here.
                SelectFormatDialog dialog = new SelectFormatDialog(mContext, tmpGoodsInfo,shopInfo.getType() , shopInfo.getShopName(), 1);

                dialog.setOnAddShoppingCartListener(integer -> {
                    if (clickListener==null){
                        return;
                    }
                    clickListener.onClick(2, position, goodsItem.getGoodsInfo(), v);
                });

                dialog.show();
            } else {

                // Taps on the row itself fall through to code 0.
                clickListener.onClick(0, position, goodsItem.getGoodsInfo(), v);
            }
        }
    }
}
