/*
 * Holds the single name TextView of a department row, looked up once when the holder is created so
 * binding needs no lookup.
 */
package cn.welverex.basebiz.adapter.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.welverex.basebiz.R;

public class DepartmentHolder extends RecyclerView.ViewHolder {
    public TextView tvName;
    public DepartmentHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_department_name);
    }
}
