/*
 * Renders list rows for entities whose type is 1 or 2 in a multi-type RecyclerView adapter.
 * isForViewType claims those entities, and convert fills the cover image, status label, title and
 * counters. A tap on the row logs a click event and opens the attend-detail screen. The Activity
 * given to the constructor is used for image loading, event logging and launching.
 */
package cn.welverex.discovery.ui.fragment;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.discovery.ui.activity.ActAttendDetailActivity;
import cn.welverex.lzm.common.service.entity.discovery.DiscoveryEntity;
import cn.welverex.lzm.discovery.R;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ActivityDelegate implements ItemViewDelegate<DiscoveryEntity> {
    private Activity context;

    public ActivityDelegate(Activity context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rcitem_act_infos;
    }

    @Override
    public boolean isForViewType(DiscoveryEntity entity, int position) {
        // Returns true only for types 1 and 2, so entities of any other type need a different
        // delegate to be shown.
        return entity.getType() == 1 || entity.getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, DiscoveryEntity entity, int position) {
        ImageView ivCoverImg = holder.getView(R.id.iv_act_info_coverImg);
        ImgLoader.load(context, entity.getCoverImg(), ivCoverImg);

        TextView tvStatus = holder.getView(R.id.tv_act_info_status);
        // Codes 0 and 3 set the label to selected and codes 1, 2 and 10 clear it, so the selected
        // state separates inactive entries from open ones; e.g. status 3 shows 已结束 with the label
        // selected.
        switch (entity.getStatus()) {
            case 0: // 无效
                tvStatus.setText("无效");
                tvStatus.setSelected(true);
                break;
            case 1: // 未开始
                tvStatus.setText("未开始");
                tvStatus.setSelected(false);
                break;
            case 2: // 进行中
                tvStatus.setText("进行中");
                tvStatus.setSelected(false);
                break;
            case 3: // 已结束
                tvStatus.setText("已结束");
                tvStatus.setSelected(true);
                break;
            case 10: // 报名中
                tvStatus.setText("报名中");
                tvStatus.setSelected(false);
                break;
        }

        holder.setText(R.id.tv_act_info_title, entity.getTitle());
        holder.setText(R.id.tv_act_info_attend, String.valueOf(entity.getAttendNum()));
        // showView gets true only for type 2, so the attendee count's visibility follows the type.
        ViewUtil.showView(holder.getView(R.id.tv_act_info_attend),entity.getType() == 2);
        if (entity.getType() == 1) {
            holder.setText(R.id.tv_act_info_comment, String.valueOf(entity.getCount()));
        } else {
            holder.setText(R.id.tv_act_info_comment, String.valueOf(entity.getCount()));
        }

        holder.setText(R.id.tv_act_info_like, String.valueOf(entity.getLikeNum()));
        holder.setText(R.id.tv_act_info_view, String.valueOf(entity.getViewNum()));
        // Both the logged event and the detail screen use getId() when it is non-zero and
        // getActId() otherwise; e.g. id 0 with actId 57 opens 57.
        holder.setOnClickListener(R.id.vi_act_info, v -> {
            if (entity.getType()==0){
                UmengEventUtil.onViewClick(context,"discovery_info_list",entity.getId()!=0?entity.getId(): entity.getActId());
            }else {
                UmengEventUtil.onViewClick(context,"discovery_activity_list",entity.getId()!=0?entity.getId(): entity.getActId());
            }
            ActAttendDetailActivity.lunch(context, entity.getId() != 0 ? entity.getId() : entity.getActId());
        });
    }
}
