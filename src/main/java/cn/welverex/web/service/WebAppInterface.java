/*
 * Exposes an init method to page JavaScript that does nothing when called.
 */
package cn.welverex.web.service;

import android.webkit.JavascriptInterface;

public class WebAppInterface {
    @JavascriptInterface
    public void init() {
    }
}
