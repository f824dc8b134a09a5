/*
 * Sets RecyclerView item gaps for linear, grid or staggered-grid layouts, chosen by the layoutType
 * passed to a constructor. getItemOffsets dispatches on that type. For both grid kinds it first
 * copies the span count from the layout manager into a field, then applyGridOffsets splits the
 * spacing across each row's columns so gaps between columns stay equal. headerCount shifts
 * positions before the column math, and reverse chooses which of two edge schemes is applied.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Source retention only, so this annotation has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
        int type() default 0;
    }

    public static final int LAYOUT_LINEAR = 0;
    public static final int LAYOUT_GRID = 1;
    public static final int LAYOUT_STAGGERED = 2;

    public int spacing;
    /**
     * Overwritten from the layout manager on every grid or staggered call, so a value assigned
     * directly does not last.
     */
    public int spanCount;
    public boolean reverse;
    public int headerCount;
    public int layoutType;

    public GridSpacingItemDecoration(int spacing, boolean reverse, int layoutType) {
        this(spacing, 0, reverse, layoutType);
    }

    public GridSpacingItemDecoration(int spacing, int headerCount, boolean reverse, int layoutType) {
        this.spacing = spacing;
        this.headerCount = headerCount;
        this.reverse = reverse;
        this.layoutType = layoutType;
    }

    public GridSpacingItemDecoration(int spacing, int headerCount, int layoutType) {
        this(spacing, headerCount, true, layoutType);
    }

    public GridSpacingItemDecoration(int spacing, int layoutType) {
        this(spacing, 0, true, layoutType);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (layoutType) {
            case LAYOUT_LINEAR:
                applyLinearOffsets(outRect, view, parent);
                break;
            case LAYOUT_GRID:
                // The cast assumes LAYOUT_GRID is used only with a GridLayoutManager; any other
                // manager throws ClassCastException here, and likewise for the staggered branch.
                GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                spanCount = gridLayoutManager.getSpanCount();
                applyGridOffsets(outRect, view, parent);
                break;
            case LAYOUT_STAGGERED:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
                spanCount = staggeredGridLayoutManager.getSpanCount();
                applyGridOffsets(outRect, view, parent);
                break;
            default:
                break;
        }
    }

    /**
     * Every item gets left, right and bottom spacing, and only position 0 also gets top, so
     * neighbouring items are separated by a single spacing, not two.
     */
    public final void applyLinearOffsets(Rect outRect, View view, RecyclerView parent) {
        //直接给四个方向都加上 spacing为间距的大小
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        //给第一个加上top
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }

    public final void applyGridOffsets(Rect outRect, View view, RecyclerView parent) {
        //parent代表recyclerview自己，view代表每个item的view，outRect 代表间隔
        int adapterPosition = parent.getChildAdapterPosition(view) - headerCount;

        // With headers, the child at adapter position 0 maps to -headerCount and leaves here
        // without any offsets set.
        if (headerCount != 0 && adapterPosition == -headerCount) {
            return;
        }
        //取模运算获取是第几列
        int i = adapterPosition % spanCount;
        // Example with spacing 30 and spanCount 3: column 0 gets left 30 and right 10, column 1
        // gets 20 and 20, column 2 gets 10 and 30. Each inner gap is 10+20 = 30, and the outer
        // edges are 30. Integer division can make the shares differ by a pixel when spacing is not
        // a multiple of spanCount.
        if (reverse) {
            outRect.left = spacing - i * spacing / spanCount;
            outRect.right = (i + 1) * spacing / spanCount;

            if (adapterPosition < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            //这步操作是计算当前左边间隔 占总间隔的百分比
            outRect.left = i * spacing / spanCount;
            //同理右边是总间隔减去 左边占的
            outRect.right = spacing - (i + 1) * spacing / spanCount;

            if (adapterPosition >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
