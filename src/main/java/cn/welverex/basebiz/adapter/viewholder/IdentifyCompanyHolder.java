/*
 * Row holder for the company list on the company verification page: caches the name, status and
 * building TextViews and two plain views, vi_company_default and vi_identify_company, whose state
 * the binding adapter can change.
 */
package cn.welverex.basebiz.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.welverex.basebiz.R;

/**
 * 认证公司页面->公司Holder
 */
public class IdentifyCompanyHolder extends RecyclerView.ViewHolder {
    public TextView tvCompanyName,
            tvStatus,
            tvBuilding;
    public View vi_company_default,
            vi_identify_company;

    public IdentifyCompanyHolder(View itemView) {
        super(itemView);

        tvCompanyName = itemView.findViewById(R.id.tv_company_name);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvBuilding = itemView.findViewById(R.id.tv_building_name);

        vi_company_default = itemView.findViewById(R.id.vi_company_default);
        vi_identify_company = itemView.findViewById(R.id.vi_identify_company);
    }
}
