/*
 * View pager whose swiping can be switched off and which reports single taps. A touch listener
 * feeds each event to a gesture detector, which calls the click listener on confirmed single taps.
 * While paging is disabled, that listener consumes the event and onInterceptTouchEvent returns
 * false, so the pager neither swipes nor intercepts its children's touches.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PagingViewPager extends ViewPager {
    public boolean pagingEnabled = true;
    public OnViewPagerClickListener clickListener;

    public interface OnViewPagerClickListener {
        void onViewPagerClick(ViewPager viewPager);
    }

    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Read at tap time, so the listener can be set or replaced after construction.
            if (clickListener != null) {
                clickListener.onViewPagerClick(PagingViewPager.this);
            }
            return true;
        }
    }

    public PagingViewPager(Context context) {
        super(context);
        setUpGestureDetector();
    }

    public PagingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpGestureDetector();
    }

    public final void setUpGestureDetector() {
        GestureDetector gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event reaches the detector first, so taps are still reported while paging
                // is disabled.
                gestureDetector.onTouchEvent(event);
                return !pagingEnabled;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setOnViewPagerClickListener(OnViewPagerClickListener listener) {
        this.clickListener = listener;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
