/* Stand-in (stubs/) for SmartRefreshLayout: the view shown below the content while loading more. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter {
}
