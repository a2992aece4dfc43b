/*
 * Binds goods entries to RecyclerView rows through a shared base adapter, which creates holders
 * with createViewHolder and hands each position's item to onBindViewHolder. Each row shows a cover
 * image with an empty-product placeholder, the name, discounted price, struck-through sale price
 * and sales count.
 */
package cn.welverex.ec.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.adapter.BaseRecyclerAdapter;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import java.util.List;

public class GoodsAdapter extends BaseRecyclerAdapter<GoodsAdapter.ViewHolder, GoodsInfoEntity> {
    private Context context;

    public GoodsAdapter(Context context, List<GoodsInfoEntity> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * The item for this position arrives already resolved, so no list lookup is needed; every view
     * is rewritten because holders are reused across positions.
     */
    @Override
    public void onBindViewHolder(GoodsAdapter.ViewHolder holder, int position, GoodsInfoEntity itemData) {
        ImgLoader.loadWithPlaceholderNoAnim(context, itemData.getCoverImg(), R.mipmap.placeholder_empty_product, holder.ivPicture);
        ViewUtil.setTextView(holder.tvName, itemData.getGoodsName());
        ViewUtil.setTextPrice(holder.tvPrice, itemData.getDiscountPrice());
        holder.tvOriginalPrice.getPaint().setFlags(holder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewUtil.setTextPrice(holder.tvOriginalPrice, itemData.getSalePrice(),true);
        // String.valueOf is needed because setText with a bare int would be read as a string
        // resource id.
        holder.tvSalesNum.setText(String.valueOf(itemData.getSales()));
    }

    @Override
    public GoodsAdapter.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each child once when the row is created, so binding only sets values.
     */
    class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        private ImageView ivPicture;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvOriginalPrice;
        private TextView tvSalesNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPicture = (ImageView) findView(R.id.iv_goods_img);
            tvName = (TextView) findView(R.id.tv_goods_name);
            tvPrice = (TextView) findView(R.id.tv_goods_discount_price);
            tvOriginalPrice = (TextView) findView(R.id.tv_goods_original_price);
            tvSalesNum = (TextView) findView(R.id.tv_sales_num);
        }
    }
}
