/** Stand-in for SmartRefreshLayout 1.1.x's RefreshKernel (library not served here): the handle given to a header or footer in onInitialized; callers only receive it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
