/*
 * Renders a DiscoveryEntity with a positive id as an activity card in a multi-type RecyclerView
 * adapter. The card shows a cover image, a status label, a title, counts, and a click-through to
 * the detail page, and its horizontal margins depend on its position. It works with
 * MoreItemDelegate, which takes the items whose id is 0. Items with a negative id match neither
 * delegate.
 */
package cn.welverex.dabaihui.ui.fragment.actdelegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.dabaihui.R;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 发现tab(活动)
 */
public class ActivitesDelegate implements ItemViewDelegate<DiscoveryEntity> {
    private Context context;

    public ActivitesDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_activity_layout;
    }

    @Override
    public boolean isForViewType(DiscoveryEntity item, int position) {
        // Only ids greater than 0 are handled here. An id of 0 marks the "more" footer that
        // MoreItemDelegate renders.
        return item.getId() > 0;
    }

    @Override
    public void convert(ViewHolder holder, DiscoveryEntity discoveryEntity, int position) {
        ImageView coverImg = holder.getView(R.id.iv_act_info_coverImg);
        ImgLoader.load(context, discoveryEntity.getCoverImg(), coverImg);

        TextView tvStatus = holder.getView(R.id.tv_act_info_status);
        // Statuses 0 (invalid) and 3 (ended) set the label to selected. Statuses 10, 1 and 2 clear
        // it. Any other code leaves the text and selected state from whatever item this recycled
        // view showed before.
        switch (discoveryEntity.getStatus()) {
            case 0:
                tvStatus.setText("无效");
                tvStatus.setSelected(true);
                break;
            case 10:
                tvStatus.setText("报名中");
                tvStatus.setSelected(false);
                break;
            case 1:
                tvStatus.setText("未开始");
                tvStatus.setSelected(false);
                break;
            case 2:
                tvStatus.setText("进行中");
                tvStatus.setSelected(false);
                break;
            case 3:
                tvStatus.setText("已结束");
                tvStatus.setSelected(true);
                break;
        }

        holder.setText(R.id.tv_act_info_title, discoveryEntity.getTitle());
        holder.setText(R.id.tv_act_info_attend, String.valueOf(discoveryEntity.getAttendNum()));
        // The attendee count is visible only when the type is 2.
        ViewUtil.showView(holder.getView(R.id.tv_act_info_attend), discoveryEntity.getType() == 2);
        if (discoveryEntity.getType() == 1) {
            holder.setText(R.id.tv_act_info_comment, String.valueOf(discoveryEntity.getCount()));
        } else {
            holder.setText(R.id.tv_act_info_comment, String.valueOf(discoveryEntity.getCount()));
        }
        holder.setText(R.id.tv_act_info_like, String.valueOf(discoveryEntity.getLikeNum()));
        holder.setText(R.id.tv_act_info_view, String.valueOf(discoveryEntity.getViewNum()));
        // Tapping the card logs an analytics event. Type 0 is reported under the info-list event
        // name, and every other type under the activity-list name.
        holder.setOnClickListener(R.id.vi_act_info, v -> {
            if (discoveryEntity.getType() == 0) {
                // The reported id is the entity id, or actId when the id is 0.
                UmengEventUtil.onViewClick(context, "discovery_info_list", discoveryEntity.getId() != 0 ? discoveryEntity.getId() : discoveryEntity.getActId());
            } else {
                UmengEventUtil.onViewClick(context, "discovery_activity_list", discoveryEntity.getId() != 0 ? discoveryEntity.getId() : discoveryEntity.getActId());
            }

            // Opens the attend-detail route and passes the same id-or-actId value as the "actId"
            // extra.
            Utils.navigation(context, "/discovery/ActAttendDetailActivity", "actId", discoveryEntity.getId() != 0 ? discoveryEntity.getId() : discoveryEntity.getActId());
        });


        // This cast requires the card to be laid out by a RecyclerView. The existing layout params
        // are changed in place and then set back on the view.
        RecyclerView.LayoutParams lp = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());
        int margin5 = DisplayUtil.dip2px(context, 5);
        // Suppose dip2px turns 5 dp into 10 px. The first card then gets a 20 px left margin and
        // 10 px right, and every later card gets 10 px on each side. That gives 20 px between
        // cards and 20 px before the first one.
        if (position == 0) {
            lp.setMargins(margin5 * 2, 0, margin5, 0);
        } else {
            lp.setMargins(margin5, 0, margin5, 0);
        }
        holder.itemView.setLayoutParams(lp);
    }
}
