/*
 * Drives registered MagicIndicator views from code: setCurrentIndex sends page-selected,
 * page-scrolled and scroll-state callbacks to every indicator. In smooth mode a ValueAnimator runs
 * from the current position to the target, and each frame is split into a page and an offset. The
 * end listener reports state 0 and clears animator, which the next call reads to pick its start.
 * getPositionData extrapolates tab bounds past either end of the list.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@TargetApi(11)
public class MagicIndicatorNavigator {
    public List<MagicIndicator> indicators = new ArrayList<MagicIndicator>();
    public int duration = 150;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public ValueAnimator animator;
    public Animator.AnimatorListener animationEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // State 0 is ViewPager's idle state; clearing animator makes the next smooth call
            // start from selectedIndex again.
            dispatchScrollStateChanged(0);
            animator = null;
        }
    };
    public ValueAnimator.AnimatorUpdateListener animationUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            // The cast truncates toward zero, so 2.3 gives page 2 with offset 0.3.
            int position = (int) value;
            float positionOffset = value - position;
            // For negative values truncation rounds up, so -0.3 first gives page 0 and offset
            // -0.3, rewritten here to page -1 with offset 0.7; exactly -1.0 becomes page -2 with
            // offset 1.0.
            if (value < 0) {
                position = position - 1;
                positionOffset = 1.0f + positionOffset;
            }
            dispatchPageScrolled(position, positionOffset, 0);
        }
    };
    public int selectedIndex;
    /**
     * An in-range index returns the stored bounds; otherwise the nearest end tab is shifted by
     * whole multiples of its width, with top and bottom copied. With three tabs whose last has
     * left 200 and getWidth() 100, index 4 becomes a step of 2 and left 400. The list must not be
     * empty, since an end entry is always read.
     */
    public static app.ui.TabBounds getPositionData(List<app.ui.TabBounds> list, int index) {
        if (index < 0 || index > list.size() - 1) {
            app.ui.TabBounds result = new app.ui.TabBounds();
            app.ui.TabBounds offset = null;
            if (index < 0) {
                offset = list.get(0);
            } else {
                index = index - list.size() + 1;
                offset = list.get(list.size() - 1);
            }
            result.left = offset.left + (offset.getWidth() * index);
            result.top = offset.top;
            result.right = offset.right + (offset.getWidth() * index);
            result.bottom = offset.bottom;
            result.innerLeft = offset.innerLeft + (offset.getWidth() * index);
            result.innerTop = offset.innerTop;
            result.innerRight = offset.innerRight + (offset.getWidth() * index);
            result.innerBottom = offset.innerBottom;
            return result;
        }
        return list.get(index);
    }
    public MagicIndicatorNavigator() {
    }

    public MagicIndicatorNavigator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    public void addIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    public final void dispatchPageSelected(int position) {
        for (MagicIndicator temp : indicators) {
            temp.onPageSelected(position);
        }
    }

    public final void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (MagicIndicator temp : indicators) {
            temp.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public final void dispatchScrollStateChanged(int state) {
        for (MagicIndicator temp : indicators) {
            temp.onPageScrollStateChanged(state);
        }
    }


    public void setCurrentIndex(int currentIndex, boolean smooth) {
        // Re-selecting the current index sends no callbacks at all.
        if (selectedIndex == currentIndex) {
            return;
        }
        if (smooth) {
            // State 2 (settling) is reported only when no animation is running, so retargeting
            // mid-flight doesn't announce it twice.
            if (animator == null || !animator.isRunning()) {
                dispatchScrollStateChanged(2);
            }
            dispatchPageSelected(currentIndex);
            // Starting from the running animator's value lets a retarget continue from where the
            // indicator is drawn, e.g. from 1.4 rather than from the old index 0.
            float startIndex = selectedIndex;
            if (animator != null) {
                startIndex = (Float) animator.getAnimatedValue();
                animator.cancel();
                animator = null;
            }
            animator = new ValueAnimator();
            animator.setFloatValues(startIndex, currentIndex);
            animator.addUpdateListener(animationUpdateListener);
            animator.addListener(animationEndListener);
            animator.setInterpolator(interpolator);
            animator.setDuration(duration);
            animator.start();
        } else {
            // Jump without animation: if one was running, indicators first settle at the old
            // index, then get idle and the target with zero offset.
            dispatchPageSelected(currentIndex);
            if (animator != null && animator.isRunning()) {
                dispatchPageScrolled(selectedIndex, 0.0f, 0);
            }
            dispatchScrollStateChanged(0);
            dispatchPageScrolled(currentIndex, 0.0f, 0);
        }
        // Updated last so the smooth branch reads the previous index as its start value.
        selectedIndex = currentIndex;
    }

    public void setCurrentIndexSmooth(int currentIndex) {
        setCurrentIndex(currentIndex, true);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        // Null restores the default interpolator instead of leaving none.
        if (interpolator == null) {
            this.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            this.interpolator = interpolator;
        }
    }
}
