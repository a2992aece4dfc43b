/*
 * Caches the views of one message row for the adapter that binds it: time, title, content and
 * image, an order area layout with its order id text, and vi_msg_unread_tip for the unread marker.
 * Each view is found once in the constructor, so rebinding a recycled row needs no new lookups.
 */
package cn.welverex.basebiz.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.basebiz.R;

public class MsgItemHolder extends RecyclerView.ViewHolder {
    public TextView tvMsgTitle,
            tvMsgContent,
            tvTime,
            tvOrderId;
    public ImageView ivMsgImg;
    public LinearLayout llOrderId;
    public View viUnreadTip;

    public MsgItemHolder(@NonNull View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvMsgTitle = itemView.findViewById(R.id.tv_msg_title);
        tvMsgContent = itemView.findViewById(R.id.tv_msg_content);
        ivMsgImg = itemView.findViewById(R.id.iv_msg_img);

        llOrderId = itemView.findViewById(R.id.ll_order_id_area);
        tvOrderId = itemView.findViewById(R.id.tv_order_id);

        viUnreadTip = itemView.findViewById(R.id.vi_msg_unread_tip);
    }
}
