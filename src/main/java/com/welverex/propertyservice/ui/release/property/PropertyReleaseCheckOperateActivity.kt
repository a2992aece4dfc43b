/*
 * A screen for deciding on one release request: it either approves it with an actual removal time
 * or refuses it with a reason, then submits the decision through the presenter. open() starts it
 * for a result, passing the decision status and the application id. initViews reads both, shows
 * only the section that matches the status and wires up its buttons. Both buttons build a
 * ReleaseCheckEntity and call loadReleaseCheckNode. The answer comes back in onReleaseCheckNode,
 * which returns the status to the caller and closes, or shows a toast and stays open.
 */
package com.welverex.propertyservice.ui.release.property

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.welverex.commom.ui.BaseActivity
import cn.welverex.commom.ui.dialog.LzmTimePicker2Dialog
import cn.welverex.commom.util.TimeUtil
import cn.welverex.commom.util.ToastUtils
import cn.welverex.commom.util.UmengEventUtil

import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.welverex.propertyservice.R
import com.welverex.propertyservice.entity.release.ReleaseCheckEntity
import com.welverex.propertyservice.mvp.contract.ReleaseContract
import com.welverex.propertyservice.mvp.presenter.ReleasePresenter

import kotlinx.android.synthetic.main.activity_property_release_operate.*

import com.welverex.propertyservice.di.DaggerReleaseComponent

/**
 * 物管 放行条审核 查看
 */
class PropertyReleaseCheckOperateActivity : BaseActivity<ReleasePresenter>(), ReleaseContract.View, View.OnClickListener {

