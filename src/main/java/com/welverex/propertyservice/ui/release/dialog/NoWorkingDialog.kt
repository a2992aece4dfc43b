/*
 * Confirmation dialog that shows a supplied time string in its second text view and reports back
 * only when the user confirms. The constructor inflates the layout and sizes the window through
 * setLayout, then wires the two buttons. Cancel just closes the dialog. OK invokes the callback
 * with true before closing, so the callback never receives false.
 */
package com.welverex.propertyservice.ui.release.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.welverex.propertyservice.R

class NoWorkingDialog : Dialog {
    private lateinit var onConfirmListener: ((Boolean) -> Unit)

    constructor(context: Context, time: String, onConfirmListener: ((Boolean) -> Unit)) : super(context, R.style.my_dialog_style) {
        this.onConfirmListener = onConfirmListener
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_no_working, null))
        setLayout()

        val tv2: TextView = findViewById(R.id.tv2)

        tv2.text = "审核时间：$time"

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tvOK).setOnClickListener {
            if (isShowing) {
                onConfirmListener(true)
                dismiss()
            }
        }
    }

    private fun setLayout() {
        window?.run {
            // 45dp of padding on each side of a full-width window leaves the dialog centered with
            // a 90dp total horizontal margin.
            decorView.setPadding(DensityUtil.dp2px(45f), 0, DensityUtil.dp2px(45f), 0)
            attributes = attributes.apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }
}
