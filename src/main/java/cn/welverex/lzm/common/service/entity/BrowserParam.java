/*
 * A serializable bundle of display settings for a page given either as a URL or as raw HTML,
 * together with flags and labels for its chrome. Most setters return the same instance, so a
 * caller can write getInstance().setUrl(u).setTitle(t) as one chain. showLeft starts true and
 * every other flag starts false.
 */
package cn.welverex.lzm.common.service.entity;

import java.io.Serializable;

public class BrowserParam implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay readable across builds as long as this
     * value and the field layout are compatible.
     */
    private static final long serialVersionUID = 6493468815502900206L;

    /**
     * Returns a new object on each call rather than a shared one.
     */
    public static BrowserParam getInstance() {
        return new BrowserParam();
    }

    private String url;
    private String html;

    private boolean needCache;
    private boolean canReload;
    private boolean showHead;
    private boolean showLeft;
    /**
     * The explicit false matches the default value for booleans and changes nothing.
     */
    private boolean fitSystemWindows = false;
    /**
     * Zero unless set; this class gives no other meaning to its values.
     */
    private int shareType;
    private String rightAction;
    private String rightTxt;

    private String title;

    {
        // This instance initializer runs before the constructor body, which makes showLeft the
        // only flag whose default is true.
        showLeft = true;
    }

    public BrowserParam() {
    }

    public String getUrl() {
        return url;
    }

    public BrowserParam setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public BrowserParam setNeedCache(boolean needCache) {
        this.needCache = needCache;
        return this;
    }

    public String getHtml() {
        return html;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be used inside a setter chain.
     */
    public void setHtml(String html) {
        this.html = html;
    }

    public boolean isCanReload() {
        return canReload;
    }

    public BrowserParam setCanReload(boolean canReload) {
        this.canReload = canReload;
        return this;
    }

    public boolean isFitSystemWindows() {
        return fitSystemWindows;
    }

    public BrowserParam setFitSystemWindows(boolean fitSystemWindows) {
        this.fitSystemWindows = fitSystemWindows;
        return this;
    }

    public String getRightTxt() {
        return rightTxt;
    }

    public BrowserParam setRightTxt(String rightTxt) {
        this.rightTxt = rightTxt;
        return this;
    }

    public boolean isShowHead() {
        return showHead;
    }

    public boolean isShowLeft() {
        return showLeft;
    }

    public BrowserParam setShowHead(boolean showHead) {
        this.showHead = showHead;
        return this;
    }

    public BrowserParam setShowLeft(boolean showLeft) {
        this.showLeft = showLeft;
        return this;
    }

    public BrowserParam setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public BrowserParam setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * A constant whose value equals its own name. It is a static member, so it is not part of the
     * serialized state.
     */
    public static final String ActionCustomerService = "ActionCustomerService";

    public String getRightAction() {
        return rightAction;
    }

    public BrowserParam setRightAction(String rightAction) {
        this.rightAction = rightAction;
        return this;
    }

    /**
     * A static accessor that returns the constant serialVersionUID.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
