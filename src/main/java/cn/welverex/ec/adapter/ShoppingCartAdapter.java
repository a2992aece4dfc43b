/*
 * Renders the cart grouped by shop: each outer row shows one shop's name, delivery fee, selected
 * totals and a checkout button, and hosts a nested list of that shop's items. Every outer bind
 * builds a new inner adapter over that shop's goods list. Item actions such as selecting or
 * changing quantity mutate the shared ShopCartItem objects and then call notifyItemChanged on the
 * outer row. That rebinds the row and recomputes totals from the same data. In edit mode,
 * selection can reach items of any status; outside edit mode, status 2 governs whether an item can
 * be selected and how the selector shows. Two optional callbacks report selection changes and a
 * checkout attempt that found no eligible items while some items were ineligible.
 */
package cn.welverex.ec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.widget.LzmShoppingCartBtn;
import cn.welverex.ec.R;
import cn.welverex.ec.entity.OrderDetail;
import cn.welverex.ec.entity.ShoppingCartOrderEntity;
import cn.welverex.ec.mvp.view.GoodsBalanceActivity;
import cn.welverex.ec.util.ShopCartManager;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends CommonAdapter<ShoppingCartOrderEntity> {
    private static final String               TAG = "ShoppingCartAdapter";
    public               OnAllSelectedListener mOnAllSelectedListener;
    public               OnInvalidGoodsListener mOnInvalidGoodsListener;
    /**
     * Edit mode flag: when true, the shop and item selectors act on items regardless of status or
     * stock. setEditStatus only stores it, so the caller must refresh for the change to show.
     */
    boolean mEditStatus;

    public ShoppingCartAdapter ( Context context, List<ShoppingCartOrderEntity> datas ) {
        super( context, R.layout.item_shopping_cart_layout, datas );
    }

    public void setEditStatus ( boolean editStatus ) {
        mEditStatus = editStatus;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert ( ViewHolder holder, ShoppingCartOrderEntity shoppingCartOrderEntity, int position ) {
        holder.setText( R.id.tv_shop_name, shoppingCartOrderEntity.getShopName() )
                .setText( R.id.tv_deliver_price, "¥" + StringUtil.toYuan( shoppingCartOrderEntity.getDeliveryFee() ) );

        // Tapping the shop name opens the shop page, passing the shop id and shop type as extras.
        holder.getView( R.id.tv_shop_name ).setOnClickListener( view -> Utils.navigation( mContext, "/ec/ShopIndexActivity", "shopId", shoppingCartOrderEntity.getShopId(),"shop_type",shoppingCartOrderEntity.getShopType()) );

        TextView tvPayFor = (TextView) holder.getView( R.id.tv_pay_for );
        tvPayFor.setOnClickListener( mView -> {
            // Only items that are status 2, selected and in stock go into the order. For example,
            // with one selected valid item, one unselected valid item and one item with zero
            // stock, a single OrderDetail is built.
            ArrayList<OrderDetail> orderDetailList = new ArrayList<>();
            boolean hasSale = false;
            for ( ShopCartItem shopCartItem : shoppingCartOrderEntity.getGoodsList() ) {
                if ( shopCartItem.getStatus() == 2 && shopCartItem.isSelected() && shopCartItem.getStock() > 0) {
                    OrderDetail orderDetail = new OrderDetail();
                    orderDetail.setGoodsId( shopCartItem.getGoodsId() );
                    orderDetail.setSkuId( shopCartItem.getSkuId() );
                    orderDetail.setGoodsNum( shopCartItem.getGoodsNum() );
                    orderDetailList.add( orderDetail );
                } else {
                    // hasSale is set only by an item that is not status 2 or has no stock, so
                    // unselected valid items never set it; in the example above the zero-stock
                    // item sets it.
                    if ( !hasSale && !( shopCartItem.getStatus() == 2 && shopCartItem.getStock() > 0)  ) {
                        hasSale = true;
                    }
                }
            }

            // With nothing to order, a toast asks the user to pick goods, and the invalid-goods
            // callback fires only if some item was ineligible.
            if ( orderDetailList.size() > 0 ) {
                GoodsBalanceActivity.lunch( mContext, orderDetailList );
            } else {
                TipManager.showToast( mContext, "请选择商品" );
                if ( hasSale && mOnInvalidGoodsListener != null ) {
                    mOnInvalidGoodsListener.onInvalid();
                }
            }
        } );

        ImageView ivAllSelector = (ImageView) holder.getView( R.id.iv_shop_all_selector );
        RecyclerView rcvGoods = (RecyclerView) holder.getView( R.id.rcv_goods );

        // Turns off change animations so the item rows do not cross-fade each time
        // notifyItemChanged rebinds this shop.
        if ( rcvGoods.getItemAnimator() != null ) {
            ( (SimpleItemAnimator) rcvGoods.getItemAnimator() ).setSupportsChangeAnimations( false );
        }


        List<ShopCartItem> goodsList = shoppingCartOrderEntity.getGoodsList();


        ivAllSelector.setSelected( shoppingCartOrderEntity.isAllSelected() );
        ivAllSelector.setOnClickListener( (View view) -> {
            // Toggles the shop flag, then copies it to the items: every item in edit mode,
            // otherwise only status 2 items with stock above zero, so other items keep their
            // previous selection.
            shoppingCartOrderEntity.setAllSelected( !shoppingCartOrderEntity.isAllSelected() );
            for ( ShopCartItem shopCartItem : goodsList ) {
                if ( mEditStatus ) {
                    shopCartItem.setSelected( shoppingCartOrderEntity.isAllSelected() );
                } else if ( shopCartItem.getStatus() == 2 &&
                        shopCartItem.getStock() >0) {
                    shopCartItem.setSelected( shoppingCartOrderEntity.isAllSelected() );
                }
            }
            // Rebinding this shop row redraws the item selectors and recomputes the totals below.
            notifyItemChanged( position );

            if ( mOnAllSelectedListener != null ) {
                mOnAllSelectedListener.onSelected();
            }
        } );


        // Totals add price times quantity over selected status 2 items, e.g. selected items of 500
        // x 2 and 300 x 1 give a discountPrice of 1300.
        float originalPrice = 0;
        float discountPrice = 0;
        for ( ShopCartItem goods : goodsList ) {
            originalPrice += goods.isSelected() && goods.getStatus() == 2 ? (goods.getSalePrice() * goods.getGoodsNum()) : 0;
            discountPrice += goods.isSelected() && goods.getStatus() == 2 ? (goods.getDiscountPrice() * goods.getGoodsNum()) : 0;
        }

        TextView tvPayFlag = (TextView) holder.getView( R.id.tv_pay_for );
        // Checkout is disabled while the selected discounted total is below the shop's starting
        // amount, and the label shows the gap, e.g. a starting amount of 2000 with a total of 1500
        // passes 500 to toYuan.
        if ( shoppingCartOrderEntity.getStartExpressAmount() > discountPrice ) {
            tvPayFlag.setEnabled( false );
            tvPayFlag.setText( "差" + StringUtil.toYuan( shoppingCartOrderEntity.getStartExpressAmount() - discountPrice ) + "元起送" );
        } else {
            tvPayFlag.setEnabled( true );
            tvPayFlag.setText( "去结算" );
        }


        TextView tvTotalOriginalPrice = (TextView) holder.getView( R.id.tv_total_original_price );
        TextView tvTotalDiscountPrice = (TextView) holder.getView( R.id.tv_total_discount_price );
        tvTotalOriginalPrice.setText( "¥" + StringUtil.toYuan( originalPrice ) );
        // OR-ing into the existing paint flags adds the strike-through and keeps the others.
        tvTotalOriginalPrice.getPaint().setFlags( tvTotalOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
        SpannableString spannableStringTotal = new SpannableString( "¥" + StringUtil.toYuan( discountPrice ) );
        // The single-argument AbsoluteSizeSpan is in pixels and covers only index 0, the leading
        // currency sign.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan( 30 );
        spannableStringTotal.setSpan( absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        tvTotalDiscountPrice.setText( spannableStringTotal );

        //goods List adapter
        CommonAdapter<ShopCartItem> adapter = new CommonAdapter<ShopCartItem>( mContext, R.layout.item_shopping_cart_goods_layout, goodsList ) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert ( ViewHolder viewHolder, ShopCartItem shopCartItem, int goodsPosition ) {
                ImageView ivGoodsImg = (ImageView) viewHolder.getView( R.id.iv_goods );
                ImgLoader.load( ivGoodsImg, shopCartItem.getCoverImg() );
                viewHolder.getConvertView().setOnClickListener( mView -> {
                    // Status 3 items ignore taps on the row and do not open the goods page.
                    if ( shopCartItem.getStatus() == 3 ) {
                        return;
                    }
                    Utils.navigation( mContext, "/ec/GoodsItemDetailActivity", "goodsId", shopCartItem.getGoodsId(), "from", shopCartItem.getShopType() );
                } );
                viewHolder.setText( R.id.tv_goods_name, shopCartItem.getGoodsName() )
                        .setText( R.id.tv_goods_des, shopCartItem.getGoodsSpecsDesc() );
                TextView tvGoodsName = (TextView) viewHolder.getView( R.id.tv_goods_name );
                TextView tvGoodsStatus = (TextView) viewHolder.getView( R.id.tv_goods_status );
                // Zero stock forces status 4 on the shared item, so the status branches below,
                // later total calculations and checkout all treat it as not status 2.
                if ( shopCartItem.getStock() == 0 ) {
                    shopCartItem.setStatus( 4 );
                }
                TextView tvGoodsOriginalPrice = (TextView) viewHolder.getView( R.id.tv_goods_original_price );
                tvGoodsOriginalPrice.setText( "¥" + StringUtil.toYuan( shopCartItem.getSalePrice() ) );
                tvGoodsOriginalPrice.getPaint().setFlags( tvGoodsOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
                TextView tvGoodsDiscountPrice = (TextView) viewHolder.getView( R.id.tv_goods_discount_price );
                SpannableString spannableString = new SpannableString( "¥" + StringUtil.toYuan( shopCartItem.getDiscountPrice() ) );
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan( 30 );
                spannableString.setSpan( absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                tvGoodsDiscountPrice.setText( spannableString );
                //选中按钮
                ImageView ivGoodsSelector = (ImageView) viewHolder.getView( R.id.iv_goods_selector );
                // The selector shows the stored flag in edit mode or for status 2; other statuses
                // show it unselected without clearing the stored flag.
                if ( mEditStatus ) {
                    ivGoodsSelector.setSelected( shopCartItem.isSelected() );
                } else if ( shopCartItem.getStatus() == 2 ) {
                    ivGoodsSelector.setSelected( shopCartItem.isSelected() );
                } else {
                    ivGoodsSelector.setSelected( false );
                }
                ivGoodsSelector.setOnClickListener( mView -> {
                    // After toggling, the shop flag is recomputed. In edit mode every item counts,
                    // otherwise only status 2 items do, and the loop stops at the first unselected
                    // one. Outside edit mode, with no status 2 items, the flag stays true.
                    shopCartItem.setSelected( !shopCartItem.isSelected() );
                    //判断是否全选
                    boolean allSelector = true;
                    for ( ShopCartItem temp : getDatas() ) {
                        if ( mEditStatus ) {
                            allSelector = temp.isSelected();
                        } else if ( temp.getStatus() == 2 ) {
                            allSelector = temp.isSelected();
                        }

                        if ( !allSelector ) {
                            break;
                        }
                    }
                    shoppingCartOrderEntity.setAllSelected( allSelector );
                    ShoppingCartAdapter.this.notifyItemChanged( position );
                    if ( mOnAllSelectedListener != null ) {
                        mOnAllSelectedListener.onSelected();
                    }
                } );
                TextView tvSurplusLimit = (TextView) viewHolder.getView( R.id.tv_lave_stock_limit );
                String surplusLimitStr;
                // A zero limit means the label always shows stock; otherwise it shows whichever is
                // smaller, e.g. limit 5 with stock 3 shows stock and limit 2 with stock 10 shows
                // the limit.
                if(shopCartItem.getLimitNum() != 0){
                    surplusLimitStr = shopCartItem.getLimitNum()>shopCartItem.getStock() ? "剩余库存" + shopCartItem.getStock() : "每人限购" + shopCartItem.getLimitNum();
                }else {
                    surplusLimitStr = "剩余库存" + shopCartItem.getStock();
                }

                tvSurplusLimit.setText( surplusLimitStr );
                //加减器
                LzmShoppingCartBtn lzmShoppingCartBtn = (LzmShoppingCartBtn) viewHolder.getView( R.id.lzm_shopping_cart_btn );
                // The stepper maximum is the smaller of limit and stock, or stock when the limit
                // is zero, e.g. limit 5 and stock 3 give 3.
                lzmShoppingCartBtn.setGoodsNum( shopCartItem.getGoodsNum(), 0 != shopCartItem.getLimitNum() ? (shopCartItem.getLimitNum()>shopCartItem.getStock() ? shopCartItem.getStock() : shopCartItem.getLimitNum()) : shopCartItem.getStock() );
                lzmShoppingCartBtn.setOnClickCurrentNumListener( ( num, currentStock ) -> {
                    // Stores the new count on the item and in ShopCartManager by goods and sku id,
                    // then rebinds the shop row so its totals update.
                    shopCartItem.setGoodsNum( num );
                    ShopCartManager.putShopCartItemGoodsNum( shopCartItem.getGoodsId(), shopCartItem.getSkuId(), num );

                    ShoppingCartAdapter.this.notifyItemChanged( position );
                } );
                // Status 2 enables the row fully. Any other status greys the text, hides the
                // stepper and the stock label, and shows a status text. Its selector is usable
                // only in edit mode.
                int status = shopCartItem.getStatus();
                if(status == 2){
                    ivGoodsSelector.setEnabled( true );
                    tvGoodsName.setTextColor( mContext.getResources().getColor( R.color.c4 ) );
                    tvGoodsDiscountPrice.setTextColor( mContext.getResources().getColor( R.color.c4 ) );
                    lzmShoppingCartBtn.setVisibility( View.VISIBLE );
                    tvSurplusLimit.setVisibility( View.VISIBLE );
                    tvGoodsStatus.setVisibility( View.GONE );
                } else {
                    ivGoodsSelector.setEnabled( mEditStatus );
                    tvGoodsName.setTextColor( mContext.getResources().getColor( R.color.c6 ) );
                    tvGoodsDiscountPrice.setTextColor( mContext.getResources().getColor( R.color.c6 ) );
                    lzmShoppingCartBtn.setVisibility( View.GONE );
                    tvSurplusLimit.setVisibility( View.GONE );
                    tvGoodsStatus.setVisibility( View.VISIBLE );
                    // Only statuses 1, 3 and 4 set a status text; any other value keeps whatever
                    // text the view already had.
                    if(status == 1){
                        tvGoodsStatus.setText( "待上架" );
                    } else if(status == 3){
                        tvGoodsStatus.setText( "已下架" );
                    }else if(status == 4){
                        tvGoodsStatus.setText( "库存不足" );
                    }
                }
            }
        };
        // A new layout manager and adapter are set on every bind, and the notify call redraws the
        // freshly attached list.
        rcvGoods.setLayoutManager( new LinearLayoutManager( mContext ) );
        rcvGoods.setAdapter( adapter );
        adapter.notifyDataSetChanged();
    }

    public void setOnAllSelectedListener ( OnAllSelectedListener onAllSelectedListener ) {
        mOnAllSelectedListener = onAllSelectedListener;
    }

    public void setOnInvalidGoodsListener( OnInvalidGoodsListener onInvalidGoodsListener){
        mOnInvalidGoodsListener = onInvalidGoodsListener;
    }

    /**
     * Called after a shop-level or item-level selection change, right after the shop row has been
     * asked to rebind.
     */
    public interface OnAllSelectedListener {
        void onSelected ();
    }

    /**
     * Called when checkout finds no eligible item and at least one item was not status 2 or had no
     * stock.
     */
    public interface OnInvalidGoodsListener {
        void onInvalid ();
    }
}
