/*
 * Binds each release-application record to a list row showing its update time, expected move-out
 * time and a status label whose text and colour come from ReleaseStatusUtil. Each row holds a
 * nested RecyclerView of goods built with ReleaseGoodsInfoAdapter from a shortened copy of the
 * record's itemDetails. A tap on the row or on any nested goods line logs the same Umeng event and
 * opens the detail route with the record's applicationId.
 */
package com.welverex.propertyservice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import cn.welverex.commom.util.TimeUtil
import cn.welverex.commom.util.UmengEventUtil
import cn.welverex.commom.util.Utils

import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.welverex.propertyservice.R
import com.welverex.propertyservice.entity.release.GoodsInfoInputEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordEntity
import com.welverex.propertyservice.entity.release.ReleaseStatusUtil

class ReleaseApplyRecordAdapter(val context: Context, val data: List<ReleaseRecordEntity>) : CommonAdapter<ReleaseRecordEntity>(context, R.layout.item_release_apply_record, data) {


    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: ViewHolder, t: ReleaseRecordEntity, position: Int) {
        // Both time fields go through the same minute-precision formatter, and the setText calls
        // chain because each one returns the holder.
        holder.setText(R.id.tvTime, TimeUtil.formatDataAccurateMinute(t.updatedAt))
                .setText(R.id.tvMoveOutTimeValue, TimeUtil.formatDataAccurateMinute(t.expectRemoveTime))
                .setText(R.id.tvCheckStatus, ReleaseStatusUtil.getReleaseStatus(t.status))
        holder.getView<TextView>(R.id.tvCheckStatus)
                .setTextColor(ReleaseStatusUtil.getReleaseStatusColor(t.status, mContext))

        // A new layout manager and adapter are attached on every bind, so a recycled row never
        // keeps the goods of the record it showed before.
        holder.getView<RecyclerView>(R.id.rcv).apply {
            layoutManager = LinearLayoutManager(mContext)
            // Show at most two goods, followed by an ellipsis entry
            val infoList = ArrayList<GoodsInfoInputEntity>()
            // With three or more goods, only the first two are copied and a "..." entry is
            // appended. For example, five goods give three rows: two real ones and the ellipsis.
            // Two goods are shown as they are.
            if (t.itemDetails.size >= 3) {
                infoList.addAll(t.itemDetails.subList(0, 2))
                infoList.add(GoodsInfoInputEntity("...", ""))
            } else {
                infoList.addAll(t.itemDetails)
            }
            val releaseGoodsInfoAdapter = ReleaseGoodsInfoAdapter(mContext, infoList)
            // Taps on the nested goods lines lead to the same event and detail page as a tap on
            // the row itself.
            releaseGoodsInfoAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                    UmengEventUtil.onEventValue(mContext, "goods_pass_application_details",t.applicationId)
                    Utils.navigation(mContext, "/property/ReleaseApplyRecordDetailActivity", "applicationId",t.applicationId)
                }

                override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                    return false
                }
            })
            adapter = releaseGoodsInfoAdapter
            releaseGoodsInfoAdapter.notifyDataSetChanged()
        }


        holder.getConvertView().setOnClickListener {
            run {
                UmengEventUtil.onEventValue(mContext, "goods_pass_application_details",t.applicationId)
                Utils.navigation(mContext, "/property/ReleaseApplyRecordDetailActivity", "applicationId",t.applicationId)
            }

        }


    }
}
