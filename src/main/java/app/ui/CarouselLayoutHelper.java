/*
 * Builds carousel layout information for a child view. The item size is the container's full
 * extent along the scroll axis. The child's margins along that same axis are summed. A
 * KeylineState is built from these values and passed with the margin total and item size to
 * OooO00o.OooO0o0, which returns the result.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutHelper extends CarouselStrategyBase {

  @NonNull
  @Override
  public com.google.android.material.carousel.OooO0O0 createLayoutInfo(
      @NonNull CarouselLayoutState layoutState, @NonNull View child) {
    RecyclerView.LayoutParams carouselLayoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
    // Horizontal carousels size items by container width and vertical ones by height, so an item
    // always fills the container along its axis.
    float itemSize =
        layoutState.isHorizontal()
            ? layoutState.getContainerWidth()
            : layoutState.getContainerHeight();
    int startPadding =
        layoutState.isHorizontal()
            ? carouselLayoutParams.leftMargin
            : carouselLayoutParams.topMargin;
    int endPadding =
        layoutState.isHorizontal()
            ? carouselLayoutParams.rightMargin
            : carouselLayoutParams.bottomMargin;
    float totalMargin = startPadding + endPadding;
    float maxCarouselSize = itemSize + totalMargin;
    // Margins can be negative, which can shrink the value below the item size. With width 300 and
    // margins of 8 and 8, the total is 16, the sum is 316 and the minimum is 300. With margins of
    // -10 and 0, the sum is 290 and that is used.
    float maxValue = Math.min(maxCarouselSize, itemSize);

    KeylineState keylineState = new KeylineState(0, 0, 0, 0, 0, 0, 0, maxValue, 1, itemSize);

    return com.google.android.material.carousel.OooO00o.OooO0o0(
        child.getContext(), totalMargin, itemSize, keylineState);
  }
}
