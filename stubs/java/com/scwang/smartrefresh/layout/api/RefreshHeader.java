/** Stand-in for SmartRefreshLayout 1.1.x's RefreshHeader (library not served here): the component shown when the content is pulled down. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
