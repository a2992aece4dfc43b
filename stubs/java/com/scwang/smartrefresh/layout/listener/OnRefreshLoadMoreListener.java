/** Stand-in for SmartRefreshLayout 1.1.x's OnRefreshLoadMoreListener (library not served here): both listeners in one. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
