/*
 * Caches the child views of one goods list row so a RecyclerView adapter can bind price, stock,
 * quantity and spec controls without repeating view lookups each time the row is recycled. Every
 * lookup happens once, in the constructor, against the row view passed in.
 */
package cn.welverex.ec.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.ec.R;

public class GoodsHolder extends RecyclerView.ViewHolder {
    public ImageView ivImg;
    public TextView tvName;
    public TextView tvDetail;
    public TextView tvStockNum;
    public TextView tvDiscountPrice;
    public TextView tvOriginalPrice;
    public TextView tvAdd;
    public TextView tvReduce;
    public TextView mTvSelectFormat;
    public TextView mTvFormatNum;
    public TextView tvNum;
    /**
     * Typed as plain View, so callers can only toggle visibility or clicks without a cast.
     */
    public View tv_hall_goods_tip;
    public View ll_operate;

    /**
     * If the inflated layout lacks an id, findViewById returns null and that field stays null, so
     * binders must not assume every view exists.
     */
    public GoodsHolder(View itemView) {
        super(itemView);
        ivImg = itemView.findViewById(R.id.iv_goods_img);
        tvName = itemView.findViewById(R.id.tv_goods_name);
        tvDetail = itemView.findViewById(R.id.tv_goods_detail);
        tvStockNum = itemView.findViewById(R.id.tv_stock);
        tvDiscountPrice = itemView.findViewById(R.id.tv_goods_discount_price);
        tvOriginalPrice = itemView.findViewById(R.id.tv_goods_original_price);
        tvAdd = itemView.findViewById(R.id.tv_add);
        tvReduce = itemView.findViewById(R.id.tv_reduce);
        mTvSelectFormat = itemView.findViewById(R.id.tv_select_format);
        mTvFormatNum = itemView.findViewById(R.id.tv_format_num);
        tvNum = itemView.findViewById(R.id.tv_num);
        tv_hall_goods_tip = itemView.findViewById(R.id.tv_hall_goods_tip);
        ll_operate = itemView.findViewById(R.id.ll_operate);
    }
}
