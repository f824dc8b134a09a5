/* Stand-in (stubs/) for SmartRefreshLayout: how a header or footer moves with the content. */
package com.scwang.smart.refresh.layout.constant;

public enum SpinnerStyle {
    STANDARD, FIXED_BEHIND, FIXED_FRONT, MATCH_LAYOUT, SCALE
}
