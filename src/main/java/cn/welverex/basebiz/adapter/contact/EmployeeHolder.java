/*
 * Caches the views of an employee row so ContactAdapter can bind them without repeated lookups:
 * name, position text, the image avatar with its text fallback, and the divider that
 * ContactAdapter shows or hides.
 */
package cn.welverex.basebiz.adapter.contact;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.basebiz.R;

public class EmployeeHolder extends RecyclerView.ViewHolder {
    public TextView tvName, tvAvatar,
                    tvDetail;
    public ImageView ivAvatar;
    public View divider;

    public EmployeeHolder(@NonNull View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_contact_name);
        tvDetail = itemView.findViewById(R.id.tv_detail);
        tvAvatar = itemView.findViewById(R.id.tv_avatar);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        divider = itemView.findViewById(R.id.view_divider);
    }
}
