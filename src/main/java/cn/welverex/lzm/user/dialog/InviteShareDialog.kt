/*
 * A bottom-anchored dialog offers three buttons: share an invitation link to WeChat, run the
 * caller's onSave callback, or cancel, and each of them dismisses the dialog. The init block
 * inflates the layout, binds the three TextViews and then calls setLayout, which needs the content
 * already set on the window. The share path builds a web card from DomainManager's domain plus the
 * invitation id. It hands the card to the Umeng ShareAction, using the constructor's Activity as
 * context.
 */
package cn.welverex.lzm.user.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import cn.welverex.basebiz.R
import cn.welverex.commom.net.DomainManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 邀请分享弹窗
 */
class InviteShareDialog(private val activity: Activity, val id: Int, onSave:()->Unit) : Dialog(activity, R.style.my_dialog_style) {
    private val tvWx: TextView
    private val tvSave:TextView
    private val tvCancel:TextView

    init {
        setContentView(LayoutInflater.from(activity).inflate(R.layout.user_dialog_invite_share, null))
        tvWx = findViewById(R.id.tvWx)
        tvSave=findViewById(R.id.tvSave)
        tvCancel=findViewById(R.id.tvCancel)
        // Runs after setContentView so the window it adjusts already holds the inflated layout.
        setLayout()

        tvWx.setOnClickListener(View.OnClickListener {
            shareWechat()
            // The share is started before dismissing, so closing the dialog does not depend on
            // whether the share succeeds.
            dismiss()
        })
        tvSave.setOnClickListener(View.OnClickListener {
            onSave()
            dismiss()
        })
        tvCancel.setOnClickListener(View.OnClickListener {
            dismiss()
        })
    }

    private fun setLayout() {
        val window = window
        // Dialog.getWindow is nullable from Kotlin, so the full-width bottom styling only applies
        // when a window exists.
        if (null != window) {
            val decorView = window.decorView
            // Clearing the decor padding lets MATCH_PARENT width reach both screen edges.
            decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The attributes object is assigned back so the window applies the new width and
            // height.
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.Animation_Bottom_dialog)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    private fun shareWechat() {
        // With id 42, the link is the current domain followed by
        // "/oa/shareBlock/invitation.html?invitationId=42".
        val shareUrl = DomainManager.getDomain() + "/oa/shareBlock/invitation.html?invitationId=${id}"
        val web = UMWeb(shareUrl)
        val image = UMImage(activity, R.mipmap.ic_logo)
        web.setTitle("【楼掌门】访客通行证")
        web.setDescription("您可以凭借二维码通行")
        web.setThumb(image)
        // Every listener callback is empty, so the dialog takes no action on start, success,
        // cancel or error.
        ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
            }

            override fun onResult(p0: SHARE_MEDIA?) {
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            }
        }).share()
    }
}
