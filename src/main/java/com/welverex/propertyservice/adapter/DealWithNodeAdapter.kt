/*
 * Each release node becomes one row of a vertical progress timeline. For every row, convert builds
 * a description starting with the status text from ReleaseStatusUtil. Status 2 and status 5 each
 * add a role line, the entity's remark and the propertyContact passed to the constructor, with
 * their labels bolded through spans. The same nodeTime fills both the time and the date field.
 * Position then drives the timeline decoration: the first row gets the main-color dot and c1 text,
 * while later rows turn gray. The line's size and margins are reset on every bind because holders
 * are reused.
 */
package com.welverex.propertyservice.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.welverex.commom.util.TimeUtil
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.welverex.propertyservice.R
import com.welverex.propertyservice.entity.release.ReleaseNodeEntity
import com.welverex.propertyservice.entity.release.ReleaseStatusUtil

class DealWithNodeAdapter(context: Context, val data: List<ReleaseNodeEntity>, private val propertyContact: String)
    : CommonAdapter<ReleaseNodeEntity>(context, R.layout.item_release_deal_with_progress, data) {

    override fun convert(holder: ViewHolder, entity: ReleaseNodeEntity, position: Int) {

        val sb: StringBuilder = StringBuilder()
        // The status text is always the first line; for statuses other than 2 and 5 it is the
        // whole description.
        sb.append(ReleaseStatusUtil.getReleaseStatus(entity.status))
        when (entity.status) {
            2 -> {
                sb.append("\n\n")
                sb.append("审核人：")
                sb.append("物业人员")
                sb.append("\n")
                sb.append("拒绝原因：")
                sb.append("${entity.remark}")
                sb.append("\n\n")
                sb.append("如有疑问请联系$propertyContact")
            }
            5 -> {
                sb.append("\n\n")
                sb.append("放行人：")
                sb.append("安保人员")
                sb.append("\n")
                sb.append("拒绝原因：")
                sb.append("${entity.remark}")
                sb.append("\n\n")
                sb.append("如有疑问请联系$propertyContact")
            }
            else -> {
                sb.append("")
            }
        }
        // The StringBuilder is turned into a SpannableString so bold spans can be placed on the
        // label ranges.
        val spannable = SpannableString(sb.toString())
        if (entity.status == 2) {
            // The span runs from the label's first index for 4 characters. That covers all of
            // "审核人：" but only the first four of the five characters in "拒绝原因：", leaving its colon
            // unbolded.
            spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.toString().indexOf("审核人："), spannable.indexOf("审核人：") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.toString().indexOf("拒绝原因："), spannable.indexOf("拒绝原因：") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (entity.status == 5){
            // Same span logic as status 2, using the "放行人：" label, which is also 4 characters
            // long.
            spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.toString().indexOf("放行人："), spannable.indexOf("放行人：") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.toString().indexOf("拒绝原因："), spannable.indexOf("拒绝原因：") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder.setText(R.id.deal_with_time_tv, TimeUtil.formatDateMS(entity.nodeTime))
                .setText(R.id.deal_with_date_tv, TimeUtil.formatDateYMD(entity.nodeTime))
                .setText(R.id.deal_with_progress_tv, entity.nodeName)
        holder.getView<TextView>(R.id.deal_with_progress_des_tv).text = spannable

        val lineView = holder.getView<View>(R.id.vertical_line_view)
        val dotView = holder.getView<View>(R.id.top_dot_view)
        val supportLineView = holder.getView<View>(R.id.support_line_view)

        // Holders are reused, so the line gets the layout's size back (the last row shrinks it)
        // and each branch below sets the margins again instead of keeping another row's values.
        val layoutParams = lineView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = DensityUtil.dp2px(1f)

        // Only the first row hides the support line and uses the main-color dot. Its line is
        // pushed down 7dp when more rows follow and hidden when it is the only row.
        if (position == 0) {
            supportLineView.visibility = View.GONE
            if (data.size > 1) {
                layoutParams.setMargins(0, DensityUtil.dp2px(7f), 0, 0)
                lineView.layoutParams = layoutParams
            } else {
                lineView.visibility = View.GONE
            }
            dotView.background = mContext.resources.getDrawable(R.drawable.bg_main_color_circle)
        } else {
            // Middle rows show the support line with zero margins and a gray dot. For example,
            // with 3 rows, position 1 lands here and position 2 takes the else branch.
            if (position != data.size - 1) {
                supportLineView.visibility = View.VISIBLE
                layoutParams.setMargins(0, 0, 0, 0)
                lineView.layoutParams = layoutParams
                dotView.background = mContext.resources.getDrawable(R.drawable.bg_gray_circle)
            } else {
                supportLineView.visibility = View.VISIBLE
                layoutParams.setMargins(0, 0, 0, 0)
                // On the last row the line shrinks to a 1dp by 1dp square, so no connector extends
                // past the final node.
                layoutParams.width = DensityUtil.dp2px(1f)
                layoutParams.height = DensityUtil.dp2px(1f)
                lineView.layoutParams = layoutParams
                dotView.background = mContext.resources.getDrawable(R.drawable.bg_gray_circle)
            }
        }
        val tvTime = holder.getView<TextView>(R.id.deal_with_time_tv)
        val tvDate = holder.getView<TextView>(R.id.deal_with_date_tv)
        val tvTitle = holder.getView<TextView>(R.id.deal_with_progress_tv)
        val tvDesc = holder.getView<TextView>(R.id.deal_with_progress_des_tv)
        // Text colors and the title background are set on both branches, so a reused holder never
        // keeps the first row's highlight.
        if (position == 0) {
            tvTime.setTextColor(mContext.resources.getColor(R.color.c1))
            tvDate.setTextColor(mContext.resources.getColor(R.color.c1))
            tvTitle.background = mContext.getDrawable(R.drawable.bg_main_color_11dp)
            tvDesc.setTextColor(mContext.resources.getColor(R.color.c1))
        } else {
            tvTime.setTextColor(mContext.resources.getColor(R.color.c5))
            tvDate.setTextColor(mContext.resources.getColor(R.color.c5))
            tvTitle.background = mContext.getDrawable(R.drawable.bg_gray_11dp)
            tvDesc.setTextColor(mContext.resources.getColor(R.color.c5))
        }
    }


}
