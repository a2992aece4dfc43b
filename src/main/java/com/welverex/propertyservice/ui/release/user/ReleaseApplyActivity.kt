/*
 * Runs the goods-release application form: it prefills from a ReleaseRecordDetailEntity passed
 * under RELEASE_APPLY, lets the user fill up to MAX_GOODS_INFO item rows, a move-out time,
 * transporter fields and photos, and sends a ReleaseApplyEntity through ReleasePresenter.
 * initViews ends by asking the presenter for permission, and onReleasePermission then shows either
 * the form or the no-permission panel. A submit click goes through onCheckSubmitContent,
 * addImgUploadQueue, uploadBefore, onUploadImgResult and submit, and the presenter answers in
 * onReleaseApplySubmit, which swaps in the success view. mAdapter.data, the text fields, the image
 * lists and mUploadedImg are shared state that validation, the leave check and submit all read.
 * isSubmitSuccess decides whether leaving asks for confirmation.
 */
package com.welverex.propertyservice.ui.release.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.welverex.basebiz.adapter.FeedbackAddAdapter
import cn.welverex.basebiz.bean.FeedBackImg
import cn.welverex.commom.ui.BaseImgUploadActivity
import cn.welverex.commom.ui.dialog.GetPhotoDialog
import cn.welverex.commom.ui.dialog.LoadingDialog
import cn.welverex.commom.ui.dialog.LzmTimePickerDialog
import cn.welverex.commom.util.BrowserModule
import cn.welverex.commom.util.ImgPickUtil
import cn.welverex.commom.util.OSSUtil
import cn.welverex.commom.util.ResUtil
import cn.welverex.commom.util.TimeUtil
import cn.welverex.commom.util.TipManager
import cn.welverex.commom.util.ToastUtils
import cn.welverex.commom.util.UmengEventUtil
import cn.welverex.commom.util.Utils
import cn.welverex.commom.widget.NoScrollGridView
import cn.welverex.commom.widget.LzmBar
import cn.welverex.lzm.common.service.entity.BrowserParam

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.common.ImageLoader
import com.welverex.propertyservice.R
import com.welverex.propertyservice.adapter.ReleaseGoodsIntoInputAdapter
import com.welverex.propertyservice.entity.release.GoodsInfoInputEntity
import com.welverex.propertyservice.entity.release.ReleaseApplyEntity
import com.welverex.propertyservice.entity.release.ReleasePermissionEntity
import com.welverex.propertyservice.entity.release.ReleaseRecordDetailEntity
import com.welverex.propertyservice.entity.release.ReleaseSubmitSuccessEntity
import com.welverex.propertyservice.mvp.contract.ReleaseContract
import com.welverex.propertyservice.mvp.presenter.ReleasePresenter
import com.welverex.propertyservice.ui.release.dialog.NoWorkingDialog

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import com.welverex.propertyservice.di.DaggerReleaseComponent

/**
 * 物品放行申请
 */
@Route(path = "/property/ReleaseApplyActivity")
class ReleaseApplyActivity : BaseImgUploadActivity<ReleasePresenter>(), ReleaseContract.View {

    /**
     * Holds the item-detail rows, and its data list is what validation, onInputContent and submit
     * read; it is only assigned in initViews, so any use before then throws.
     */
    private lateinit var mAdapter: ReleaseGoodsIntoInputAdapter
    /**
     * Set true only by a successful submit; after that, back and the toolbar left button finish
     * straight away even if fields still hold text.
     */
    private var isSubmitSuccess = false //页面是否提交了成功

    override fun setContentViewId() = R.layout.activity_release_apply

