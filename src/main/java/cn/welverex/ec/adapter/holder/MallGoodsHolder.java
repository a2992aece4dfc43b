/*
 * Holds the views of one mall goods row for a RecyclerView adapter, looked up once in the
 * constructor so binding a recycled row reuses them. Unlike GoodsHolder it adds a sales count view
 * and has no detail text view.
 */
package cn.welverex.ec.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.ec.R;

public class MallGoodsHolder extends RecyclerView.ViewHolder {

    public ImageView ivImg;
    public TextView tvName;
    public TextView tvDiscountPrice;
    public TextView tvOriginalPrice;
    public TextView tvAdd;
    public TextView tvReduce;
    public TextView tvNum;
    public TextView tvSelectFormat;
    public TextView tvFormatNum;
    public TextView tvSaleNum;
    public TextView tvStockNum;
    /**
     * Kept as View rather than TextView, so binders can show or hide it but cannot set text
     * without a cast.
     */
    public View tv_hall_goods_tip;
    public View ll_operate;

    /**
     * A field stays null when its id is absent from the layout given here.
     */
    public MallGoodsHolder(View itemView) {
        super(itemView);
        ivImg = itemView.findViewById(R.id.iv_goods_img);
        tvName = itemView.findViewById(R.id.tv_goods_name);
        tvDiscountPrice = itemView.findViewById(R.id.tv_goods_discount_price);
        tvOriginalPrice = itemView.findViewById(R.id.tv_goods_original_price);
        tvAdd = itemView.findViewById(R.id.tv_add);
        tvReduce = itemView.findViewById(R.id.tv_reduce);
        tvNum = itemView.findViewById(R.id.tv_num);
        tvSelectFormat = itemView.findViewById(R.id.tv_select_format);
        tvFormatNum = itemView.findViewById(R.id.tv_format_num);
        tvSaleNum = itemView.findViewById(R.id.tv_sales);
        tvStockNum = itemView.findViewById(R.id.tv_stock);
        tv_hall_goods_tip = itemView.findViewById(R.id.tv_hall_goods_tip);
        ll_operate = itemView.findViewById(R.id.ll_operate);
    }
}
