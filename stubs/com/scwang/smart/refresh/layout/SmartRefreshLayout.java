/*
 * Stand-in (stubs/) for SmartRefreshLayout (the served AARs need the old support library): a vertical
 * layout that, when made, takes the app-wide defaults: the initializer's settings, a header first and
 * a footer last (shown only while load-more is enabled).
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshInitializer initializer;
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private float headerHeight = 100f;
    private boolean enableLoadMore;
    private boolean enableAutoLoadMore;
    private View footer;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (initializer != null) initializer.initialize(context, this);
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer i) {
        initializer = i;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator c) {
        headerCreator = c;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator c) {
        footerCreator = c;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header and footer are added only here, after inflation, so a layout built in code
        // gets neither, unlike the library, which adds its defaults when attached.
        if (headerCreator != null) {
            RefreshHeader header = headerCreator.createRefreshHeader(getContext(), this);
            if (header instanceof View) {
                // The header stays GONE because no pull gesture is handled, so pull-to-refresh
                // never shows it.
                addView((View) header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (headerHeight * getResources().getDisplayMetrics().density)));
                ((View) header).setVisibility(GONE);
            }
        }
        if (footerCreator != null) {
            RefreshFooter f = footerCreator.createRefreshFooter(getContext(), this);
            if (f instanceof View) {
                footer = (View) f;
                addView(footer);
                footer.setVisibility(enableLoadMore ? VISIBLE : GONE);
            }
        }
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeight = dp;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        if (footer != null) footer.setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // The flag is only stored; this stub never loads more.
        enableAutoLoadMore = enabled;
        return this;
    }
}
