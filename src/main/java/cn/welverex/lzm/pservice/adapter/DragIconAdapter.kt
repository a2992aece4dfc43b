/*
 * A RecyclerView adapter that shows only the icon of each MenuItem. It keeps its own copy of the
 * list, refreshed through refreshData. Each row looks up a mipmap by the item's icon name, or by a
 * default name when the item has none, and passes that id together with the item's iconUrl to the
 * image loader.
 */
package cn.welverex.lzm.pservice.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.welverex.commom.entity.MenuItem
import cn.welverex.commom.util.ImgLoader
import cn.welverex.dabaihui.R

class DragIconAdapter(private val context: Context) : RecyclerView.Adapter<DragIconAdapter.NestViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val dataList = mutableListOf<MenuItem>()
    private val pool = RecyclerView.RecycledViewPool()

    /**
     * The equality check skips copying when the caller passes dataList itself or an equal list;
     * clearing first would otherwise empty dataList before it is copied back into itself. The
     * adapter is notified in both cases.
     */
    fun refreshData(list: List<MenuItem>) {
        if (list != dataList) {
            dataList.clear()
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestViewHolder {
        val view = inflater.inflate(R.layout.item_home_service_top_icon_layout, parent, false)
        return NestViewHolder(context, view, pool)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: NestViewHolder, position: Int) {
        holder.bind(dataList[position], context)
    }

    class NestViewHolder(context: Context, itemView: View, pool: RecyclerView.RecycledViewPool) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up lazily on the first bind, then reused for every later bind of this holder.
         */
        private val inIcon: ImageView by lazy {
            itemView.findViewById<ImageView>(cn.welverex.ec.R.id.iv_icon)
        }

        fun bind(item: MenuItem, context: Context) {
            var icon = item.icon
            if (TextUtils.isEmpty(icon)) {
                icon = "lzm_icon_home_zw"
            }
            // Returns 0 when no mipmap matches the name.
            val iconId = context.resources.getIdentifier(icon, "mipmap", context.packageName)
            ImgLoader.loadWithError(context, item.iconUrl, iconId, inIcon)
        }
    }
}
