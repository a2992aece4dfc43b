package cn.welverex.commom.widget.devider;

/**
 * Divider 的构建器。A side that is never set has no line.
 */
public class DividerBuilder {

    private Divider.SideLine leftSideLine;
    private Divider.SideLine rightSideLine;

    /**
     * @param isHave         是否显示
     * @param color          颜色值（不是资源 id）
     * @param widthPx        线宽（px）
     * @param startPaddingPx 顶端留白（px）
     * @param endPaddingPx   底端留白（px）
     */
    public DividerBuilder setLeftSideLine(boolean isHave, int color, int widthPx, int startPaddingPx, int endPaddingPx) {
        this.leftSideLine = new Divider.SideLine(isHave, color, widthPx, startPaddingPx, endPaddingPx);
        return this;
    }

    /**
     * Same parameters as setLeftSideLine, for the right side.
     */
    public DividerBuilder setRightSideLine(boolean isHave, int color, int widthPx, int startPaddingPx, int endPaddingPx) {
        this.rightSideLine = new Divider.SideLine(isHave, color, widthPx, startPaddingPx, endPaddingPx);
        return this;
    }

    public Divider create() {
        return new Divider(leftSideLine, rightSideLine);
    }
}
