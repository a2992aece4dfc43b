package cn.welverex.commom.widget;

import android.view.View;

/**
 * 图片拖动（下拉关闭）的回调
 */
public interface DragChangedListener {

    /**
     * @param changedView 被拖动的 view
     * @param percent     1 表示在原位，越往外拖越接近 0，可直接用作背景透明度
     */
    void onViewPositionChanged(View changedView, float percent);

    /**
     * Called when the drag is released far enough to close.
     *
     * @return true 表示已处理（如关闭页面），false 时图片回到原位
     */
    boolean onViewReleased();
}
