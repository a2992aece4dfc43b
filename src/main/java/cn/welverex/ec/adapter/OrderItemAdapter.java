/*
 * Shows a user's orders as cards with the shop name, status text, a nested goods list, the paid
 * amount and action buttons that depend on the status. setData replaces the list and addData
 * appends to it. Each bind attaches a ViewClickListener that maps the tapped view's id to one of
 * the ClickListener type codes, then passes that code with the order and its position. Taps inside
 * the nested goods list are reported as TYPE_ITEM_VIEW, the same as tapping the card.
 */
package cn.welverex.ec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.commom.util.ViewUtil;
import cn.welverex.ec.R;
import cn.welverex.ec.adapter.holder.OrderItemHolder;
import cn.welverex.ec.entity.FullOrderDetail;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ClickListener clickListener;
    private List<FullOrderDetail> orderDetails = new ArrayList<>();

    public OrderItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<FullOrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
        notifyDataSetChanged();
    }

    /**
     * addData appends into the list last given to setData, so that list must be mutable; if
     * setData was never called, the initial ArrayList is used.
     */
    public void addData(List<FullOrderDetail> orderDetails) {
        this.orderDetails.addAll(orderDetails);
        notifyDataSetChanged();
    }

    /**
     * The card is inflated without a parent, so explicit full-width, wrap-height layout params are
     * set before it is returned.
     */
    @Override
    public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_my_order, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);

        return new OrderItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderItemHolder holder, int position) {
        FullOrderDetail orderDetail = orderDetails.get(position);

        holder.tvShopName.setText(orderDetail.getShopName());
        ViewUtil.setTextOrderStatus(holder.tvStatus, orderDetail.getOrderStatus());

        // A new BalanceAdapter is created on every bind over this order's own detail lines; the
        // true flag is passed through to it.
        holder.goodsList.setAdapter(new BalanceAdapter(context, orderDetail.getOrderDetails(), true));

        ViewUtil.setTextPrice(holder.tvPrice, orderDetail.getPayAmount());

        // One listener per bind carries this row's position and order, so all five buttons and the
        // card share a single id-based dispatch.
        ViewClickListener listener = new ViewClickListener(position, orderDetail);
        holder.tvCancelPay.setOnClickListener(listener);
        holder.tvPay.setOnClickListener(listener);
        holder.tvConfirmReceive.setOnClickListener(listener);
        holder.tvConnect.setOnClickListener(listener);
        holder.rlShop.setOnClickListener(listener);
        // position1 is the tapped goods line and is ignored; the outer position identifies the
        // order.
        holder.goodsList.setOnItemClickListener((parent, view, position1, id) -> {
            if (clickListener != null) {
                clickListener.onClick(position, orderDetail, ClickListener.TYPE_ITEM_VIEW);
            }
        });
        holder.itemView.setOnClickListener(listener);

        // status 6 shows no buttons; statuses 1-5 choose which buttons are visible
        if (orderDetail.getOrderStatus() == 6) {
            holder.rlBtnArea.setVisibility(View.GONE);
        } else {
            holder.rlBtnArea.setVisibility(View.VISIBLE);
            // Each case sets all four buttons explicitly because holders are recycled. For
            // example, status 1 shows cancel and pay, and status 4 shows only confirm receive. A
            // status outside 1 to 6 makes the area visible but leaves the buttons as the recycled
            // holder last had them.
            switch (orderDetail.getOrderStatus()) {
                case 1: {
                    holder.tvCancelPay.setVisibility(View.VISIBLE);
                    holder.tvPay.setVisibility(View.VISIBLE);
                    holder.tvConfirmReceive.setVisibility(View.GONE);
                    holder.tvConnect.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    holder.tvCancelPay.setVisibility(View.VISIBLE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvConfirmReceive.setVisibility(View.GONE);
                    holder.tvConnect.setVisibility(View.VISIBLE);
                    break;
                }
                case 3: {
                    holder.tvCancelPay.setVisibility(View.GONE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvConfirmReceive.setVisibility(View.GONE);
                    holder.tvConnect.setVisibility(View.VISIBLE);
                    break;
                }
                case 4: {
                    holder.tvCancelPay.setVisibility(View.GONE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvConfirmReceive.setVisibility(View.VISIBLE);
                    holder.tvConnect.setVisibility(View.GONE);
                    break;
                }
                case 5: {
                    holder.tvCancelPay.setVisibility(View.GONE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvConfirmReceive.setVisibility(View.GONE);
                    holder.tvConnect.setVisibility(View.VISIBLE);
                    break;
                }
                default:
            }
        }
    }

    @Override
    public int getItemCount() {
        return orderDetails.size();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewClickListener implements View.OnClickListener {

        private int position;
        private FullOrderDetail detail;

        public ViewClickListener(int position, FullOrderDetail orderDetail) {
            this.position = position;
            this.detail = orderDetail;
        }

        @Override
        public void onClick(View v) {
            if (clickListener == null) {
                return;
            }

            int id = v.getId();
            if (id == R.id.tv_btn_cancel_pay) {
                clickListener.onClick(position, detail, ClickListener.TYPE_CANCEL_BTN);
            } else if (id == R.id.tv_btn_pay) {
                clickListener.onClick(position, detail, ClickListener.TYPE_PAY_BTN);
            } else if (id == R.id.tv_btn_connect) {
                clickListener.onClick(position, detail, ClickListener.TYPE_ITEM_CONTRACT);
            } else if (id == R.id.tv_btn_confirm_receive) {
                clickListener.onClick(position, detail, ClickListener.TYPE_ITEM_RECEIVE);
            } else if (id == R.id.rl_shop) {
                clickListener.onClick(position, detail, ClickListener.TYPE_ITEM_SHOP);
            } else {
                clickListener.onClick(position, detail, ClickListener.TYPE_ITEM_VIEW);
            }
        }
    }

    /**
     * The type codes say which part of an order card was tapped; TYPE_ITEM_CONTRACT is sent by the
     * connect button.
     */
    public interface ClickListener {
        int TYPE_CANCEL_BTN = 1;
        int TYPE_PAY_BTN = 2;
        int TYPE_ITEM_VIEW = 3;
        int TYPE_ITEM_CONTRACT = 4;
        int TYPE_ITEM_RECEIVE = 5;
        int TYPE_ITEM_SHOP = 6;

        void onClick(int position, FullOrderDetail orderDetail, int type);
    }

}
