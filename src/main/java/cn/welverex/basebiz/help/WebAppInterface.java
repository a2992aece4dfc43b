/*
 * Gives JavaScript in a WebView an init method that does nothing.
 */
package cn.welverex.basebiz.help;

import android.webkit.JavascriptInterface;

public class WebAppInterface {
    @JavascriptInterface
    public void init() {
        // 供H5通过JS调用，目前为空实现
    }
}
