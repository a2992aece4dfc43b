/*
 * Wraps the content a web page asked to share, typed by a ShareContent subclass so receivers can
 * read it without casting.
 */
package cn.welverex.commom.event;

import cn.welverex.commom.entity.ShareContent;

/**
 * 网页请求分享到微信时发出的事件，带着要分享的内容
 */
public class WbShareEvent<T extends ShareContent> {

    private T shareContent;

    public WbShareEvent(T shareContent) {
        this.shareContent = shareContent;
    }

    public T getShareContent() {
        return shareContent;
    }
}
