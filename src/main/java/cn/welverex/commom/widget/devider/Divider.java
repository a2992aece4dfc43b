/*
 * Holds the left and right vertical line settings for one list item; DividerItemDecoration reads
 * them to reserve space and to draw. Either side may be null when DividerBuilder never set it.
 */
package cn.welverex.commom.widget.devider;

/**
 * 一个 item 的分割线设置：左右两侧各一条竖线，由 DividerBuilder 创建。
 */
public class Divider {

    final SideLine leftSideLine;
    final SideLine rightSideLine;

    Divider(SideLine leftSideLine, SideLine rightSideLine) {
        this.leftSideLine = leftSideLine;
        this.rightSideLine = rightSideLine;
    }

    /**
     * 一条边线：是否显示、颜色、宽度（px）、两端留白（px）
     */
    static class SideLine {
        final boolean isHave;
        final int color;
        final int widthPx;
        final int startPaddingPx;
        final int endPaddingPx;

        SideLine(boolean isHave, int color, int widthPx, int startPaddingPx, int endPaddingPx) {
            this.isHave = isHave;
            this.color = color;
            this.widthPx = widthPx;
            this.startPaddingPx = startPaddingPx;
            this.endPaddingPx = endPaddingPx;
        }

        /**
         * A line counts only when it is switched on and has a positive width, so a width of 0
         * neither takes space nor draws.
         */
        boolean isShown() {
            return isHave && widthPx > 0;
        }
    }
}
