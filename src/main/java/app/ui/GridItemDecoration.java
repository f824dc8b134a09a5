/*
 * Reserves gaps between RecyclerView items and asks a divider drawer to paint into those gaps,
 * choosing the sides per item from its adapter position, the span count and the item count.
 * getItemOffsets and onDraw read the layout manager, classify each item with the four edge tests,
 * and then either set offsets or call the matching drawer methods. Each pair of offset and draw
 * methods uses the same edge tests, so space is reserved on exactly the sides where dividers are
 * drawn. Linear and grid managers take this per-item path, while staggered grids get all four
 * sides for every item.
 */
package app.ui;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A {@link RecyclerView.ItemDecoration} that show offsets/dividers
 * based on the layout orientation, span count, and item positions.
 * Support both {@link androidx.recyclerview.widget.LinearLayoutManager} and
 * {@link androidx.recyclerview.widget.GridLayoutManager}.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
  /**
   * Built once in the constructor from the same half spaces the offsets use, so painted dividers
   * and reserved gaps share one width.
   */
  public final DividerDrawer dividerDrawer;
  /**
   * Half of the requested horizontal gap, rounded; two neighbouring items each add this half, so
   * the gap between them is the full space.
   */
  public final int halfHorizontalSpace;
  public final int halfVerticalSpace;

  public GridItemDecoration(@ColorRes int color) {
    this(color, 4, 4);
  }

  public GridItemDecoration(@ColorRes int color,
                            int horizontalSpace, int verticalSpace) {
    // Rounding keeps odd gaps close, for example 5 gives 2.5 and rounds to 3, while the default 4
    // gives exactly 2.
    halfHorizontalSpace = Math.round(horizontalSpace / 2.0f);
    halfVerticalSpace = Math.round(verticalSpace / 2.0f);
    dividerDrawer = new GridDividerDrawer(color, halfHorizontalSpace, halfVerticalSpace);
  }

  /**
   * Whether the item at the given position is the top item.
   *
   * @param orientation the layout orientation.
   * @param itemPosition the position of the item.
   * @param spanCount the span count.
   * @param itemCount the count of items.
   * @return true if the item is the top item, otherwise false.
   */
  public final boolean isTopEdge(int orientation, int itemPosition, int spanCount,
                            @SuppressWarnings("unused") int itemCount) {
    // For the vertical case, "top" means the first position of each group of spanCount items; with
    // span 3 those are positions 0, 3 and 6. With one span every item counts as top.
    if (orientation == RecyclerView.VERTICAL) {
      if (spanCount == 1) {
        return true;
      }
      return itemPosition % spanCount == 0;
    } else {
      // In the horizontal case only the first group of spanCount positions is top, for example 0
      // to 2 with span 3.
      return itemPosition < spanCount;
    }
  }

  /**
   * Whether the item at the given position is the bottom item.
   *
   * @param orientation the layout orientation.
   * @param itemPosition the position of the item.
   * @param spanCount the span count.
   * @param itemCount the count of items.
   * @return true if the item is the bottom item, otherwise false.
   */
  public final boolean isBottomRow(int orientation, int itemPosition, int spanCount,
                         int itemCount) {
    if (orientation == RecyclerView.VERTICAL) {
      if (spanCount == 1) {
        return true;
      }
      // Marks the last position of each group of spanCount items; with span 3 those are positions
      // 2, 5 and 8.
      return (itemPosition + 1) % spanCount == 0;
    } else {
      if (spanCount == 1) {
        return itemPosition + 1 == itemCount;
      }
      // rowCount is the ceiling of itemCount / spanCount. For example, 7 items with span 3 give a
      // spare of 1 and 2 + 1 = 3 groups.
      final int spareItemCount = itemCount % spanCount;
      final int rowCount= ((itemCount - spareItemCount) / spanCount)
              + (spareItemCount > 0 ? 1 : 0);
      // Compares the item's 1-based group index, the ceiling of (itemPosition + 1) / spanCount,
      // with the last group. With 7 items and span 3, position 6 gives (7 - 1) / 3 + 1 = 3, which
      // is the last group, while position 5 gives 6 / 3 = 2.
      return rowCount == (((itemPosition + 1) % spanCount == 0)
              ? ((itemPosition + 1) / spanCount)
              : (((itemPosition + 1 - (itemPosition + 1) % spanCount) / spanCount) + 1))
              ;
    }
  }

  /**
   * Whether the item at the given position is the left item.
   *
   * @param orientation the layout orientation.
   * @param itemPosition the position of the item.
   * @param spanCount the span count.
   * @param itemCount the count of items.
   * @return true if the item is the left item, otherwise false.
   */
  public final boolean isLeftEdge(int orientation, int itemPosition, int spanCount,
                         @SuppressWarnings("unused") int itemCount) {
    if (orientation == RecyclerView.VERTICAL) {
      // In the vertical case "left" means the first group of spanCount positions, the same test
      // that isTopEdge uses for the horizontal case.
      return itemPosition < spanCount;
    } else {
      if (spanCount == 1) {
        return true;
      }
      // With span 3, positions 0, 3 and 6 are left edges in the horizontal case.
      return itemPosition % spanCount == 0;
    }
  }

  /**
   * Whether the item at the given position is the right item.
   *
   * @param orientation the grid orientation.
   * @param itemPosition the position of the item.
   * @param spanCount the span count.
   * @param itemCount the count of items.
   * @return true if the item is the right item, otherwise false.
   */
  public final boolean isRightEdge(int orientation, int itemPosition, int spanCount,
                         int itemCount) {
    if (orientation == RecyclerView.VERTICAL) {
      if (spanCount == 1) {
        return itemPosition + 1 == itemCount;
      }
      // Same ceiling-based test as isBottomRow uses for the horizontal case: an item is a right
      // edge when its group is the last one. With one span, only the final item qualifies.
      final int spareItemCount = itemCount % spanCount;
      final int rowCount= ((itemCount - spareItemCount) / spanCount)
              + (spareItemCount > 0 ? 1 : 0);
      return rowCount == (((itemPosition + 1) % spanCount == 0)
              ? ((itemPosition + 1) / spanCount)
              : (((itemPosition + 1 - (itemPosition + 1) % spanCount) / spanCount) + 1))
              ;
    } else {
      if (spanCount == 1) {
        return true;
      }
      // With span 3, positions 2, 5 and 8 are right edges here.
      return (itemPosition + 1) % spanCount == 0;
    }
  }

  public final void drawHorizontalDividers(Canvas canvas, View itemView, int itemPosition,
                                     int spanCount, int itemCount) {
    boolean isLeft = isLeftEdge(RecyclerView.HORIZONTAL, itemPosition, spanCount, itemCount);
    boolean isRight = isRightEdge(RecyclerView.HORIZONTAL, itemPosition, spanCount, itemCount);
    boolean isTop = isTopEdge(RecyclerView.HORIZONTAL, itemPosition, spanCount, itemCount);
    boolean isBottom = isBottomRow(RecyclerView.HORIZONTAL, itemPosition, spanCount, itemCount);
    // With one span, every item passes both the left and right tests, so only top (position 0) and
    // bottom (the last item) decide the sides. A lone item gets no divider.
    if (spanCount == 1) {
      if (isTop && isBottom) {
        // Do nothing.
      } else if (isTop) {
        dividerDrawer.drawRight(itemView, canvas);
      } else if (isBottom) {
        dividerDrawer.drawLeft(itemView, canvas);
      } else {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
      }
    } else {
      // Corner cases must be checked before single edges, because a corner also passes the
      // single-edge tests. With span of at least 2, left and right cannot both hold, but top and
      // bottom both hold when there is only one group; such items fall into the first matching
      // corner branch.
      if (isTop && isLeft) {
        dividerDrawer.drawRight(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isTop && isRight) {
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
      } else if (isBottom && isLeft) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isBottom && isRight) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawTop(itemView, canvas);
      } else if (isTop) {
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isBottom) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isLeft) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isRight) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
      } else {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      }
    }
  }

  public final void drawVerticalDividers(Canvas canvas, View itemView, int itemPosition,
                                     int spanCount, int itemCount) {
    // Uses the vertical edge tests, the same ones setOffsetsForHorizontal uses, so these drawn
    // sides line up with the offsets reserved for a vertical list.
    boolean isTop = isTopEdge(RecyclerView.VERTICAL, itemPosition, spanCount, itemCount);
    boolean isBottom = isBottomRow(RecyclerView.VERTICAL, itemPosition, spanCount, itemCount);
    boolean isLeft = isLeftEdge(RecyclerView.VERTICAL, itemPosition, spanCount, itemCount);
    boolean isRight = isRightEdge(RecyclerView.VERTICAL, itemPosition, spanCount,
            itemCount);
    // With one span, top and bottom are always true, so left (position 0) and right (the last
    // item) pick the sides. A single item draws nothing.
    if (spanCount == 1) {
      if (isLeft && isRight) {
        // Do nothing.
      } else if (isLeft) {
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isRight) {
        dividerDrawer.drawTop(itemView, canvas);
      } else {
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      }
    } else {
      // Corners come first, as in the horizontal case. With span of at least 2, top and bottom
      // exclude each other, while left and right both hold for a single group.
      if (isLeft && isTop) {
        dividerDrawer.drawRight(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isLeft && isBottom) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isRight && isTop) {
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
      } else if (isRight && isBottom) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawTop(itemView, canvas);
      } else if (isLeft) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isRight) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
      } else if (isTop) {
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else if (isBottom) {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      } else {
        dividerDrawer.drawLeft(itemView, canvas);
        dividerDrawer.drawTop(itemView, canvas);
        dividerDrawer.drawRight(itemView, canvas);
        dividerDrawer.drawBottom(itemView, canvas);
      }
    }
  }

  /**
   * GridLayoutManager and StaggeredGridLayoutManager report their own span count; any other
   * manager, including a plain LinearLayoutManager or null, counts as one span.
   */
  public final int getSpanCount(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).getSpanCount();
    }
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
    }
    return 1;
  }
  public final int getOrientation2(RecyclerView.LayoutManager layoutManager) {
    // This check also catches GridLayoutManager, which extends LinearLayoutManager. Other managers
    // and null fall through to VERTICAL.
    if (layoutManager instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) layoutManager).getOrientation();
    }
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
    }
    return RecyclerView.VERTICAL;
  }

  /**
   * Takes the horizontal edge tests and is used for horizontal lists. Each branch sets (left, top,
   * right, bottom) to half spaces on the same sides that drawHorizontalDividers paints; for
   * example, a top-left item gets (0, 0, h, v), matching drawRight and drawBottom.
   */
  public final void setOffsetsForVertical(Rect outRect, int itemPosition, int spanCount, int itemCount) {
    boolean isLeft = isLeftEdge(RecyclerView.HORIZONTAL, itemPosition, spanCount, itemCount);
    boolean isRight = isRightEdge(RecyclerView.HORIZONTAL, itemPosition, spanCount, itemCount);
    boolean isTop = isTopEdge(RecyclerView.HORIZONTAL, itemPosition, spanCount, itemCount);
    boolean isBottom = isBottomRow(RecyclerView.HORIZONTAL, itemPosition, spanCount, itemCount);
    // Single span: the first item keeps only a right half, the last only a left half, and a lone
    // item gets zero on every side.
    if (spanCount == 1) {
      if (isTop && isBottom) {
        outRect.set(0, 0, 0, 0);
      } else if (isTop) {
        outRect.set(0, 0, halfHorizontalSpace, 0);
      } else if (isBottom) {
        outRect.set(halfHorizontalSpace, 0, 0, 0);
      } else {
        outRect.set(halfHorizontalSpace, 0, halfHorizontalSpace, 0);
      }
    } else {
      if (isTop && isLeft) {
        outRect.set(0, 0, halfHorizontalSpace, halfVerticalSpace);
      } else if (isTop && isRight) {
        outRect.set(0, halfVerticalSpace, halfHorizontalSpace, 0);
      } else if (isBottom && isLeft) {
        outRect.set(halfHorizontalSpace,0, 0,  halfVerticalSpace);
      } else if (isBottom && isRight) {
        outRect.set(halfHorizontalSpace, halfVerticalSpace, 0, 0);
      } else if (isTop) {
        outRect.set(0, halfVerticalSpace, halfHorizontalSpace, halfVerticalSpace);
      } else if (isBottom) {
        outRect.set(halfHorizontalSpace, halfVerticalSpace, 0,  halfVerticalSpace);
      } else if (isLeft) {
        outRect.set(halfHorizontalSpace, 0, halfHorizontalSpace, halfVerticalSpace);
      } else if (isRight) {
        outRect.set(halfHorizontalSpace,  halfVerticalSpace, halfHorizontalSpace, 0);
      } else {
        outRect.set(halfHorizontalSpace, halfVerticalSpace,
                halfHorizontalSpace,  halfVerticalSpace);
      }
    }
  }

  /**
   * Takes the vertical edge tests and is used for vertical lists, mirroring drawVerticalDividers
   * side for side. With one span, the first item gets only a bottom half and the last only a top
   * half.
   */
  public final void setOffsetsForHorizontal(Rect outRect, int itemPosition,
                                        int spanCount, int itemCount) {
    boolean isLeft = isLeftEdge(RecyclerView.VERTICAL, itemPosition, spanCount, itemCount);
    boolean isRight = isRightEdge(RecyclerView.VERTICAL, itemPosition, spanCount, itemCount);
    boolean isTop = isTopEdge(RecyclerView.VERTICAL, itemPosition, spanCount, itemCount);
    boolean isBottom = isBottomRow(RecyclerView.VERTICAL, itemPosition, spanCount, itemCount);
    if (spanCount == 1) {
      if (isLeft && isRight) {
        outRect.set(0, 0, 0, 0);
      } else if (isLeft) {
        outRect.set(0, 0, 0, halfVerticalSpace);
      } else if (isRight) {
        outRect.set(0, halfVerticalSpace, 0, 0);
      } else {
        outRect.set(0, halfVerticalSpace, 0,  halfVerticalSpace);
      }
    } else {
      if (isLeft && isTop) {
        outRect.set(0, 0, halfHorizontalSpace, halfVerticalSpace);
      } else if (isLeft && isBottom) {
        outRect.set(halfHorizontalSpace,  0, 0, halfVerticalSpace);
      } else if (isRight && isTop) {
        outRect.set(0, halfVerticalSpace, halfHorizontalSpace, 0);
      } else if (isRight && isBottom) {
        outRect.set(halfHorizontalSpace,  halfVerticalSpace, 0, 0);
      } else if (isLeft) {
        outRect.set(halfHorizontalSpace, 0, halfHorizontalSpace, halfVerticalSpace);
      } else if (isRight) {
        outRect.set(halfHorizontalSpace,  halfVerticalSpace, halfHorizontalSpace, 0);
      } else if (isTop) {
        outRect.set(0, halfVerticalSpace, halfHorizontalSpace,  halfVerticalSpace);
      } else if (isBottom) {
        outRect.set(halfHorizontalSpace,  halfVerticalSpace, 0,  halfVerticalSpace);
      } else {
        outRect.set(halfHorizontalSpace,  halfVerticalSpace,
                halfHorizontalSpace,  halfVerticalSpace);
      }
    }
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                             @NonNull RecyclerView.State state) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    // GridLayoutManager is also handled here as a LinearLayoutManager subclass. Any layout manager
    // that is not matched leaves outRect unchanged.
    if (layoutManager instanceof LinearLayoutManager) {
      int orientation = getOrientation2(layoutManager);
      int itemPosition = parent.getChildLayoutPosition(view);
      int spanCount = getSpanCount(layoutManager);
      int itemCount = layoutManager.getItemCount();

      // A vertical list pairs with the vertical edge tests inside setOffsetsForHorizontal; a
      // horizontal list pairs with setOffsetsForVertical.
      if (orientation == RecyclerView.VERTICAL) {
        setOffsetsForHorizontal(outRect, itemPosition, spanCount, itemCount);
      } else {
        // HORIZONTAL
        setOffsetsForVertical(outRect, itemPosition, spanCount, itemCount);
      }
    } else if (layoutManager instanceof StaggeredGridLayoutManager){
      // Staggered items are not classified by position, so each one gets half spaces on all four
      // sides, matching the four sides drawn in onDraw.
      outRect.set(halfHorizontalSpace, halfVerticalSpace,
              halfHorizontalSpace,  halfVerticalSpace);
    }
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                     @NonNull RecyclerView.State state) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    int orientation = getOrientation2(layoutManager);
    int spanCount = getSpanCount(layoutManager);
    // Only the attached children are visited, while itemCount is the manager's total, so
    // last-group tests still refer to the whole data set.
    int childCount = layoutManager.getChildCount();
    int itemCount = layoutManager.getItemCount();
    if (layoutManager instanceof LinearLayoutManager) {
      // The canvas state is saved and restored around the loop so that anything the drawer changes
      // does not leak into later drawing.
      c.save();

      for (int i = 0; i < childCount; i++) {
        final View childView = layoutManager.getChildAt(i);
        final int itemPosition = parent.getChildLayoutPosition(childView);

        if (orientation == RecyclerView.VERTICAL) {
          drawVerticalDividers(c, childView, itemPosition, spanCount, itemCount);
        } else {
          // HORIZONTAL
          drawHorizontalDividers(c, childView, itemPosition, spanCount, itemCount);
        }
      }

      c.restore();
    }else if (layoutManager instanceof StaggeredGridLayoutManager){
      c.save();

      // Every staggered child is drawn with all four sides, regardless of its position.
      for (int i = 0; i < childCount; i++) {
        final View childView = layoutManager.getChildAt(i);
        dividerDrawer.drawLeft(childView, c);
        dividerDrawer.drawTop(childView, c);
        dividerDrawer.drawRight(childView, c);
        dividerDrawer.drawBottom(childView, c);

      }

      c.restore();
    }
  }
}
