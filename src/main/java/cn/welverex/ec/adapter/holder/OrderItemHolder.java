/*
 * Holds the views of one order row for a RecyclerView adapter: shop header, status, total price, a
 * nested goods list and action buttons, each looked up once when the holder is built.
 */
package cn.welverex.ec.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welverex.commom.widget.NoScrollListview;
import cn.welverex.ec.R;

public class OrderItemHolder extends RecyclerView.ViewHolder {
    public TextView     tvShopName;
    public TextView     tvStatus;
    /**
     * Found under lv_goods_list; the row's goods are shown through this nested list view rather
     * than through the RecyclerView itself.
     */
    public NoScrollListview  goodsList;
    public TextView     tvPrice;
    public TextView     tvCancelPay;
    public TextView     tvPay;
    public TextView     tvConfirmReceive;
    public TextView     tvConnect;
    public RelativeLayout rlBtnArea;
    public RelativeLayout rlShop;

    /**
     * Every field comes from findViewById on the given row and is null if the layout has no view
     * with that id.
     */
    public OrderItemHolder(View itemView) {
        super(itemView);
        tvShopName = itemView.findViewById(R.id.tv_shop_name);
        tvStatus = itemView.findViewById(R.id.tv_status);
        goodsList = itemView.findViewById(R.id.lv_goods_list);
        tvPrice = itemView.findViewById(R.id.tv_price_total);
        tvCancelPay = itemView.findViewById(R.id.tv_btn_cancel_pay);
        tvPay = itemView.findViewById(R.id.tv_btn_pay);
        tvConfirmReceive = itemView.findViewById(R.id.tv_btn_confirm_receive);
        tvConnect = itemView.findViewById(R.id.tv_btn_connect);
        rlBtnArea = itemView.findViewById(R.id.rl_btn_area);
        rlShop = itemView.findViewById(R.id.rl_shop);
    }
}
