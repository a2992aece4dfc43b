package cn.welverex.commom.widget;

import android.view.View;

/**
 * 嵌套滚动的辅助：页面通过 ScrollableContainer 提供其中真正滚动的 view。
 */
public class ScrollableHelper {

    /**
     * Implemented by a page (e.g. a fragment in a pager) to hand out the view that scrolls inside
     * it, such as its RecyclerView.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
