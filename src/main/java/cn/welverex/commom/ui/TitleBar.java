package cn.welverex.commom.ui;

/**
 * Describes a screen's header for {@link BaseActivity}: the id of the header view in the layout and the
 * back button, title, right icon and right text to show in it. A value of 0 means "not set".
 */
public class TitleBar {
    private final int resId;
    private boolean hasReturn;
    private int title;
    private int rightIcon;
    private int rightText;

    public TitleBar(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public boolean isHasReturn() {
        return hasReturn;
    }

    public TitleBar setHasReturn(boolean hasReturn) {
        this.hasReturn = hasReturn;
        return this;
    }

    public int getTitle() {
        return title;
    }

    public TitleBar setTitle(int title) {
        this.title = title;
        return this;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public TitleBar setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
        return this;
    }

    public int getRightText() {
        return rightText;
    }

    public TitleBar setRightText(int rightText) {
        this.rightText = rightText;
        return this;
    }
}
