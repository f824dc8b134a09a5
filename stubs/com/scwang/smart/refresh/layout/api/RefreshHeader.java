/* Stand-in (stubs/) for SmartRefreshLayout: the view shown above the content while pulling down. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader {
}
