/*
 * Row holder for choosing a company: looks up the company name and building name TextViews once,
 * so the adapter that binds this row can fill them on each bind.
 */
package cn.welverex.basebiz.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.welverex.basebiz.R;

/**
 * 选择公司Holder
 */
public class ChooseCompanyHolder extends RecyclerView.ViewHolder {
    public TextView tvCompanyName, tvBuilding;

    public ChooseCompanyHolder(@NonNull View itemView) {
        super(itemView);

        tvCompanyName = itemView.findViewById(R.id.tv_company_name);
        tvBuilding = itemView.findViewById(R.id.tv_building_name);
    }
}
