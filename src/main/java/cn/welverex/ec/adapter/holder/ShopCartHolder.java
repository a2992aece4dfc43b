/*
 * Holds the views of one shopping cart row, found once in the constructor, including the quantity
 * text and the add and reduce controls.
 */
package cn.welverex.ec.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welverex.ec.R;

public class ShopCartHolder extends RecyclerView.ViewHolder {
    public TextView tvName;
    public TextView tvDetail;
    public TextView tvPrice;
    public TextView tvReduce;
    public TextView tvNum;
    public TextView tvAdd;
    /**
     * Separate FrameLayout lookups from fl_add and fl_reduce, distinct from the tv_add and
     * tv_reduce text views above.
     */
    public FrameLayout flAdd;
    public FrameLayout flReduce;

    public ShopCartHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_goods_name);
        tvDetail = itemView.findViewById(R.id.tv_goods_detail);
        tvPrice = itemView.findViewById(R.id.tv_goods_discount_price);
        tvReduce = itemView.findViewById(R.id.tv_reduce);
        tvNum = itemView.findViewById(R.id.tv_num);
        tvAdd = itemView.findViewById(R.id.tv_add);
        flAdd = itemView.findViewById(R.id.fl_add);
        flReduce = itemView.findViewById(R.id.fl_reduce);
    }
}
