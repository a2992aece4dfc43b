/*
 * A RecyclerView adapter for a list of MenuItem entries that a user can tap or long-press to start
 * dragging. The list in mData is replaced by addData or shrunk by removeData, and each bind hands
 * the row position and item to the shared OnItemClickListener. The row icon comes from the item's
 * iconUrl, with a mipmap resource found by name, or a fixed default name, given to the image
 * loader as well.
 */
package cn.welverex.lzm.pservice.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.welverex.commom.entity.MenuItem
import cn.welverex.commom.util.ImgLoader
import cn.welverex.ec.R

class DragAdapter(
    private val context: Context,
    var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mData: ArrayList<MenuItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DragViewHolder(parent)
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DragViewHolder) {
            val info = mData[position]
            holder.onBind(position, info, onItemClickListener, context)
        }
    }


    /**
     * An empty list is ignored and the current rows are kept; any other list replaces mData
     * completely, and every row is redrawn.
     */
    fun addData(list: List<MenuItem>) {
        if (list.isEmpty()) return
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }


    fun removeData(position: Int) {
        mData.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every remaining row, because each row's click listeners captured their position
        // at bind time; without this, rows after the removed one would report positions one too
        // high.
        notifyItemRangeChanged(0, mData.size)
    }

    class DragViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    cn.welverex.dabaihui.R.layout.drag_item,
                    parent,
                    false
            )
    ) {

        var ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)

        val tvText = itemView.findViewById<TextView>(cn.welverex.dabaihui.R.id.tv_item)

        fun onBind(
            position: Int,
            data: MenuItem,
            onItemClickListener: OnItemClickListener,
            context: Context
        ) {

            tvText.text = data.title
            var icon = data.icon
            if (TextUtils.isEmpty(icon)) {
                // Items with no icon name use this default mipmap name.
                icon = "lzm_icon_home_zw"
            }
            // getIdentifier returns 0 when no mipmap has that name.
            val resId = context.resources.getIdentifier(
                    icon, "mipmap",
                    context.packageName
            )

            ImgLoader.loadWithError(context, data.iconUrl, resId, ivIcon)

            // The position is captured when the row is bound, so it is only correct until the list
            // changes without a rebind.
            itemView.setOnClickListener { onItemClickListener.onItemClick(position, data) }

            itemView.setOnLongClickListener {
                onItemClickListener.onItemTouchDrag(position)
                // Returning true consumes the long press, so a drag start is not followed by a
                // normal click on the same row.
                true
            }

        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MenuItem)

        fun onItemTouchDrag(position: Int)
    }
}
