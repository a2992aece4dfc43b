/*
 * Shows one release application record, using the id passed in the launching intent. initViews
 * reads that id, starts the presenter's load and wires the re-edit button. The presenter later
 * answers through onReleaseRecordDetail, which stores the entity in mEntity and then calls
 * bindView. bindView fills the status area, the goods list, the image grid, the transport details
 * and the progress nodes. When the status is 3, it also generates a QR code off the main thread.
 */
package com.welverex.propertyservice.ui.release.user

import android.graphics.Bitmap
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import cn.welverex.basebiz.help.TipManager
import cn.welverex.commom.adapter.ImgAdapter
import cn.welverex.commom.ui.BaseActivity
import cn.welverex.commom.util.CodeCreator
import cn.welverex.commom.util.ResUtil
import cn.welverex.commom.util.TimeUtil
import cn.welverex.commom.util.UmengEventUtil
import cn.welverex.commom.util.Utils

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.welverex.propertyservice.R
import com.welverex.propertyservice.adapter.DealWithNodeAdapter
import com.welverex.propertyservice.adapter.ReleaseGoodsInfoAdapter
import com.welverex.propertyservice.entity.release.ReleaseRecordDetailEntity
import com.welverex.propertyservice.entity.release.ReleaseStatusUtil
import com.welverex.propertyservice.mvp.contract.ReleaseContract
import com.welverex.propertyservice.mvp.presenter.ReleasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_release_apply_record_detail.*

import com.welverex.propertyservice.di.DaggerReleaseComponent

/**
 * 业主 异常放行记录详情
 */
@Route(path = "/property/ReleaseApplyRecordDetailActivity")
class ReleaseApplyRecordDetailActivity : BaseActivity<ReleasePresenter>(), ReleaseContract.View {

    /**
     * Comes from the "applicationId" intent extra and stays 0 if that extra is missing; 0 is then
     * passed to the presenter unchanged.
     */
    private var mApplicationId: Int = 0
    /**
     * Assigned only by a successful callback with a non-null entity, so before data arrives both
     * bindView and the re-edit click do nothing.
     */
    private var mEntity: ReleaseRecordDetailEntity? = null

    override fun setContentViewId(): Int = R.layout.activity_release_apply_record_detail

