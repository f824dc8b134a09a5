/*
 * Binding adapters that set up a RecyclerView from layout attributes: its layout manager, adapter,
 * item decorations, scroll listener, recycled-view pool and visibility. The layout adapters
 * (linear, no-scroll, grid, flexbox) each return at once on a null adapter, so the view is left as
 * it was. Otherwise they install the layout manager before attaching the adapter. The decoration
 * helpers add to the view's existing decorations rather than replacing them.
 */
package com.prilara.im.base.binding

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BindingAdapter
import app.ui.ColorRes
import app.ui.GridSpacingItemDecoration
import app.ui.LinearDividerDecoration
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

@BindingAdapter("bindVerticalLayout")
fun setVerticalLayout(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    // A null adapter leaves the previous layout manager and adapter in place. OVER_SCROLL_NEVER
    // below also turns off the edge glow at the list ends.
    if (adapter == null) return
    view.layoutManager = LinearLayoutManager(view.context).also {
        it.orientation = LinearLayoutManager.VERTICAL
    }

    view.itemAnimator = DefaultItemAnimator()

    view.adapter = adapter

    view.overScrollMode = View.OVER_SCROLL_NEVER
}

@BindingAdapter("bindHorizontalLayout")
fun setHorizontalLayout(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    if (adapter == null) return
    view.layoutManager = LinearLayoutManager(view.context).also {
        it.orientation = LinearLayoutManager.HORIZONTAL
    }

    view.itemAnimator = DefaultItemAnimator()

    view.adapter = adapter

    view.overScrollMode = View.OVER_SCROLL_NEVER
}

@BindingAdapter("bindHorizontalLayoutNoScroll")
fun setHorizontalLayoutNoScroll(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    if (adapter == null) return
    // The anonymous subclass reports that it cannot scroll horizontally, so drags do not move the
    // row even when the items overflow it.
    view.layoutManager =
        object : LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally() = false
        }

    view.itemAnimator = DefaultItemAnimator()

    view.adapter = adapter

    view.overScrollMode = View.OVER_SCROLL_NEVER
}

@BindingAdapter("bindVerticallyLayoutNoScroll")
fun setVerticalLayoutNoScroll(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    if (adapter == null) return
    // With canScrollVertically returning false, the list keeps its laid-out position and touch
    // drags do not scroll it.
    view.layoutManager =
        object : LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically() = false
        }

    view.itemAnimator = DefaultItemAnimator()

    view.adapter = adapter

    view.overScrollMode = View.OVER_SCROLL_NEVER
}


@BindingAdapter(
    "divLinearItemDecoration", "leftSpan", "rightSpan", "divHeight", "divColor"
)
fun addLinearItemDecoration(
    view: RecyclerView,
    flag: Int, leftSpan: Int, rightSpan: Int, divHeight: Int, @ColorRes divColor: Int
) {
    // The single flag value sets both the top and bottom spans; the left and right spans come from
    // their own attributes.
    val itemDecoration: RecyclerView.ItemDecoration = LinearDividerDecoration()
        .setTopSpan(flag)
        .setLeftSpan(leftSpan)
        .setRightSpan(rightSpan)
        .setBottomSpan(flag)
        .setDividerHeight(divHeight)
        .setDividerColor(divColor)
    view.addItemDecoration(itemDecoration)
}

/**
 * 网格间距 ItemDecoration，spacing 单位为 dp
 */
@BindingAdapter("gridItemDecoration")
fun addGridItemDecoration(view: RecyclerView, spacing: Float) {
    // Converts dp to pixels and truncates, e.g. 8dp at density 2.75 gives 22.0, so 22px.
    val px = (spacing * view.context.resources.displayMetrics.density).toInt()
    view.addItemDecoration(GridSpacingItemDecoration(px, 0, false, 1))
}

/**
 * 设置 RecyclerView 的可见性
 */
@BindingAdapter("bindText")
fun setViewVisibility(view: RecyclerView, visibility: Int) {
    view.visibility = visibility
}

@JvmOverloads
@Suppress("UNCHECKED_CAST")
@BindingAdapter("bindGridLayout", "bindCount", requireAll = false)
fun setGridLayout(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int) {
    // Because requireAll is false, a missing bindCount reaches here as 0, and the coercion below
    // turns it into a single column.
    if (adapter == null) return
    // spanCount below 1 falls back to 1, because GridLayoutManager rejects smaller values.
    view.layoutManager = GridLayoutManager(view.context, spanCount.coerceAtLeast(1))
    view.adapter = (adapter)
}

@BindingAdapter("bindRecyclerViewScroll")
fun addScrollListener(view: RecyclerView, action: ((View) -> Unit)?) {
    if (action != null) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The action fires only for rightward or downward movement. Scrolling up or left
                // never calls it.
                if (dx > 0 || dy > 0) {
                    action.invoke(recyclerView)
                }
            }
        })
    }
}

@Suppress("UNCHECKED_CAST")
@BindingAdapter("bindFlexboxLayout", requireAll = false)
fun setFlexboxLayout(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    // 设置布局管理器
    if (adapter == null) return
    // The ROW direction with WRAP places items left to right and starts a new line when a row is
    // full. STRETCH makes the items in a line match its tallest item.
    val layoutManager = FlexboxLayoutManager(view.context)
    // 方向,主轴为水平方向，起点在左端
    layoutManager.flexDirection = FlexDirection.ROW
    // 多哥换行
    layoutManager.flexWrap = FlexWrap.WRAP
    // 与项目对齐方式
    layoutManager.alignItems = AlignItems.STRETCH
    view.layoutManager = layoutManager

    view.adapter = adapter
}

/**
 * @param size viewType 0 的最大缓存数量
 */
@BindingAdapter("bindRecyclerViewLargeCache")
fun setRecycledPoolSize(view: RecyclerView, size: Int) {
    // A fresh pool replaces any existing one. Only viewType 0 gets the given limit, and other view
    // types keep the pool's default.
    view.setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, size)
    })
}


//值非零时纵向滚动 1 像素
@BindingAdapter("bindVerticalScroll")
fun nudgeVerticalScroll(view: RecyclerView, integer: Int? = 0) {
    // Null or 0 does nothing. Any other value, negative included, scrolls down by one pixel.
    integer?.let {
        if (Math.abs(it) > 0) {
            view.scrollBy(0, 1)
        }
    }
}

/**
 * Has no binding annotation, so it is called directly from code. It puts the spacing only on the
 * right of each item, with zero on the other sides.
 */
fun addSpacingItemDecoration(view: RecyclerView, spacing: Int) {
    view.addItemDecoration(
        LinearDividerDecoration()
            .setTopSpan(0)
            .setLeftSpan(0)
            .setRightSpan(spacing)
            .setBottomSpan(0)
    )
}
