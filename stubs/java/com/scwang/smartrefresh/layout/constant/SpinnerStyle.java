/** Stand-in for SmartRefreshLayout 1.1.x's SpinnerStyle (library not served here): how a header or footer moves; only Translate (moves with the content) is supported. */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
