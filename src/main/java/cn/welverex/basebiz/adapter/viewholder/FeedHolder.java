/*
 * Holds the views of one feed row and fills them from a FeedInfoEntity in bindData: the title, the
 * like, comment and view counts, and the publish time formatted by TimeUtil.getTimeFormat.
 */
package cn.welverex.basebiz.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.basebiz.R;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.lzm.common.service.entity.discovery.FeedInfoEntity;

public class FeedHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle,
            tvTime,
            tvViewer,
            tvLike,
            tvComment;
    public ImageView ivImg;
    public View id_divider;

    public FeedHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.tv_time);
        ivImg = itemView.findViewById(R.id.iv_image);
        tvViewer = itemView.findViewById(R.id.tv_viewer);
        id_divider = itemView.findViewById(R.id.id_divider);

        tvLike = itemView.findViewById(R.id.tv_like);
        tvComment = itemView.findViewById(R.id.tv_comment);
    }

    /**
     * Counts go through String.valueOf so they appear as text, since TextView.setText given an int
     * looks it up as a string resource id. The image and divider views are looked up but not set
     * here, so the caller handles them.
     */
    public void bindData(FeedInfoEntity dataHandshake) {
        tvTitle.setText(dataHandshake.getTitle());
        tvLike.setText(String.valueOf(dataHandshake.getLikeNum()));
        tvComment.setText(String.valueOf(dataHandshake.getCommentNum()));
        tvViewer.setText(String.valueOf(dataHandshake.getViewNum()));
        tvTime.setText(TimeUtil.getTimeFormat(dataHandshake.getPublishTime()));
    }
}
