/*
 * Holds one service record row's type, time and content text views and its photo view, looked up
 * once from the row view so each bind can set them without searching again.
 */
package com.welverex.propertyservice.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welverex.propertyservice.R;

/**
 * One service record row: type, time, content and photo.
 */
public class ServiceRecordHolder extends RecyclerView.ViewHolder {
    public TextView tvType;
    public TextView tvTime;
    public TextView tvContent;
    public ImageView ivPhoto;

    public ServiceRecordHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the row layout lacks the id, and the field then stays
        // null.
        tvType = itemView.findViewById(R.id.tv_type);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvContent = itemView.findViewById(R.id.tv_content);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
    }
}
