/*
 * Shows a list of invite records as RecyclerView rows with name, phone, reason and arrival date,
 * and opens a details screen for a record when its row is tapped. Rows are grouped by arrival
 * month: each bind compares a record's year and month with the previous record's. For that reason
 * a month header appears once per month only if the list is ordered by arrival time. The view
 * holder looks up its five text views once, when it is created.
 */
package cn.welverex.basebiz.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.welverex.basebiz.R
import cn.welverex.basebiz.bean.InviteRecordBean
import cn.welverex.basebiz.ui.activity.VisitorInviteDetailsActivity
import cn.welverex.commom.util.TimeUtil
import java.util.Calendar

class InviteRecordAdapter(val context: Activity, private val recordList: MutableList<InviteRecordBean>) : RecyclerView.Adapter<InviteRecordAdapter.InviteRecordViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteRecordViewHolder {
        return InviteRecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.user_item_invite_record, parent, false))
    }

    override fun getItemCount(): Int {
        return recordList.size
    }

    override fun onBindViewHolder(holder: InviteRecordViewHolder, position: Int) {
        val recordBean = recordList[position]
        // The first row has no previous record, so it is compared against time 0 below. If its own
        // arrival time is also null, both sides fall back to 0 and its header stays hidden.
        val recordBeanLastOne = if (position > 0) {
            recordList[position - 1]
        } else null
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = recordBean.arriveTime ?: 0
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)

        // The same calendar is reused here, so year and month must already be read from the
        // current record above.
        calendar.timeInMillis = recordBeanLastOne?.arriveTime ?: 0
        val lastOneYear = calendar.get(Calendar.YEAR)
        val lastOneMonth = calendar.get(Calendar.MONTH)

        // Show the month header only when this record starts a new month
        if (year == lastOneYear && month == lastOneMonth) {
            holder.tvGroup.visibility = View.GONE
        } else {
            holder.tvGroup.visibility = View.VISIBLE
        }

        // Calendar.MONTH counts from zero, so March is 2 and is shown as 3月. The text is set even
        // when the header is hidden.
        holder.tvGroup.text = "$year" + "年" + "${month + 1}" + "月"
        holder.tvName.text = recordBean.name
        holder.tvPhone.text = recordBean.phone
        holder.tvType.text = recordBean.reason
        holder.tvDate.text = TimeUtil.formatDateYMD(recordBean.arriveTime ?: 0)

        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, VisitorInviteDetailsActivity::class.java).apply {
                // A record with no invitation id is sent to the details screen as 0.
                putExtra("invitationId", recordBean.invitationId ?: 0)
            })
        }
    }

    class InviteRecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvGroup: TextView = itemView.findViewById(R.id.tvGroup)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var tvPhone: TextView = itemView.findViewById(R.id.tvPhone)
        var tvType: TextView = itemView.findViewById(R.id.tvType)
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)
    }
}
