/*
 * Builds the keyline state for a carousel child. It takes the main-axis space (height when
 * vertical, otherwise width) and derives large, medium and small sizes from the child's doubled
 * measured size and margins. It then passes candidate large counts to KeylineState.create. For
 * vertical orientation the small and medium counts are reversed, unless the result needs more
 * keylines than there are items. The first state's keyline count is kept in keylineItemCount for
 * shouldRefreshKeylines to compare against.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MultiBrowseStrategy extends CarouselStrategyBase {
    public static final int[] SINGLE_KEYLINE_COUNTS = {1};

    public static final int[] MULTI_KEYLINE_COUNTS = {0, 1};

    // Keyline count of the most recently created state.
    public int keylineItemCount = 0;

    @NonNull
    @Override
    public com.google.android.material.carousel.OooO0O0 createKeylineState(
        @NonNull CarouselLayoutState state, @NonNull View child) {
        int availableSpace = state.getWidth();

        if (state.isVertical()) {
            availableSpace = state.getHeight();
        }

        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        float childMargins = lp.leftMargin + lp.rightMargin;
        // The doubled measured size is the base for the large item size.
        float measuredChildSize = child.getMeasuredWidth() * 2;

        if (state.isVertical()) {
            childMargins = lp.topMargin + lp.bottomMargin;
            measuredChildSize = child.getMeasuredHeight() * 2;
        }

        float leftSmallMaxSize = com.google.android.material.carousel.OooO00o.OooO0oo(child.getContext()) + childMargins;
        float rightSmallMaxSize = com.google.android.material.carousel.OooO00o.OooO0oO(child.getContext()) + childMargins;

        // Example: a measured width of 150 doubles to 300, and margins of 16 bring it to 316. With
        // 280 available, the large size is capped at 280.
        float largeMaxSize = Math.min(measuredChildSize + childMargins, (float) availableSpace);
        // Medium is a third of the doubled size plus margins, passed to MathUtils2.clamp with the
        // two small sizes as bounds.
        float mediumSize =
            MathUtils2.clamp(measuredChildSize / 3 + childMargins,
                    com.google.android.material.carousel.OooO00o.OooO0oo(child.getContext()) + childMargins,
                    com.google.android.material.carousel.OooO00o.OooO0oO(child.getContext()) + childMargins);
        float mediumLargeSize = (largeMaxSize + mediumSize) / 2f;

        // Space smaller than two left-small sizes gives no small keyline ({0}); otherwise there is
        // one.
        int[] smallCounts =
            availableSpace < (leftSmallMaxSize * 2)
                ? new int[] {0}
                : SINGLE_KEYLINE_COUNTS;
        // Subtracts OooO(SINGLE_KEYLINE_COUNTS) right-small sizes from the space, divides by the
        // large size and floors the result, keeping at least one.
        int largeItemsCount =
            (int) Math.max(1.0, Math.floor((availableSpace - com.google.android.material.carousel.OooO00o.OooO(SINGLE_KEYLINE_COUNTS) * rightSmallMaxSize) / largeMaxSize));

        // Example: 1000 available over a large size of 316 gives ceil(3.16) = 4. With
        // largeItemsCount 2, the loop below yields the candidates {2, 3, 4}.
        int itemCount = (int) Math.ceil((float) availableSpace / largeMaxSize);
        int countBelowThreshold = (itemCount - largeItemsCount) + 1;
        int[] inputLargeCounts = new int[countBelowThreshold];

        for (int i = 0; i < countBelowThreshold; i++) {
            inputLargeCounts[i] = largeItemsCount + i;
        }

        boolean isReversed = state.getOrientation() == RecyclerView.VERTICAL;

        KeylineState keylineState =
            KeylineState.create(
                availableSpace,
                mediumSize,
                leftSmallMaxSize,
                rightSmallMaxSize,
                isReversed ? CarouselStrategyBase.reverse(smallCounts) : smallCounts,
                mediumLargeSize,
                isReversed ? CarouselStrategyBase.reverse(MULTI_KEYLINE_COUNTS) : MULTI_KEYLINE_COUNTS,
                largeMaxSize,
                inputLargeCounts);
        // Taken from the first, possibly reversed state before the fallback below, so
        // shouldRefreshKeylines compares against this count.
        keylineItemCount = keylineState.getKeylineCount();

        // When there are more keylines than items, the state is rebuilt with unreversed counts and
        // the reversed flag is cleared.
        if (keylineState.getKeylineCount() > state.getItemCount()) {
            keylineState =
                KeylineState.create(
                    availableSpace,
                    mediumSize,
                    leftSmallMaxSize,
                    rightSmallMaxSize,
                    smallCounts,
                    mediumLargeSize,
                    MULTI_KEYLINE_COUNTS,
                    largeMaxSize,
                    inputLargeCounts);
            isReversed = false;
        }

        return com.google.android.material.carousel.OooO00o.OooO0Oo(child.getContext(), childMargins, (float) availableSpace, keylineState, isReversed ? 1 : 0);
    }

    /**
     * Example: with keylineItemCount 4, going from 3 to 5 items returns true, while going from 5
     * to 6 returns false. Horizontal layouts always return false.
     */
    @Override
    public boolean shouldRefreshKeylines(@NonNull CarouselLayoutState state, int previousItemCount) {
        // Vertical layouts refresh when the item count crosses the keyline item count.
        return state.getOrientation() == RecyclerView.VERTICAL
            && (previousItemCount < keylineItemCount && state.getItemCount() >= keylineItemCount
            || previousItemCount >= keylineItemCount && state.getItemCount() < keylineItemCount);
    }
}
