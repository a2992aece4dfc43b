/*
 * Screen for reviewing one goods-release application, identified by the applicationId extra. It
 * asks the presenter for the detail on start and again after each approve or refuse. The presenter
 * answers through onReleaseCheckDetail, which either stores the entity and fills the views via
 * bindView or shows an error state. Approve and refuse hand off to
 * PropertyReleaseCheckOperateActivity with operate codes 4 and 5, and its result returns through
 * onActivityResult under REQUEST_CODE.
 */
package com.welverex.propertyservice.ui.release.property

import android.app.Activity
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.welverex.commom.adapter.ImgAdapter
import cn.welverex.commom.ui.BaseActivity
import cn.welverex.commom.util.TimeUtil
import cn.welverex.commom.util.ToastUtils
import cn.welverex.commom.util.UmengEventUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.welverex.propertyservice.R
import com.welverex.propertyservice.adapter.DealWithNodeAdapter
import com.welverex.propertyservice.adapter.ReleaseGoodsInfoAdapter
import com.welverex.propertyservice.entity.release.ReleaseRecordDetailEntity
import com.welverex.propertyservice.entity.release.ReleaseStatusUtil
import com.welverex.propertyservice.mvp.contract.ReleaseContract
import com.welverex.propertyservice.mvp.presenter.ReleasePresenter
import com.welverex.propertyservice.di.DaggerReleaseComponent

@Route(path = "/property/PropertyReleaseCheckActivity")
class PropertyReleaseCheckActivity : BaseActivity<ReleasePresenter>(), ReleaseContract.View {

    companion object {
        /**
         * Shared request code for both the approve and refuse launches; onActivityResult only
         * reacts to results carrying it.
         */
        private const val REQUEST_CODE = 9
    }

    /**
     * Last successfully loaded detail; it stays null until a successful response with a non-null
     * entity arrives, and bindView does nothing while it is null.
     */
    private var mEntity: ReleaseRecordDetailEntity? = null
    /**
     * Defaults to 0 when the starting intent has no applicationId extra, and the load is still
     * requested with that 0.
     */
    private var mApplicationId = 0

    override fun setContentViewId(): Int {
        return R.layout.activity_property_release_check
    }

    override fun initViews() {
        ImmersionBar.with(this).titleBar(R.id.tool_bar).statusBarColor(R.color.c8).statusBarDarkFont(true).init()

        intent?.run {
            mApplicationId = getIntExtra("applicationId", 0)
        }
        findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
        mPresenter!!.loadReleaseCheckDetail(mApplicationId)

        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            UmengEventUtil.onEventCount(this, "goods_pass_approve")
            // Operate code 4 is the same value onActivityResult later reads back from
            // OPERATE_STATUS to pick the approval toast.
            PropertyReleaseCheckOperateActivity.open(this, 4, mApplicationId, REQUEST_CODE)
        }

        findViewById<TextView>(R.id.tvRefuse).setOnClickListener {
            UmengEventUtil.onEventCount(this, "goods_pass_refuse")
            PropertyReleaseCheckOperateActivity.open(this, 5, mApplicationId, REQUEST_CODE)
        }
    }

    private fun bindView() {
        mEntity?.let {
            findViewById<TextView>(R.id.tvStatus).text = ReleaseStatusUtil.getReleaseStatus(it.status)
            findViewById<TextView>(R.id.tvStatus).setTextColor(ReleaseStatusUtil.getReleaseStatusColor(it.status, this))

            val goodsInfoAdapter = ReleaseGoodsInfoAdapter(this, it.itemDetails)
            findViewById<RecyclerView>(R.id.rcvGoodsInfo).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rcvGoodsInfo).adapter = goodsInfoAdapter
            goodsInfoAdapter.notifyDataSetChanged()

            // An empty image string still splits into one empty entry, so an adapter is built
            // regardless and hiding the grid is what keeps it from showing.
            findViewById<RecyclerView>(R.id.rcvImg).visibility = if (it.image.isNotEmpty()) View.VISIBLE else View.GONE
            val imgAdapter = ImgAdapter(this, it.image.split(","))
            findViewById<RecyclerView>(R.id.rcvImg).layoutManager = GridLayoutManager(this, 5)
            findViewById<RecyclerView>(R.id.rcvImg).adapter = imgAdapter
            imgAdapter.notifyDataSetChanged()

            findViewById<TextView>(R.id.etTransporterValue).text = it.transporter
            findViewById<TextView>(R.id.etContractPhoneValue).text = it.contact
            findViewById<TextView>(R.id.etIDValue).text = it.idCard
            findViewById<TextView>(R.id.tvMoveOutTimeValue).text = TimeUtil.formatDataAccurateMinute(it.expectRemoveTime)
            findViewById<TextView>(R.id.etCompanyNameValue).text = it.companyName
            findViewById<TextView>(R.id.etTabletValue).text = it.doorplateName

            // Adapters are rebuilt on every bind, so a reload after an operation replaces the
            // lists rather than adding to them.
            val dealNodeAdapter = DealWithNodeAdapter(this, it.nodes, it.propertyContact)
            findViewById<RecyclerView>(R.id.rcvDealWithProgress).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rcvDealWithProgress).adapter = dealNodeAdapter
            dealNodeAdapter.notifyDataSetChanged()

            // The approve/refuse bar is only shown while status is 3; every other status hides it.
            findViewById<ConstraintLayout>(R.id.containerOperate).visibility =
                    if (3 == it.status) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data, cancelled results and other request codes are ignored, leaving the
        // screen unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
            when (data.getIntExtra("OPERATE_STATUS", 0)) {
                4 -> ToastUtils.showShort(this, "物品已放行")
                5 -> ToastUtils.showShort(this, "物品拒绝放行")
            }

            // The bar is hidden right away so it cannot be used again before the reload arrives;
            // bindView then sets its visibility from the fresh status.
            findViewById<ConstraintLayout>(R.id.containerOperate).visibility = View.GONE
            mPresenter!!.loadReleaseCheckDetail(mApplicationId)
        }
    }

    override fun onReleaseCheckDetail(success: Boolean, entity: ReleaseRecordDetailEntity?, businessCode: Int, msg: String?) {
        findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
        // A successful response with a null entity only swaps the error view for the content and
        // keeps the earlier bound data.
        if (success) {
            findViewById<NestedScrollView>(R.id.scrollView).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivError).visibility = View.GONE

            entity?.let {
                findViewById<TextView>(R.id.tvAgree).isEnabled = true
                findViewById<TextView>(R.id.tvRefuse).isEnabled = true

                mEntity = it
                bindView()
            }
        } else {
            findViewById<NestedScrollView>(R.id.scrollView).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.ivError).visibility = View.VISIBLE
            if (businessCode == 43203) {//物品放行申请已过期
                UmengEventUtil.onEventCount(this, "goods_pass_application_expired")
            }
            // Without a message no dialog appears and the screen stays on the error image.
            msg?.let {
                onExitDialog(it)
            }
        }
    }

    private fun onExitDialog(msg: String) {
        // Not cancelable, so the only way to close it is its button, which also finishes the
        // activity.
        val dialog = AlertDialog.Builder(this, R.style.my_alert_dialog_style).create()
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "好的") { dialog, which ->
            dialog.dismiss()
            finish()
        }
        dialog.setCancelable(false)
        dialog.setMessage(msg)
        dialog.show()
        // The button only exists after show, hence the lookup comes last and is null-checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.let {
            it.setTextColor(resources.getColor(R.color.c1))
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerReleaseComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }
}
