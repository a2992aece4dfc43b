package com.welverex.propertyservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.TimeUtil;
import cn.welverex.commom.util.UmengEventUtil;
import cn.welverex.commom.util.Utils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.welverex.propertyservice.R;
import com.welverex.propertyservice.entity.rent.RentRecordEntity;
import com.welverex.propertyservice.entity.rent.RentStatus;

import java.util.List;

/**
 * Binds each RentRecordEntity row with the goods name, the reservation time formatted to the
 * second, a rounded cover image, and a status text and colour. A row tap reports the record id
 * through UmengEventUtil and opens the record detail route with the id as extra "RENT_RECORD_ID".
 */
public class RentRecordAdapter extends CommonAdapter<RentRecordEntity> {

    public RentRecordAdapter(Context context, List<RentRecordEntity> datas) {
        super(context, R.layout.item_rent_record_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RentRecordEntity entity, int position) {
        holder.setText(R.id.tvName,entity.getGoodsName())
                .setText(R.id.tvTime, TimeUtil.formatDataAccurateSecond(entity.getReservationTime()));
        ImgLoader.loadRound(mContext,entity.getCoverImg(),holder.getView(R.id.iv),4);

        TextView tvStatus = holder.getView(R.id.tvStatus);
        // Both the label and its colour are looked up in RentStatus from the same status value, so
        // they always describe the same state.
        tvStatus.setText(RentStatus.getRentStatus(entity.getStatus()));
        tvStatus.setTextColor(RentStatus.getRentStatusColor(entity.getStatus(),mContext));
        // The listener is set on every bind and captures this row's entity, so the id sent always
        // belongs to the record shown.
        holder.getConvertView().setOnClickListener((View v)->{
            UmengEventUtil.onEventValue(mContext,"rent_records_details",entity.getId());
            Utils.navigation(mContext, "/property/RentRecordDetailActivity", "RENT_RECORD_ID", Integer.valueOf(entity.getId()));
        });
    }
}
