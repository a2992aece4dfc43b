/*
 * A configurable row view: it reads its XML attributes, inflates a fixed layout into itself and
 * fills the divider, back arrow, title text, title icon, status text and status icon from those
 * attributes. Only the status text and status icon can be changed after construction, through the
 * two setters, which write to views looked up once during initialisation.
 */
package cn.welverex.commom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.support.constraint.ConstraintLayout

import cn.welverex.sdk.R

class LzmItemLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var tvStatus: TextView
    private lateinit var ivStatus: ImageView

    init {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * Reads the styled attributes and binds them to the inflated child views; when attrs is null
     * nothing is inflated and the status views stay unassigned, so the setters below need the view
     * to come from XML with attributes.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) {
            return
        }
        // The TypedArray is recycled at the end of this method, after every attribute has been
        // read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LzmItemLayoutView)
        //分割线可见性
        val DividingLineVisibility = typedArray.getBoolean(R.styleable.LzmItemLayoutView_DividingLineVisibility, true)
        //返回箭头可见性
        val backVisibility = typedArray.getBoolean(R.styleable.LzmItemLayoutView_backVisibility, true)
        //标题内容
        val tvTitle = typedArray.getString(R.styleable.LzmItemLayoutView_tvTitle)
        //标题头像
        val ivTitle = typedArray.getResourceId(R.styleable.LzmItemLayoutView_ivTitle, R.mipmap.mine_my_visitor)

        //状态内容
        val tvStatusStr = typedArray.getString(R.styleable.LzmItemLayoutView_tvStatus)

        //状态图片
        val ivStatusDrawableStr = typedArray.getResourceId(R.styleable.LzmItemLayoutView_ivStatus, 0)

        // Attaching to this view (attachToRoot true) makes the inflated children direct children
        // of this ConstraintLayout, which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_lzm_item_layout_view, this, true)

        val cutView = findViewById<View>(R.id.cut_line_view)
        val backView = findViewById<View>(R.id.iv_back)
        val tvTitleStr = findViewById<TextView>(R.id.tv_title)
        val ivTitleDrawable = findViewById<ImageView>(R.id.iv_title)
        tvStatus = findViewById<TextView>(R.id.tv_status)
        ivStatus = findViewById<ImageView>(R.id.iv_status)

        cutView.visibility = if (DividingLineVisibility) View.VISIBLE else View.GONE
        backView.visibility = if (backVisibility) View.VISIBLE else View.GONE
        tvTitleStr.text = tvTitle
        ivTitleDrawable.setImageResource(ivTitle)
        tvStatus.text = tvStatusStr
        ivStatus.setImageResource(ivStatusDrawableStr)

        typedArray.recycle()
    }


    /**
     * Requires initView to have assigned tvStatus, which only happens when attrs was non-null.
     */
    fun setTvStatusStr(str: String) {
        tvStatus.text = str
    }

    fun setIvStatusDrawable(resId: Int) {
        ivStatus.setImageResource(resId)
    }
}