    /**
     * AGREE and REFUSE are the only status values that get a visible section. Any other value
     * hides both groups, and the title shows the refusal prompt.
     */
    companion object {
        const val OPERATE_STATUS = "OPERATE_STATUS"
        const val AGREE = 4
        const val REFUSE = 5

        /**
         * The caller receives requestCode back in onActivityResult, and the result intent carries
         * the status under OPERATE_STATUS.
         */
        fun open(activity: Activity, status: Int, applicationId: Int, requestCode: Int) {
            val intent = Intent(activity, PropertyReleaseCheckOperateActivity::class.java)
            intent.putExtra(OPERATE_STATUS, status)
            intent.putExtra("applicationId", applicationId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 4 审核通过或复核通过
     * 5 审核拒绝或复核拒绝
     */
    private var mStatus = 0

    /**
     * Stays 0 when the launching intent carries no "applicationId" extra.
     */
    private var mApplicationId = 0

    /**
     * Index of the chosen refusal row, from 0 to 3, or -1 while no row has been tapped.
     * getRefuseReason maps -1 to an empty reason.
     */
    private var mSelectRefuse = -1

    override fun setContentViewId(): Int {
        return R.layout.activity_property_release_operate
    }

    override fun initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c8)
                .statusBarDarkFont(true)
                .init()

        intent?.let {
            mStatus = it.getIntExtra(OPERATE_STATUS, 0)
            mApplicationId = it.getIntExtra("applicationId", 0)
        }
        tool_bar.setTitle(if (mStatus == AGREE) "请选择实际搬出时间" else "请选择拒绝理由")
        groupAgree.visibility = if (mStatus == AGREE) View.VISIBLE else View.GONE
        groupRefuse.visibility = if (mStatus == REFUSE) View.VISIBLE else View.GONE

        // The time is prefilled with the current moment, formatted to minutes, so the seconds
        // suffix added on submit can be parsed.
        tvAgree1.text = TimeUtil.formatDataAccurateMinute(System.currentTimeMillis())
        tvAgree1.setOnClickListener {
            LzmTimePicker2Dialog(this) {
                tvAgree1.text = it
                // Picking a time from the dialog writes it to the label and enables the agree
                // button.
                tvAgree.isEnabled = true
            }.show()
        }

        // 同意放行条
        tvAgree.setOnClickListener {
            UmengEventUtil.onEventCount(this, "goods_pass_approve_confirm")
            val entity = ReleaseCheckEntity()
            entity.applicationId = mApplicationId
            entity.status = mStatus
            if (mStatus == AGREE) {
                // The removal time is parsed back from the displayed text, which stops at minutes
                // while TimeUtil.dataForTime reads seconds too. Only AGREE sends it.
                entity.actualRemoveTime = TimeUtil.dataForTime(tvAgree1.text.toString() + ":00")
            }
            // The outcome of this request arrives asynchronously in onReleaseCheckNode.
            mPresenter!!.loadReleaseCheckNode(entity)
        }

        // 拒绝理由
        containerRefuse1.setOnClickListener(this)
        containerRefuse2.setOnClickListener(this)
        containerRefuse3.setOnClickListener(this)
        containerRefuse4.setOnClickListener(this)
        // 拒绝搬出
        tvRefuse.setOnClickListener {
            UmengEventUtil.onEventCount(this, "goods_pass_refuse_confirm")
            val entity = ReleaseCheckEntity()
            entity.applicationId = mApplicationId;
            entity.status = mStatus
            entity.remark = getRefuseReason()
            mPresenter!!.loadReleaseCheckNode(entity)
        }

        // Reacts only while the custom row (index 3) is selected, so that typing cannot change the
        // button state for a fixed reason. The button stays disabled while the custom text is
        // blank.
        etRefuse4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (mSelectRefuse == 3 && s != null) {
                    tvRefuse.isEnabled = !s.toString().isBlank()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


    }


    /**
     * Indices 0 to 2 return fixed reason texts. Index 3 returns the custom text trimmed, so "
     * late " becomes "late".
     */
    private fun getRefuseReason(): String {
        return when (mSelectRefuse) {
            0 -> "搬出物品与放行条不符"
            1 -> "未达到放行日期"
            2 -> "放行日期已过期"
            3 -> etRefuse4.text.trim().toString()
            else -> ""
        }
    }

    /**
     * The four rows behave like radio buttons: each tap selects its own icon and clears the other
     * three.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.containerRefuse1 -> {
                ivRefuse1.isSelected = true
                ivRefuse2.isSelected = false
                ivRefuse3.isSelected = false
                ivRefuse4.isSelected = false
                mSelectRefuse = 0
                tvRefuse.isEnabled = true
            }
            R.id.containerRefuse2 -> {
                ivRefuse1.isSelected = false
                ivRefuse2.isSelected = true
                ivRefuse3.isSelected = false
                ivRefuse4.isSelected = false
                mSelectRefuse = 1
                tvRefuse.isEnabled = true
            }
            R.id.containerRefuse3 -> {
                ivRefuse1.isSelected = false
                ivRefuse2.isSelected = false
                ivRefuse3.isSelected = true
                ivRefuse4.isSelected = false
                mSelectRefuse = 2
                tvRefuse.isEnabled = true
            }
            R.id.containerRefuse4 -> {
                ivRefuse1.isSelected = false
                ivRefuse2.isSelected = false
                ivRefuse3.isSelected = false
                ivRefuse4.isSelected = true
                mSelectRefuse = 3
                // Unlike the fixed rows, the custom row enables submission only when its text is
                // not blank. The watcher above keeps this in step as the user types.
                tvRefuse.isEnabled = !etRefuse4.text.isNullOrBlank()
            }
        }
    }

    override fun onReleaseCheckNode(success: Boolean, msg: String?) {
        if (success) {
            // The result reuses the launching intent with the status added, so the caller also
            // gets applicationId back.
            setResult(Activity.RESULT_OK, intent.putExtra(OPERATE_STATUS, mStatus))
            finish()
        } else {
            // A null or empty server message falls back to the generic operate_failed string. The
            // screen stays open so the user can retry.
            if (msg.isNullOrEmpty()) {
                ToastUtils.showShort(this, R.string.operate_failed)
            } else {
                ToastUtils.showShort(this, msg)
            }
        }
    }

    /**
     * Builds the Dagger component with this activity bound as the view, then injects the presenter
     * that the submit buttons use.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerReleaseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }


}
