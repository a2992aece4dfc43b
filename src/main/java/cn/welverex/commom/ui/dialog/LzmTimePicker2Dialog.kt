/*
 * Shows a dialog at the bottom of the screen with three wheel pickers for date, hour and minute,
 * and passes the chosen moment to the callback as text when Confirm is tapped. Construction
 * inflates the layout, then wires adapters and picker managers, then fills the lists; that order
 * matters because the fill step uses all of them. The date list runs from today, or from tomorrow
 * during the last minute of the day, through thirty further days. Picking a date rebuilds the hour
 * and minute lists, and picking an hour rebuilds the minutes, so for today only times from the
 * current minute onward are offered.
 */
package cn.welverex.commom.ui.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import cn.welverex.commom.widget.manager.PickerLayoutManager
import cn.welverex.sdk.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.Calendar
import java.util.Locale

class LzmTimePicker2Dialog(
        val mContext: Context,
        private val OnTimeSelectListener: (time: String) -> Unit
) : Dialog(mContext, R.style.my_dialog_style) {

    /**
     * These lists are the adapters' backing data; they are cleared and refilled in place so the
     * adapters keep the same reference and notifyDataSetChanged shows the new items.
     */
    private val mDateList = mutableListOf<String>()
    private val mHourList = mutableListOf<String>()
    private val mMinuteList = mutableListOf<String>()

    private lateinit var mDateAdapter: CommonAdapter<String>
    private lateinit var mHourAdapter: CommonAdapter<String>
    private lateinit var mMinuteAdapter: CommonAdapter<String>

    /**
     * Nullable, but assigned in initAdapter before initTime or any listener runs, which is what
     * makes the later !! uses hold.
     */
    private var mDatePickerLayoutManager: PickerLayoutManager? = null
    private var mHourPickerLayoutManager: PickerLayoutManager? = null
    private var mMinutePickerLayoutManager: PickerLayoutManager? = null

    /**
     * Counts the days appended after the first date; it ends at 30, giving 31 dates in total.
     */
    private var mCount = 0

    /**
     * The current selection, kept as the displayed strings with their 时 and 分 suffixes still
     * attached.
     */
    private var mDate: String = ""
    private var mHour: String = ""
    private var mMinute: String = ""

    /**
     * The content view must be set before initView, since every findViewById call there reads the
     * inflated layout.
     */
    init {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_time_picker_2_layout, null))
        setLayout()
        initView()
    }

    private fun initView() {

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Joins the selection and strips the suffixes, e.g. hour 09时 and minute 07分 give
            // "<date> 09:07", where the date part is year-month-day without zero padding.
            val time = "$mDate $mHour:$mMinute".replace("时", "").replace("分", "")
            OnTimeSelectListener.invoke(time)
            dismiss()
        }

        initAdapter()

    }

    private fun initAdapter() {

        mDateAdapter = object : CommonAdapter<String>(mContext, R.layout.item_date_time, mDateList) {
            override fun convert(holder: ViewHolder, s: String?, position: Int) {
                holder.setText(R.id.tv, s)
            }
        }

        mDatePickerLayoutManager = PickerLayoutManager(mContext, findViewById<RecyclerView>(R.id.rcvDatePicker),
                RecyclerView.VERTICAL, false, 5, 0.4f, true)

        findViewById<RecyclerView>(R.id.rcvDatePicker).apply {
            layoutManager = mDatePickerLayoutManager
            adapter = mDateAdapter
        }

        // The selected index points into mDateList; the hour and minute wheels are then rebuilt
        // for that date.
        mDatePickerLayoutManager!!.setOnSelectedViewListener(object : PickerLayoutManager.OnSelectedViewListener {

            override fun onSelectedView(view: View?, index: Int) {
                mDate = mDateList[index]
                scrollDate()
            }

        })

        mHourAdapter = object : CommonAdapter<String>(mContext, R.layout.item_date_time, mHourList) {
            override fun convert(holder: ViewHolder, s: String?, position: Int) {
                holder.setText(R.id.tv, s)
            }
        }

        mHourPickerLayoutManager = PickerLayoutManager(mContext, findViewById<RecyclerView>(R.id.rcvHourPicker),
                RecyclerView.VERTICAL, false, 5, 0.4f, true)

        findViewById<RecyclerView>(R.id.rcvHourPicker).apply {
            layoutManager = mHourPickerLayoutManager
            adapter = mHourAdapter
        }

        mHourPickerLayoutManager!!.setOnSelectedViewListener(object : PickerLayoutManager.OnSelectedViewListener {

            override fun onSelectedView(view: View?, index: Int) {
                mHour = mHourList[index]
                scrollHour()
            }

        })

        mMinuteAdapter = object : CommonAdapter<String>(mContext, R.layout.item_date_time, mMinuteList) {
            override fun convert(holder: ViewHolder, s: String?, position: Int) {
                holder.setText(R.id.tv, s)
            }
        }

        mMinutePickerLayoutManager = PickerLayoutManager(mContext, findViewById<RecyclerView>(R.id.rcvMinutePicker),
                RecyclerView.VERTICAL, false, 5, 0.4f, true)

        findViewById<RecyclerView>(R.id.rcvMinutePicker).apply {
            layoutManager = mMinutePickerLayoutManager
            adapter = mMinuteAdapter
        }

        mMinutePickerLayoutManager!!.setOnSelectedViewListener(object : PickerLayoutManager.OnSelectedViewListener {

            override fun onSelectedView(view: View?, index: Int) {
                // Minute is the last wheel, so its selection only stores the value and rebuilds
                // nothing.
                mMinute = mMinuteList[index]
            }

        })

        initTime()

    }

    // 当天只能选择当前时间之后的时分，其他日期可选全天
    private fun scrollDate() {
        // Builds today's key in the same unpadded year-month-day format as mDateList so the string
        // comparison can match.
        val instance = Calendar.getInstance(Locale.CHINA)
        val date = instance[Calendar.YEAR].toString() + "-" + (instance[Calendar.MONTH] + 1) + "-" + instance[Calendar.DAY_OF_MONTH]
        if (mDate == date) {
            val hour = instance[Calendar.HOUR_OF_DAY]
            val minute = instance[Calendar.MINUTE]
            mHourList.clear()
            // Worked example at 14:37 today: hours 14..23 (ten items) and minutes 37..59, which
            // fits the first hour in the list being the current one.
            for (i in hour..23) {
                mHourList.add((if (i < 10) "0$i" else i.toString()) + "时")
            }
            mMinuteList.clear()
            for (i in minute..59) {
                mMinuteList.add((if (i < 10) "0$i" else i.toString()) + "分")
            }
        } else {
            mHourList.clear()
            for (i in 0..23) {
                mHourList.add((if (i < 10) "0$i" else i.toString()) + "时")
            }
            mMinuteList.clear()
            for (i in 0..59) {
                mMinuteList.add((if (i < 10) "0$i" else i.toString()) + "分")
            }
        }
        // The lists may have shrunk, so each wheel goes back to the first row and the stored
        // selection follows it; keeping an old index could point past the new end of the list.
        mHourAdapter.notifyDataSetChanged()
        mHourPickerLayoutManager!!.scrollToPosition(0)
        mMinuteAdapter.notifyDataSetChanged()
        mMinutePickerLayoutManager!!.scrollToPosition(0)
        mHour = mHourList[0]
        mMinute = mMinuteList[0]
    }

    private fun scrollHour() {
        val instance = Calendar.getInstance(Locale.CHINA)
        val date = instance.get(Calendar.YEAR).toString() + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DAY_OF_MONTH)
        if (mDate == date) {
            val hour = instance[Calendar.HOUR_OF_DAY]
            var minute = instance[Calendar.MINUTE]
            // A later hour than now opens up the whole hour: at 14:37, picking 15时 gives minutes
            // 00..59, while 14时 keeps 37..59.
            if (mHour.replace("时", "").toInt() > hour) {
                minute = 0
            }
            mMinuteList.clear()
            for (i in minute..59) {
                mMinuteList.add((if (i < 10) "0$i" else i.toString()) + "分")
            }
        } else {
            mMinuteList.clear()
            for (i in 0..59) {
                mMinuteList.add((if (i < 10) "0$i" else i.toString()) + "分")
            }
        }
        mMinuteAdapter.notifyDataSetChanged()
        mMinutePickerLayoutManager!!.scrollToPosition(0)
        // Resets the minute to the first entry so it matches the wheel scrolled back to row 0.
        mMinute = mMinuteList[0]
    }

    // 设置日期，时间选择框数据
    private fun initTime() {
        val instance = Calendar.getInstance(Locale.CHINA)
        // True only when the clock reads 23:59; the date list then starts with tomorrow instead of
        // today.
        if (instance[Calendar.HOUR_OF_DAY] >= 24 - 1 && instance[Calendar.MINUTE] >= 60 - 1) {
            instance.add(Calendar.DAY_OF_MONTH, 1)
            mDateList.add(instance[Calendar.YEAR].toString() + "-" + (instance[Calendar.MONTH] + 1) + "-" + instance[Calendar.DAY_OF_MONTH])
        } else {
            mDateList.add(instance[Calendar.YEAR].toString() + "-" + (instance[Calendar.MONTH] + 1) + "-" + instance[Calendar.DAY_OF_MONTH])
        }
        // Each pass moves the same Calendar forward one day, so month and year roll over through
        // Calendar itself.
        while (mCount < 30) {
            instance.add(Calendar.DAY_OF_MONTH, 1)
            mDateList.add(instance[Calendar.YEAR].toString() + "-" + (instance[Calendar.MONTH] + 1) + "-" + instance[Calendar.DAY_OF_MONTH])
            mCount++
        }
        // Adding days leaves the hour and minute fields unchanged, so these still hold the current
        // time of day. When the first date is tomorrow, the whole day is offered.
        val startsTomorrow = instance[Calendar.HOUR_OF_DAY] >= 24 - 1 && instance[Calendar.MINUTE] >= 60 - 1
        val hour = if (startsTomorrow) 0 else instance[Calendar.HOUR_OF_DAY]
        val minute = if (startsTomorrow) 0 else instance[Calendar.MINUTE]
        mHourList.clear()
        for (i in hour..23) {
            mHourList.add(if (i < 10) "0${i}时" else i.toString() + "时")
        }
        mMinuteList.clear()
        for (i in minute..59) {
            mMinuteList.add((if (i < 10) "0$i" else i.toString()) + "分")
        }
        // Every wheel starts at row 0 with its stored value set to the first item, so Confirm
        // works even if the user never scrolls.
        mDateAdapter.notifyDataSetChanged()
        mDatePickerLayoutManager!!.scrollToPosition(0)
        mDate = mDateList[0]
        mHourAdapter.notifyDataSetChanged()
        mHourPickerLayoutManager!!.scrollToPosition(0)
        mHour = mHourList[0]
        mMinuteAdapter.notifyDataSetChanged()
        mMinutePickerLayoutManager!!.scrollToPosition(0)
        mMinute = mMinuteList[0]
    }

    private fun setLayout() {
        // The window may be null; otherwise the dialog is stretched to full width at the bottom,
        // with the decor padding removed so it reaches both screen edges.
        window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM) // 显示在底部
            window.setWindowAnimations(R.style.Animation_Bottom_dialog)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)// 键盘隐藏
        }
    }

}