    /**
     * Option index from GetPhotoDialog; getPhoto treats 2 as the album list and 1 as the camera,
     * and any other value (such as the initial -1) makes it open nothing.
     */
    internal var mSelectedItem = -1 //选择的添加图片的条目
    /**
     * Backing list handed to FeedbackAddAdapter; when editing a record it starts out with that
     * record's existing image paths.
     */
    private val mImgList = arrayListOf<FeedBackImg>()//图片
    private var mAddAdapter: FeedbackAddAdapter? = null//图片适配器
    /**
     * Copies of the record's existing images; uploadBefore matches the current items against these
     * by imgPath so that those paths are reused without being uploaded again.
     */
    private val originalImg = arrayListOf<FeedBackImg>() // 记录原有的图片, 更新图片时过滤掉原有
    /**
     * Non-null only when the activity was opened with a RELEASE_APPLY extra; submit then sends its
     * applicationId, otherwise 0.
     */
    private var mEntity: ReleaseRecordDetailEntity? = null//数据来源实体对象
    /**
     * Created in initImgSelect, which initViews calls before the submit listener can fire, so
     * addImgUploadQueue always finds it set.
     */
    private lateinit var mLoadingDialog: LoadingDialog//提交时loading框

    companion object {
        //单次审批物品明细的最大数量
        const val MAX_GOODS_INFO = 5
        /**
         * Intent extra key whose value, a ReleaseRecordDetailEntity, prefills the form.
         */
        const val RELEASE_APPLY = "RELEASE_APPLY"
        /**
         * onActivityResult compares against this code to read a single camera path.
         */
        private const val REQUEST_CAMERA_CODE = 273
        /**
         * onActivityResult compares against this code to read a list of album paths.
         */
        private const val REQUEST_LIST_CODE = 546
        private const val REQ_PERMISSION = 0
    }

    /**
     * Builds the whole screen: toolbar, prefill, item rows, photo grid and click handlers, then
     * starts the permission request whose answer decides what is visible.
     */
    override fun initViews() {
        super.initViews()
        //界面初始化
        ImmersionBar.with(this)
                .titleBar(R.id.tool_bar)
                .statusBarColor(R.color.c8)
                .statusBarDarkFont(true)
                .init()

        // Starts empty and takes the record's rows when editing; if it is still empty later, one
        // blank row is added.
        val itemList = ArrayList<GoodsInfoInputEntity>()
        if (intent != null) {
            if (intent.getSerializableExtra(RELEASE_APPLY) != null) {
                mEntity = intent.getSerializableExtra(RELEASE_APPLY) as ReleaseRecordDetailEntity
            }
            mEntity?.let {
                itemList.addAll(it.itemDetails)
                findViewById<EditText>(R.id.etTransporterValue).setText(it.transporter)
                findViewById<EditText>(R.id.etContractPhoneValue).setText(it.contact)
                findViewById<EditText>(R.id.etIDValue).setText(it.idCard)
                findViewById<EditText>(R.id.etCompanyNameValue).setText(it.companyName)
                findViewById<EditText>(R.id.etTabletValue).setText(it.doorplateName)
                // The record's image field is a comma-joined path list, so "a.jpg,b.jpg" adds two
                // entries to each list; an empty field is skipped so that no blank image is added.
                if (it.image.isNotEmpty()) {
                    for (s in it.image.split(",")) {
                        mImgList.add(FeedBackImg(s))
                        originalImg.add(FeedBackImg(s))
                    }
                }
            }
        }
        // The spinner stays until onReleasePermission hides it.
        findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
        findViewById<LzmBar>(R.id.tool_bar).setLeftOnClick(object : LzmBar.LeftOnClick {
            override fun leftClick() {
                // Same rule as onBackPressed: ask before leaving only if something is typed and
                // nothing has been submitted yet.
                if (onInputContent() && !isSubmitSuccess) {
                    onClearDialog(true)
                } else {
                    finish()
                }
            }
        })
        findViewById<LzmBar>(R.id.tool_bar).setRightOnClick(object : LzmBar.RightOnClick {
            override fun rightClick() {
                UmengEventUtil.onEventCount(this@ReleaseApplyActivity,"goods_pass_application_records")
                // Opens the record list; if anything is typed, onClearDialog(false) asks first
                // and, on confirm, clears the form before navigating.
                if (onInputContent()) {//输入了，提示是否离开
                    onClearDialog(false)
                } else {//没有输入，直接进入放行记录
                    Utils.navigation(this@ReleaseApplyActivity, "/property/ReleaseApplyRecordActivity")
                }
            }
        })
        // The adapter reports a position, and the add control hides once it reaches
        // MAX_GOODS_INFO: 5 hides it, 4 shows it.
        mAdapter = ReleaseGoodsIntoInputAdapter(this, itemList) { currentPosition ->
            findViewById<ConstraintLayout>(R.id.constraintAddGoodsDetails).visibility = if (currentPosition >= MAX_GOODS_INFO) View.GONE else View.VISIBLE
        }
        // Guarantees at least one row, so the form never shows zero rows and validation always has
        // a row 1 to report.
        if (mAdapter.data.size == 0) {
            mAdapter.data.add(GoodsInfoInputEntity("", ""))
        }
        findViewById<RecyclerView>(R.id.rcvGoodsDetail).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcvGoodsDetail).adapter = mAdapter
        mAdapter.notifyDataSetChanged()

