/** Stand-in for SmartRefreshLayout 1.1.x's RefreshFooter (library not served here): the component shown when more data is loaded at the bottom. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Tells the footer whether all data has been loaded; returns true if the footer shows that state. */
    boolean setNoMoreData(boolean noMoreData);
}
