/*
 * Backs an editable list of goods entries, each with a name field and a spec field, and writes
 * edits straight into the entries of data. One TextWatcher per bind is attached to a field only
 * while that field has focus. It is kept in the name field's tag so the next bind can detach it
 * before setting text. Deleting a row removes it from data, rebinds the rows after it and reports
 * the new count to itemDeleteListener.
 */
package com.welverex.propertyservice.adapter

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import cn.welverex.commom.util.UmengEventUtil

import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.welverex.propertyservice.R
import com.welverex.propertyservice.entity.release.GoodsInfoInputEntity

/**承租人放行申请
 * 物品明细Adapter*/
class ReleaseGoodsIntoInputAdapter(context: Context, var data: MutableList<GoodsInfoInputEntity>, private val itemDeleteListener: (size: Int) -> Unit) : CommonAdapter<GoodsInfoInputEntity>(context, R.layout.item_release_goods_layout, data) {
    override fun convert(holder: ViewHolder, t: GoodsInfoInputEntity, position: Int) {
        // Titles are numbered from 1 by position, so they change when an earlier row is deleted.
        holder.setText(R.id.tvNum, String.format("物品明细（%d）", (position + 1)))
        //删除Item
        holder.getView<TextView>(R.id.tvDelete).apply {
            // The row at position 0 never shows a delete button.
            visibility = if (position == 0) View.GONE else View.VISIBLE
            setOnClickListener {
                UmengEventUtil.onEventCount(mContext, "goods_pass_delete_details")
                // A row with both fields empty is removed at once; otherwise onDeleteDialog asks
                // for confirmation first.
                if (t.itemName.isEmpty() && t.itemSpec.isEmpty()) {
                    // size is the count after removal. With three entries, deleting position 1
                    // gives 2, the rows from 1 on are rebound so the former third row reads
                    // 物品明细（2）, and the listener receives 2.
                    val size = data.size - 1
                    data.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, size)
                    itemDeleteListener(size)
                } else {
                    onDeleteDialog(position)
                }
            }
        }
        val etGoodsNameValue: EditText = holder.getView(R.id.etGoodsNameValue)
        val etGoodsNumValue: EditText = holder.getView(R.id.etGoodsNumValue)
        (etGoodsNameValue.tag as? TextWatcher)?.let {
            etGoodsNameValue.removeTextChangedListener(it)
            etGoodsNumValue.removeTextChangedListener(it)
        }
        etGoodsNameValue.setText(t.itemName)
        etGoodsNumValue.setText(t.itemSpec)
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                when {
                    // One watcher serves both fields, so the focused field decides which property
                    // is written.
                    etGoodsNameValue.hasFocus() -> {
                        data[position].itemName = s.toString()
                    }
                    etGoodsNumValue.hasFocus() -> {
                        data[position].itemSpec = s.toString()
                    }
                }
            }
        }
        etGoodsNameValue.tag = textWatcher
        // A field that is already focused when bound gets the watcher now, because no focus change
        // will arrive to add it.
        if (etGoodsNameValue.hasFocus()) etGoodsNameValue.addTextChangedListener(textWatcher)
        if (etGoodsNumValue.hasFocus()) etGoodsNumValue.addTextChangedListener(textWatcher)
        etGoodsNameValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                etGoodsNameValue.addTextChangedListener(textWatcher)
            else
                etGoodsNameValue.removeTextChangedListener(textWatcher)
        }
        etGoodsNumValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                etGoodsNumValue.addTextChangedListener(textWatcher)
            else
                etGoodsNumValue.removeTextChangedListener(textWatcher)
        }
    }

    fun clearInput() {
        // Entries are blanked in place, and notifyDataSetChanged rebinds every row so the fields
        // show the empty text.
        for (data in datas) {
            data.itemName = ""
            data.itemSpec = ""
        }
        notifyDataSetChanged()
    }

    /**删除Item时，需要二次确认*/
    private fun onDeleteDialog(position: Int) {
        val mDialog = AlertDialog.Builder(mContext, R.style.my_alert_dialog_style).create()
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定") { dialog, _ ->
                val size = data.size - 1
                data.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, size)
                itemDeleteListener(size)
                dialog.dismiss()

        }
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { dialog, _ ->
            dialog.dismiss()
        }
        mDialog.setCancelable(true)
        mDialog.setMessage("确认删除该物品?")
        mDialog.show()
        // Dialog buttons exist only once the dialog is shown, so the positive button is recoloured
        // after show().
        if (mDialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(mContext!!.resources.getColor(R.color.c1))
        }
    }

}
