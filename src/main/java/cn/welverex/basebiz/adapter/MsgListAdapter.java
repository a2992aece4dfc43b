/*
 * Renders PushMessage entries as item_msg rows in a RecyclerView and forwards row taps to an
 * optional OnItemClickListener. Each bind sets the formatted time, title and content. It shows the
 * order number row only for one kinds value, and picks between a bundled coupon image and the
 * message's own image URL by jump type. setData swaps the whole list and redraws.
 */
package cn.welverex.basebiz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.adapter.viewholder.MsgItemHolder;
import cn.welverex.commom.entity.PushMessage;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.ViewUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgItemHolder> {
    private LayoutInflater inflater;
    /**
     * The list passed to the constructor or setData is stored as is, not copied.
     */
    private List<PushMessage> pushMessages;
    private Context context;

    public MsgListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        pushMessages = new ArrayList<>();
    }

    public MsgListAdapter(Context context,List<PushMessage> pushMessages) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.pushMessages = pushMessages;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<PushMessage> pushMessages) {
        this.pushMessages = pushMessages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MsgItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_msg, parent, false);
        return new MsgItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgItemHolder holder, int position) {
        PushMessage msg = pushMessages.get(position);

        holder.tvTime.setText(TimeUtil.getTimeFormat(msg.getCurrentTime()));
        holder.tvMsgTitle.setText(msg.getTitle());
        holder.tvMsgContent.setText(msg.getContent());

        // A listener is made on each bind and carries the bind-time position and message.
        holder.itemView.setOnClickListener(new ClickListener(position, msg));

        // Only a kinds value of 2 shows the order number row. Every other value hides it, which
        // also resets a recycled holder.
        if (msg.getKinds() == 2){
            holder.llOrderId.setVisibility(View.VISIBLE);
            holder.tvOrderId.setText(msg.getOrderSn());
        }else {
            holder.llOrderId.setVisibility(View.GONE);
        }

        // A jumpType of 10 shows the local ec_msg_ticket_coupon mipmap through Glide, whatever
        // imageUrl holds. Other values show the image view only when imageUrl is non-empty and
        // pass the URL to ImgLoader.
        if (msg.getJumpType() == 10){
            holder.ivMsgImg.setVisibility(View.VISIBLE);
            Glide.with(holder.ivMsgImg).load(R.mipmap.ec_msg_ticket_coupon)
                    .into(holder.ivMsgImg);
        } else {
            ViewUtil.showView(holder.ivMsgImg, !TextUtils.isEmpty(msg.getImageUrl()));
            ImgLoader.load(context, msg.getImageUrl(), holder.ivMsgImg);
        }

    }

    @Override
    public int getItemCount() {
        return pushMessages.size();
    }

    /**
     * Forwards a row tap to listener and does nothing when none is set.
     */
    class ClickListener implements View.OnClickListener {
        private int pos;
        private PushMessage msg;

        public ClickListener(int pos, PushMessage msg) {
            this.pos = pos;
            this.msg = msg;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(pos, msg);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(int pos, PushMessage msg);
    }

    /**
     * Read at tap time, so it can be set after rows are bound.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
