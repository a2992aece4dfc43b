/*
 * Binds a list of cart items to rows that show the name, discount price and quantity, with plus
 * and minus controls that change the quantity in place. Each bind attaches a fresh ClickListener
 * that holds that row's item. A click edits the item and writes it through ShopCartManager. It
 * then refreshes the whole list and tells the optional DataListener, so the owner can recompute
 * anything that depends on the cart. The list given to the constructor is stored by reference, so
 * removals made on the minus path are visible to whoever else holds that list.
 */
package cn.welverex.ec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.commom.entity.ShopCartItem;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.TipManager;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.holder.ShopCartHolder;
import cn.welverex.ec.util.ShopCartManager;
import cn.welverex.ec.util.ShopCartUtil;

import java.util.List;

/**
 * 购物车Item Adapter
 */
public class ShopCartItemAdapter extends RecyclerView.Adapter<ShopCartHolder> {
    private Context               context;
    private LayoutInflater        layoutInflater;
    /**
     * Backing list for the rows; the reduce path removes entries from it directly, so it must be a
     * mutable list.
     */
    private List<ShopCartItem>    shopCartItems;
    private ShopCartUtil.DataListener dataListener;

    public ShopCartItemAdapter ( List<ShopCartItem> shopCartItems, Context context, ShopCartUtil.DataListener dataListener ) {
        this.shopCartItems = shopCartItems;
        this.context = context;
        this.layoutInflater = LayoutInflater.from( context );
        this.dataListener = dataListener;
    }

    @Override
    public ShopCartHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {
        // The row is inflated without a parent, so the next line replaces its layout params with
        // full-width, content-height ones.
        View itemView = layoutInflater.inflate( R.layout.item_shop_cart, null );
        itemView.setLayoutParams( new RecyclerView.LayoutParams( RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT ) );
        return new ShopCartHolder( itemView );
    }

    @Override
    public void onBindViewHolder ( ShopCartHolder holder, int position ) {
        ShopCartItem shopCartItem = shopCartItems.get( position );

        holder.tvName.setText( shopCartItem.getGoodsName() );
        holder.tvDetail.setText( shopCartItem.getGoodsName() );
        ViewUtil.setTextPrice( holder.tvPrice, shopCartItem.getDiscountPrice() );

        // With a count of zero or less, the minus control and the count are made invisible but
        // still keep their space in the layout.
        if ( shopCartItem.getGoodsNum() > 0 ) {
            holder.tvReduce.setVisibility( View.VISIBLE );
            holder.tvNum.setVisibility( View.VISIBLE );
        } else {
            holder.tvReduce.setVisibility( View.INVISIBLE );
            holder.tvNum.setVisibility( View.INVISIBLE );
        }
        // Plus is disabled once the quantity reaches stock, e.g. stock 3 with 3 already in the
        // cart; the icon, tvAdd and flAdd all change together so that neither control accepts
        // taps.
        if ( shopCartItem.getGoodsNum() >= shopCartItem.getStock() ) {
            holder.tvAdd.setBackgroundResource( R.mipmap.ec_shop_cart_ic_add_disable );
            holder.tvAdd.setEnabled( false );
            holder.flAdd.setEnabled( false );
        } else {
            holder.tvAdd.setBackgroundResource( R.mipmap.ec_shop_cart_ic_add_enable );
            holder.tvAdd.setEnabled( true );
            holder.flAdd.setEnabled( true );
        }

        holder.tvNum.setText( String.valueOf( shopCartItem.getGoodsNum() ) );
        // One listener per bind serves all four controls, and onClick tells them apart by view id.
        ClickListener listener = new ClickListener( shopCartItem );
        holder.tvAdd.setOnClickListener( listener );
        holder.tvReduce.setOnClickListener( listener );
        holder.flAdd.setOnClickListener( listener );
        holder.flReduce.setOnClickListener( listener );
    }

    @Override
    public int getItemCount () {
        return shopCartItems.size();
    }

    class ClickListener implements View.OnClickListener {
        private ShopCartItem item;

        public ClickListener ( ShopCartItem item ) {
            this.item = item;
        }

        @Override
        public void onClick ( View v ) {
            int id = v.getId();
            if ( id == R.id.fl_add || id == R.id.tv_add ) {
                // A limit of zero means no cap; otherwise, at or above the limit, a dialog is
                // shown and the count stays as it is, e.g. limit 2 with 2 in the cart.
                if ( item.getGoodsNum() >= item.getLimitNum() && item.getLimitNum() != 0 ) {
                    TipManager.showDialog( context, ResUtil.str( R.string.dialog_tip_title ), ResUtil.str( R.string.shop_over_limit ) );
                } else {
                    item.setGoodsNum( item.getGoodsNum() + 1 );
                    ShopCartManager.put( item );
                    // The analytics event name depends on shop type 1 or 2; any other type logs
                    // nothing.
                    if ( 1 == item.getShopType() ) {
                        UmengEventUtil.onClickAndUserId( context, "food_goods_add_shop_cart" );
                    } else if ( 2 == item.getShopType() ) {
                        UmengEventUtil.onClickAndUserId( context, "mall_goods_add_shop_cart" );
                    }
                }
            } else if ( id == R.id.fl_reduce || id == R.id.tv_reduce ) {
                int num = item.getGoodsNum() - 1;
                // Going from 1 to 0 drops the item from the manager and from this list instead of
                // storing a zero count.
                if ( num <= 0 ) {
                    ShopCartManager.remove( item );
                    shopCartItems.remove( item );
                } else {
                    item.setGoodsNum( num );
                    ShopCartManager.put( item );
                }
            }
            // A full refresh is used because a removal shifts positions; it also runs when the
            // limit dialog blocked the add.
            notifyDataSetChanged();
            // The listener is optional; when it is present it is told after every click so totals
            // elsewhere can be recomputed.
            if ( dataListener != null ) {
                dataListener.onDataChange();
            }
        }
    }
}
