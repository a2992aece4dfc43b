/*
 * Renders one goods line per entry, prefixing the name with its 1-based position and a non-empty
 * spec with "x ". For example, position 0 with name "Sofa" and spec "2" shows "1. Sofa" and "x 2".
 */
package com.welverex.propertyservice.adapter

import android.content.Context

import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.welverex.propertyservice.R
import com.welverex.propertyservice.entity.release.GoodsInfoInputEntity

class ReleaseGoodsInfoAdapter(val context: Context, val data: List<GoodsInfoInputEntity>) : CommonAdapter<GoodsInfoInputEntity>(context, R.layout.item_goods_info_layout, data) {
    override fun convert(holder: ViewHolder, t: GoodsInfoInputEntity, position: Int) {
        // The "..." entry added by ReleaseApplyRecordAdapter is shown without a number, and its
        // empty spec leaves the count blank.
        holder.setText(R.id.tvGoodsName, if (t.itemName != "...") "${position + 1 }. ${t.itemName}" else t.itemName)
                .setText(R.id.tvGoodsNum, if (t.itemSpec.isNotEmpty()) "x ${t.itemSpec}" else t.itemSpec)

    }

}
