/* Stand-in (stubs/) for SmartRefreshLayout (the served AARs need the old support library): the settings the app gives a refresh layout. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setHeaderHeight(float dp);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);
}
