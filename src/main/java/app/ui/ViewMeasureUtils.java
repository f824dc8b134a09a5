/*
 * Static helpers for custom layout code. They measure a child against a parent spec reduced by its
 * margins, compute a view's outer size including margins, and compute the clip and full bounds of
 * a view placed at a given corner. Margins are applied only when the layout params are
 * MarginLayoutParams; otherwise they count as zero.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class ViewMeasureUtils {
    private ViewMeasureUtils() {
    }

    /**
     * Fills both rects in place. newClipBounds is the measured content area shifted by the left
     * and top margins, and newBounds spans from the given corner to the content plus the right and
     * bottom margins. For example, left 10, top 20, margins of 5 and a measured size of 100x50
     * give clip (15,25,115,75) and bounds (10,20,120,80).
     */
    public static void computeBounds(View viewToBound, int left, int top, Rect newClipBounds, Rect newBounds) {
        ViewGroup.LayoutParams layoutParams = viewToBound.getLayoutParams();
        newBounds.left = left;
        newBounds.top = top;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            newClipBounds.left = left + marginParams.leftMargin;
            newClipBounds.top = top + marginParams.topMargin;
            newClipBounds.right = newClipBounds.left + viewToBound.getMeasuredWidth();
            newClipBounds.bottom = newClipBounds.top + viewToBound.getMeasuredHeight();
            newBounds.right = marginParams.rightMargin + newClipBounds.right;
            newBounds.bottom = marginParams.bottomMargin + newClipBounds.bottom;
            return;
        }
        newClipBounds.left = left;
        newClipBounds.top = top;
        newClipBounds.right = newClipBounds.left + viewToBound.getMeasuredWidth();
        newClipBounds.bottom = newClipBounds.top + viewToBound.getMeasuredHeight();
        newBounds.right = newClipBounds.right;
        newBounds.bottom = newClipBounds.bottom;
    }

    public static int resolveSize(int size, int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // AT_MOST (Integer.MIN_VALUE) caps size at the spec size, EXACTLY (1073741824) returns the
        // spec size, and UNSPECIFIED keeps size; for example, size 300 under AT_MOST 200 gives
        // 200.
        return specMode == Integer.MIN_VALUE ? Math.min(specSize, size) : specMode == 1073741824 ? specSize : size;
    }

    public static int getOuterHeight(View view) {
        // Meaningful only after the view has been measured, since it starts from the measured
        // height.
        int outerHeight = view.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            outerHeight += marginParams.topMargin + marginParams.bottomMargin;
        }
        return outerHeight;
    }

    public static int getOuterWidth(View view) {
        int outerWidth = view.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            outerWidth += marginParams.leftMargin + marginParams.rightMargin;
        }
        return outerWidth;
    }

    /**
     * Keeps the mode and shrinks the size by reduceBy, clamping at 0; for example, size 100
     * reduced by 130 gives 0.
     */
    public static int reduceMeasureSpec(int measureSpec, int reduceBy) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        return View.MeasureSpec.makeMeasureSpec(Math.max(0, View.MeasureSpec.getSize(measureSpec) - reduceBy), mode);
    }

    /**
     * MATCH_PARENT (-1) takes the remaining space exactly. WRAP_CONTENT (-2) gets at most the
     * remaining space under an EXACTLY or AT_MOST parent and UNSPECIFIED otherwise. Any other
     * value is an exact size. For example, a parent of EXACTLY 400 with padding 40 gives EXACTLY
     * 360, AT_MOST 360, or EXACTLY 120 for a dimension of 120.
     */
    public static int getChildMeasureSpec(int spec, int dimension, int padding) {
        int specMode;
        int specSize = Math.max(View.MeasureSpec.getSize(spec) - padding, 0);
        if (dimension == -1) {
            specMode = 1073741824;
        } else if (dimension == -2) {
            specMode = View.MeasureSpec.getMode(spec);
            if (specMode == 1073741824 || specMode == Integer.MIN_VALUE) {
                specMode = Integer.MIN_VALUE;
            } else {
                specMode = 0;
            }
        } else {
            specMode = 1073741824;
            specSize = dimension;
        }
        return View.MeasureSpec.makeMeasureSpec(specSize, specMode);
    }

    /**
     * The child must have layout params, since their width and height are read. Its margins are
     * passed as padding, so the child is measured against the parent size minus those margins.
     */
    public static void measureWithMargins(View child, int parentWidthSpec, int parentHeightSpec) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        int horizontalMargin = 0;
        int verticalMargin = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            horizontalMargin = marginParams.leftMargin + marginParams.rightMargin;
            verticalMargin = marginParams.topMargin + marginParams.bottomMargin;
        }
        child.measure(getChildMeasureSpec(parentWidthSpec, layoutParams.width, horizontalMargin), getChildMeasureSpec(parentHeightSpec, layoutParams.height, verticalMargin));
    }
}