        findViewById<ConstraintLayout>(R.id.constraintAddGoodsDetails).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UmengEventUtil.onEventCount(this@ReleaseApplyActivity,"goods_pass_add_details")
                // Appends a blank row, then hides the add control when the size reaches
                // MAX_GOODS_INFO; going from 4 rows to 5 makes it GONE, so this control cannot add
                // a sixth.
                mAdapter.data.add(GoodsInfoInputEntity("", ""))
                mAdapter.notifyDataSetChanged()
                findViewById<ConstraintLayout>(R.id.constraintAddGoodsDetails).visibility = if (mAdapter.data.size >= MAX_GOODS_INFO) View.GONE else View.VISIBLE
            }
        })
        initImgSelect()
        //搬出时间
        findViewById<ConstraintLayout>(R.id.containerMoveOutTime).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The picker writes its chosen string into tvMoveOutTimeValue, and submit later
                // appends ":00" to that text before converting it.
                val dialog = LzmTimePickerDialog(this@ReleaseApplyActivity)
                dialog.setOnTimeSelectListener(object : LzmTimePickerDialog.OnTimeSelectListener {
                    override fun onTimeSelected(s: String?) {
                        findViewById<TextView>(R.id.tvMoveOutTimeValue).text = s
                    }
                })
                dialog.show()
            }
        })
        //提交申请
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UmengEventUtil.onEventCount(this@ReleaseApplyActivity,"goods_pass_submit_apply")
                // onCheckSubmitContent shows its own toast on failure; only when it passes does
                // the loading dialog and the upload chain start.
                if (onCheckSubmitContent()) {//检查所有的项,有必填没填项，提示
                    addImgUploadQueue()
                }
            }
        })
        //物品放行须知
        findViewById<TextView>(R.id.tvReleaseMustKnow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UmengEventUtil.onEventCount(this@ReleaseApplyActivity,"goods_pass_show_notice")
                BrowserModule.lunch(BrowserParam.getInstance()
                        .setTitle("物品放行须知")
                        .setUrl(getString(R.string.release_html))
                        .setShowHead(true))
            }
        })
        //拨打电话
        findViewById<TextView>(R.id.tvClientPhone).setOnClickListener(View.OnClickListener {
            // tvClientPhone only gets text in onReleaseApplySubmit, so before a successful submit
            // the tap does nothing.
            val phoneTv = findViewById<TextView>(R.id.tvClientPhone)
            if (phoneTv.text.toString().isNotEmpty()) {
                TipManager.showDialog(this@ReleaseApplyActivity, "呼叫", phoneTv!!.text.toString(), "立即拨号", DialogInterface.OnClickListener { _, _ ->
                    TipManager.callPhone(this@ReleaseApplyActivity, phoneTv!!.text.toString())
                })
            }
        })
        //检测是否有权限
        mPresenter!!.loadReleasePermission()
    }


    /**
     * Leaving with unsaved input and no successful submit opens the discard dialog; otherwise the
     * normal back handling runs.
     */
    override fun onBackPressed() {
        if (onInputContent() && !isSubmitSuccess) {
            onClearDialog(true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 检查提交数据是否为必填
     */
    private fun onCheckSubmitContent(): Boolean {
        /****************************物品详情*********************************/
        val itemList = mAdapter.data
        // Becomes true once any row has a name, so a form whose rows are all blank is rejected
        // after the loop.
        var anyInputWhenManyItem = false//多个物品其中一个有提交,即可提交
        var isItemDetailInput = true
        val count = itemList.size
        // A row with both name and spec blank is allowed, but a row with only one of them filled
        // stops the loop and is reported by its 1-based index; for rows [("", ""), ("chair", "")]
        // the toast names item 2.
        for (i in 0 until count) {
            val itemDetailInput = itemList[i]
            //物品名称
            if (itemDetailInput.itemName.isBlank()) {
                if (!itemDetailInput.itemSpec.isBlank()) {
                    isItemDetailInput = false
                    ToastUtils.showShort(this, "物品" + (i + 1) + getString(R.string.info_must_input))
                    break
                }
            } else {
                anyInputWhenManyItem = true
                if (itemDetailInput.itemSpec.isBlank()) {
                    isItemDetailInput = false
                    ToastUtils.showShort(this, "物品" + (i + 1) + getString(R.string.info_must_input))
                    break
                }
            }
        }
        if (!isItemDetailInput) {
            return false
        }
        // All rows blank passes the loop, so this reports item 1 as missing.
        if (!anyInputWhenManyItem) {
            ToastUtils.showShort(this, "物品" + 1 + getString(R.string.info_must_input))
            return false
        }

        /****************************搬出时间*********************************/
        val tvMoveOutTime = findViewById<TextView>(R.id.tvMoveOutTimeValue)
        // The remaining fields are checked in screen order, and the first blank one is the only
        // one reported.
        if (tvMoveOutTime.text.toString().isBlank()) {
            ToastUtils.showShort(this, "搬出时间" + getString(R.string.info_must_input))
            return false
        }
        /****************************运输人名称*********************************/
        val etTransporter = findViewById<EditText>(R.id.etTransporterValue)
        if (etTransporter.text.toString().isBlank()) {
            ToastUtils.showShort(this, "运输人" + getString(R.string.info_must_input))
            return false
        }
        /****************************运输人电话*********************************/
        val etContractPhone = findViewById<EditText>(R.id.etContractPhoneValue)
        if (etContractPhone.text.toString().isBlank()) {
            ToastUtils.showShort(this, "运输人联系电话" + getString(R.string.info_must_input))
            return false
        }
        /****************************运输人身份证*********************************/
        val etID = findViewById<EditText>(R.id.etIDValue)
        if (etID.text.toString().isBlank()) {
            ToastUtils.showShort(this, "运输人身份证号" + getString(R.string.info_must_input))
            return false
        }
        /****************************物品所属企业名称*********************************/
        val etCompanyName = findViewById<EditText>(R.id.etCompanyNameValue)
        if (etCompanyName.text.toString().isBlank()) {
            ToastUtils.showShort(this, "物品所属企业名称" + getString(R.string.info_must_input))
            return false
        }
        /****************************物品所属楼层门牌号*********************************/
        val etTablet = findViewById<EditText>(R.id.etTabletValue)
        if (etTablet.text.toString().isBlank()) {
            ToastUtils.showShort(this, "物品所属楼层、门牌号" + getString(R.string.info_must_input))
            return false
        }
        return true
    }

    /**
     * 是否清空数据
     * @param close true：关闭页面 ；false：不关闭页面，重置数据
     */
    private fun onClearDialog(close: Boolean) {
        // With close true, confirming finishes the activity; with false, it clears the rows and
        // text fields and opens the record list. The stay button only dismisses.
        val dialog = AlertDialog.Builder(this, R.style.my_alert_dialog_style).create()
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定离开",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        if (!close) {//不关闭页面，重置数据
                            // Only the rows and text fields are reset in this branch; mImgList is
                            // left as it is.
                            mAdapter.clearInput()
                            findViewById<TextView>(R.id.tvMoveOutTimeValue).text = ""
                            findViewById<EditText>(R.id.etTransporterValue).setText("")
                            findViewById<EditText>(R.id.etContractPhoneValue).setText("")
                            findViewById<EditText>(R.id.etIDValue).setText("")
                            findViewById<EditText>(R.id.etCompanyNameValue).setText("")
                            findViewById<EditText>(R.id.etTabletValue).setText("")
                            dialog.dismiss()
                            Utils.navigation(this@ReleaseApplyActivity, "/property/ReleaseApplyRecordActivity")//跳转到放行记录
                        } else {
                            dialog.dismiss()
                            finish()
                        }
                    }

                })
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "留在本页", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        })
        dialog.setCancelable(true)
        dialog.setMessage("离开后将不会保存，确认离开吗?")
        dialog.show()
        //弹框的颜色提示
        if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.c1))
        }

    }


    /**
     * Returns true as soon as any row or text field holds non-blank text, so whitespace-only input
     * counts as empty; photos are not considered. Back, the toolbar buttons and the record-list
     * button use it to decide whether to prompt.
     */
    private fun onInputContent(): Boolean {
        /****************************物品详情*********************************/
        val itemList = mAdapter.data
        for (itemDetailInput in itemList) {
            //物品名称
            if (itemDetailInput.itemName.isBlank() && itemDetailInput.itemSpec.isBlank()) {
                continue
            } else {
                return true
            }
        }

        /****************************搬出时间*********************************/
        val tvMoveOutTime = findViewById<TextView>(R.id.tvMoveOutTimeValue)
        if (!tvMoveOutTime.text.toString().isBlank()) {
            return true
        }
        /****************************运输人名称*********************************/
        val etTransporter = findViewById<EditText>(R.id.etTransporterValue)
        if (!etTransporter.text.toString().isBlank()) {
            return true
        }
        /****************************运输人电话*********************************/
        val etContractPhone = findViewById<EditText>(R.id.etContractPhoneValue)
        if (!etContractPhone.text.toString().isBlank()) {
            return true
        }
        /****************************运输人身份证*********************************/
        val etID = findViewById<EditText>(R.id.etIDValue)
        if (!etID.text.toString().isBlank()) {
            return true
        }
        /****************************物品所属企业名称*********************************/
        val etCompanyName = findViewById<EditText>(R.id.etCompanyNameValue)
        if (!etCompanyName.text.toString().isBlank()) {
            return true
        }
        /****************************物品所属楼层门牌号*********************************/
        val etTablet = findViewById<EditText>(R.id.etTabletValue)
        if (!etTablet.text.toString().isBlank()) {
            return true
        }

        return false
    }

    private fun initImgSelect() {
        ISNav.getInstance().init(object : ImageLoader {
            override fun displayImage(context: Context?, path: String?, imageView: ImageView?) {
                // ISNav uses this Glide loader to draw image thumbnails; it forces context and
                // imageView to non-null.
                Glide.with(context!!).load(path).into(imageView!!)
            }
        })
        OSSUtil.initLocalOssDomain(this, null)
        mLoadingDialog = LoadingDialog(this, ResUtil.str(cn.welverex.basebiz.R.string.uploading_property))

        // Passes a cap of 10 to the photo adapter, the same 10 that getPhotoMaxNum starts from.
        mAddAdapter = FeedbackAddAdapter(mImgList, 10) // 最多添加10张
        mAddAdapter!!.setAddImgListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dialog = GetPhotoDialog(this@ReleaseApplyActivity)
                dialog.setItemSelectedListener(object : GetPhotoDialog.OnItemSelectedListener {
                    override fun onItemSelected(item: Int) {
                        // Keeps the chosen option so that getPhoto can read it, including when it
                        // is re-run after permission is granted.
                        mSelectedItem = item
                        getPhoto()
                    }
                })
                dialog.show()
            }
        })
        findViewById<NoScrollGridView>(R.id.gvImages).setAdapter(mAddAdapter)
    }

    @AfterPermissionGranted(REQ_PERMISSION)
    fun getPhoto() {
        // Both storage and camera permissions are needed; if either is missing, they are requested
        // with the need_write_sd rationale and nothing opens until they are granted.
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            if (mSelectedItem == 2) {
                ISNav.getInstance().toListActivity(this@ReleaseApplyActivity, ImgPickUtil.getPhotoConfig(getPhotoMaxNum()), REQUEST_LIST_CODE)
            } else if (mSelectedItem == 1) {
                ISNav.getInstance().toCameraActivity(this@ReleaseApplyActivity, ImgPickUtil.takePhotoConfig(), REQUEST_CAMERA_CODE)
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.need_write_sd), REQ_PERMISSION, *perms)
        }
    }


    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_LIST_CODE) {
                // The album returns a string list under "result", and each path is added to the
                // photo adapter in order.
                val pathList = data
                        .getStringArrayListExtra("result")
                if (pathList != null && pathList.isNotEmpty()) {
                    val iterator = pathList.iterator()
                    while (iterator.hasNext()) {
                        mAddAdapter!!.addItem(FeedBackImg(iterator.next()))
                    }
                }
            } else if (requestCode == REQUEST_CAMERA_CODE) {
                // The camera returns a single path string under "result".
                val pathList = data.getStringExtra("result")
                mAddAdapter!!.addItem(FeedBackImg(pathList))
            }
        }
    }

    /**
     * Subtracts the photo adapter's count from 10 and adds 1; with a count of 4, the album allows
     * 7 picks.
     */
    private fun getPhotoMaxNum() = 10 - mAddAdapter!!.count + 1

    /******************
     * 图片上传
     *******************/

    private fun addImgUploadQueue() {
        // Shown before either branch; onReleaseApplySubmit closes it, as does the failure branch
        // of onUploadImgResult.
        mLoadingDialog.show()
        // With no images, mUploadedImg is cleared so that submit sends an empty image link.
        if (mAddAdapter!!.items.size == 0) {//图片为空，不需要上传图片，直接提交网络请求
            mUploadedImg = ""
            submit()
        } else {
            UmengEventUtil.onEventCount(this,"goods_pass_upload_photo")
            uploadBefore()
        }
    }

    private fun uploadBefore() {
        // Copies the current items, removes the ones whose path matches an original and collects
        // those paths; with originals [a, b] and current items [a, c], c is uploaded and
        // mUploadedImg becomes "a".
        val uploadList = ArrayList<FeedBackImg>() // 需要上传的图片
        uploadList.addAll(mAddAdapter!!.items)
        val originalList = ArrayList<String>() // 原有的图片
        if (originalImg.size > 0) {
            var temp: String
            for (i in originalImg.indices) {
                val iterator = uploadList.iterator()
                while (iterator.hasNext()) {
                    temp = iterator.next().imgPath

                    // 去掉原有的
                    if (temp == originalImg[i].imgPath) {
                        iterator.remove()

                        originalList.add(originalImg[i].imgPath)
                    }
                }
            }
        }
        // Kept original paths are joined with commas, so [a, b] gives "a,b".
        mUploadedImg = ""
        for (i in originalList.indices) {
            mUploadedImg = if (TextUtils.isEmpty(mUploadedImg)) originalList[i] else "$mUploadedImg,${originalList[i]}"
        }
        // 上传新添加的图片
        if (uploadList.size > 0) {
            loadUploadImg(uploadList)
        } else {
            onUploadImgResult(true)
        }
    }


    /**
     * Success continues to submit; failure closes the loading dialog and shows a tip, leaving the
     * form as it was so the user can try again.
     */
    override fun onUploadImgResult(isSuccess: Boolean) {
        if (isSuccess) {
            submit()
        } else {
            mLoadingDialog.close()
            TipManager.showDialog(this, ResUtil.str(R.string.dialog_tip_title), ResUtil.str(R.string.compress_failed))
        }
    }

    /**
     * 提交申请
     */
    private fun submit() {
        /***************物品申请详情***************/
        val listSubmitDetail = ArrayList<GoodsInfoInputEntity>()
        // Only rows with both name and spec filled are sent; validation has already rejected
        // half-filled rows, so the rows left out here are the fully blank ones.
        for (itemDetailInput in mAdapter.data) {
            //物品名称
            if (itemDetailInput.itemName.isNotBlank() && itemDetailInput.itemSpec.isNotBlank()) {
                listSubmitDetail.add(itemDetailInput)
            }
        }
        val companyName = findViewById<EditText>(R.id.etCompanyNameValue).text.toString()//物品所属企业
        val contact = findViewById<EditText>(R.id.etContractPhoneValue).text.toString()//运输人联系电话
        val doorplateName = findViewById<EditText>(R.id.etTabletValue).text.toString()//物品所属楼层、门牌号
        val moveOutTime = findViewById<TextView>(R.id.tvMoveOutTimeValue).text.toString()//搬出时间
        // Appends ":00" to the picker text before TimeUtil.dataForTime converts it for the
        // request.
        val moveOutTimeFormat = TimeUtil.dataForTime("$moveOutTime:00")
        val idCard = findViewById<EditText>(R.id.etIDValue).text.toString()//运输人身份证
        val imageLink = mUploadedImg
        val transporter = findViewById<EditText>(R.id.etTransporterValue).text.toString()//运输人姓名
        // Sends the edited record's id, or 0 for a new application.
        val applicationId = if (mEntity == null) 0 else mEntity?.applicationId!!
        // This local val shadows the mEntity field, so from here on in submit the name refers to
        // the request object.
        val mEntity = ReleaseApplyEntity(companyName, contact, doorplateName, moveOutTimeFormat, idCard, imageLink, listSubmitDetail, transporter, applicationId)
        mPresenter!!.loadReleaseApplySubmit(mEntity)

    }

    /**
     * Hides the spinner in every case; on failure or a null entity, the views keep whatever
     * visibility the layout gave them.
     */
    override fun onReleasePermission(success: Boolean, entity: ReleasePermissionEntity?, msg: String?) {
        findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
        if (success && entity != null) {
            // A permit value of 0 hides the form, the success view and the toolbar's right text,
            // and shows the no-permission panel.
            if (entity.hasApplicatePermit == 0) {//无权限
                findViewById<Group>(R.id.groupSubmit).visibility = View.GONE//提交View
                findViewById<Group>(R.id.groupSuccess).visibility = View.GONE//提交成功后View
                findViewById<LzmBar>(R.id.tool_bar).rightTv.visibility = View.GONE
                findViewById<LinearLayout>(R.id.llNotPermission).visibility = View.VISIBLE
            } else {//有权限
                findViewById<LinearLayout>(R.id.llNotPermission).visibility = View.GONE
                findViewById<Group>(R.id.groupSuccess).visibility = View.GONE
                findViewById<LzmBar>(R.id.tool_bar).rightTv.visibility = View.VISIBLE
                findViewById<Group>(R.id.groupSubmit).visibility = View.VISIBLE
                // With permission granted but hasInEffectiveTimePermit at 0, the form stays
                // visible and a dialog shows the server's message; if its callback passes true,
                // the activity finishes.
                if (entity.hasInEffectiveTimePermit == 0) {//有权限，非工作时间
                    UmengEventUtil.onEventCount(this,"goods_pass_work_time_tip")
                    NoWorkingDialog(this, entity.noPermitMessage) {
                        if (it) {
                            finish()
                        }
                    }.show()
                }
            }
        }

    }

    /**
     * Closes the loading dialog whatever the result; on failure the form stays as it was for
     * another attempt.
     */
    override fun onReleaseApplySubmit(success: Boolean, entity: ReleaseSubmitSuccessEntity?, msg: String?) {
        mLoadingDialog.close()
        if (success) {
            // Setting this makes back and the left button finish without the discard prompt.
            isSubmitSuccess = true
            findViewById<LzmBar>(R.id.tool_bar).rightTv.visibility = View.GONE
            findViewById<LinearLayout>(R.id.llNotPermission).visibility = View.GONE
            findViewById<Group>(R.id.groupSubmit).visibility = View.GONE//提交View
            entity?.let {
                // The property contact number shown here is what the tvClientPhone click handler
                // offers to dial.
                findViewById<TextView>(R.id.tvClientPhone).text = it.propertyContact
            }
            findViewById<Group>(R.id.groupSuccess).visibility = View.VISIBLE//提交成功后View
        }

    }

    /**
     * Builds the Dagger release component with the app component and this view, which injects the
     * presenter that initViews and submit call.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerReleaseComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }


}