    override fun initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c8)
                .statusBarDarkFont(true)
                .init()

        intent?.run {
            mApplicationId = getIntExtra("applicationId", 0)
        }

        progressBar.show()
        // mPresenter is dereferenced with !!, so setupActivityComponent must have injected it
        // before initViews runs. The load is asynchronous and ends in onReleaseRecordDetail, which
        // hides the progress bar.
        mPresenter!!.loadReleaseRecordDetail(mApplicationId)

        // 重新申请
        tvReEdit.setOnClickListener {
            mEntity?.run {
                UmengEventUtil.onEventValue(this@ReleaseApplyRecordDetailActivity, "goods_pass_application_reedit", applicationId)
                // Finishes any ReleaseApplyActivity tracked by AppManager before navigating, and
                // the receiver inside run is the entity, passed under the "RELEASE_APPLY" key.
                AppManager.getAppManager().killActivity(ReleaseApplyActivity::class.java)
                Utils.navigation(this@ReleaseApplyRecordDetailActivity, "/property/ReleaseApplyActivity", "RELEASE_APPLY", this)
            }
        }
    }

    /**
     * 绑定视图
     */
    private fun bindView() {
        mEntity?.run {
            // 修改状态栏布局
            if (status == 3) {
                containerStatus.apply {
                    // The cast needs the container's parent to be a LinearLayout, or it throws.
                    // The FrameLayout constants hold the same values as the shared ViewGroup ones,
                    // and reassigning layoutParams requests a new layout.
                    val lp = layoutParams as LinearLayout.LayoutParams
                    lp.width = FrameLayout.LayoutParams.MATCH_PARENT
                    lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    layoutParams = lp
                }
            }

            // 状态栏
            tvStatus.visibility = if (status != 3) View.VISIBLE else View.GONE
            // The status text and the QR group are exclusive: status 3 shows the QR group and
            // hides the text, and every other status does the reverse. The operate container
            // appears only for status 2.
            groupQRCode.visibility = if (status == 3) View.VISIBLE else View.GONE
            containerOperate.visibility = if (status == 2) View.VISIBLE else View.GONE

            // 二维码
            if (status == 3) {
                createQRCode(qrCode)
                val text = "安保检查时出示\n${TimeUtil.formatDateYMD(expectRemoveTime)} 运出有效"
                val spannable = SpannableString(text)
                val span = ForegroundColorSpan(resources.getColor(R.color.c1))
                // The colour span runs from just after the first "示" to just before the first "运",
                // so it covers the line break, the formatted date and the space after it.
                val start = spannable.toString().indexOf("示") + 1
                val end = spannable.toString().indexOf("运")
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvCodeDes.text = spannable
            }

            // 状态
            tvStatus.text = ReleaseStatusUtil.getReleaseStatus(status)
            tvStatus.setTextColor(ReleaseStatusUtil.getReleaseStatusColor(status, this@ReleaseApplyRecordDetailActivity))
            // 物品信息
            val releaseGoodsInfoAdapter = ReleaseGoodsInfoAdapter(this@ReleaseApplyRecordDetailActivity, itemDetails)
            rcvGoodsInfo.layoutManager = LinearLayoutManager(this@ReleaseApplyRecordDetailActivity)
            rcvGoodsInfo.adapter = releaseGoodsInfoAdapter
            releaseGoodsInfoAdapter.notifyDataSetChanged()

            // 相关图片
            rcvImg.visibility = if (image.isNotEmpty()) View.VISIBLE else View.GONE
            val imgAdapter = ImgAdapter(this@ReleaseApplyRecordDetailActivity, image.split(","))
            // Images are laid out five per row.
            rcvImg.layoutManager = GridLayoutManager(this@ReleaseApplyRecordDetailActivity, 5)
            rcvImg.adapter = imgAdapter
            imgAdapter.notifyDataSetChanged()

            // 运输负责人
            etTransporterValue.text = transporter

            // 联系电话
            etContractPhoneValue.text = contact

            // 证件号码
            etIDValue.text = idCard

            // 预计运出时间
            tvMoveOutTimeValue.text = TimeUtil.formatDataAccurateMinute(expectRemoveTime)
            // 产权公司名称
            etCompanyNameValue.text = companyName
            // 铭牌号
            etTabletValue.text = doorplateName

            // 处理进度
            val dealWithNodeAdapter = DealWithNodeAdapter(this@ReleaseApplyRecordDetailActivity, nodes, propertyContact)
            rcvDealWithProgress.layoutManager = LinearLayoutManager(this@ReleaseApplyRecordDetailActivity)
            rcvDealWithProgress.adapter = dealWithNodeAdapter
            dealWithNodeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 创建二维码
     */
    private fun createQRCode(qrCode: String?) {
        qrCode?.run {
            // A null or empty code skips generation entirely, so no image is set and no error
            // dialog appears.
            if (isEmpty()) return

            Observable.fromCallable {
                // Builds a 180 by 180 bitmap on the IO scheduler; the result is delivered on the
                // main thread.
                CodeCreator.createQRCode(qrCode, 180, 180, null)
            }
                    .onErrorReturn {
                        (it as java.lang.Throwable).printStackTrace()
                        // A failure is turned into a 1 by 1 placeholder instead of an error, so
                        // the stream still reaches subscribe.
                        val bmpSize = 1
                        Bitmap.createBitmap(bmpSize, bmpSize, Bitmap.Config.ALPHA_8)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The width test separates a real code from the 1 by 1 failure
                        // placeholder; the placeholder leads to the error dialog.
                        if (it != null && it.width > 1) {
                            ivQRCode.setImageBitmap(it)
                        } else {
                            TipManager.showDialog(this@ReleaseApplyRecordDetailActivity, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.generate_qr_code_error))
                        }
                    }
        }
    }

    /**
     * 异常放行详情回调
     */
    override fun onReleaseRecordDetail(success: Boolean, entity: ReleaseRecordDetailEntity?, msg: String?) {
        progressBar.hide()
        // On failure the message is ignored and the views keep their layout defaults; the progress
        // bar is hidden either way.
        if (success && entity != null) {
            mEntity = entity
            bindView()
        }
    }

    /**
     * Builds the Dagger component with this activity as the view and injects mPresenter into it.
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
