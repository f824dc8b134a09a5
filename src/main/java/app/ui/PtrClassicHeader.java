/*
 * Shows a pull-to-refresh header with an arrow, a spinner, a title and a last-update line, moved
 * through its states by the RefreshUiHandler callbacks. Prepare shows the arrow and starts a
 * one-second timer that redraws the time line. Position changes flip the arrow and title as the
 * pull crosses the refresh offset. Begin swaps the arrow for the spinner and stops the timer.
 * Complete saves the current time in SharedPreferences under lastUpdateTimeKey. The time line only
 * appears once a non-empty key is set.
 */
package app.ui;

import com.solnorio.android.support.library.R;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnorio.android.support.library.R2;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PtrClassicHeader extends FrameLayout implements RefreshUiHandler {

    public static final String LAST_UPDATE_PREF_NAME = "cube_ptr_classic_last_update";

    /**
     * Shared formatter used only for update times more than 24 hours old.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public TextView titleView; // title
    public TextView lastUpdateView; //更新时间
    public View arrowView; // 箭头
    public View progressView; // 加载圈

    public RotateAnimation flipUpAnimation;
    public RotateAnimation flipDownAnimation;
    public UpdateTimer updateTimer = new UpdateTimer();

    public int rotateAniTime = 150; //旋转时间
    public String lastUpdateTimeKey; //更新时间key
    /**
     * -1 means not loaded yet or nothing saved; getLastUpdateTime reads preferences only while
     * this holds -1.
     */
    public long lastUpdateTime = -1; //更新时间
    /**
     * Set true by onUIRefreshPrepare and onUIReset, and false by onUIRefreshBegin. While it is
     * false, refreshLastUpdateTime hides the time line.
     */
    public boolean isRefreshing; // 是否显示更新时间


    public PtrClassicHeader(Context context) {
        super(context);
        initView(null);
    }

    public PtrClassicHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public PtrClassicHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping removes the pending post, so the timer does not keep rescheduling itself on a
        // detached view.
        if (updateTimer != null) {
            updateTimer.stop();
        }
    }

    /**
     * Redraws the time line at once, then every 1000 ms by posting itself to this view while
     * running is true.
     */
    public class UpdateTimer implements Runnable {

        public boolean running = false;

        public final void start() {
            // Without a key there is no saved time to show, so the timer never starts.
            if (TextUtils.isEmpty(lastUpdateTimeKey)) {
                return;
            }
            running = true;
            run();
        }

        public final void stop() {
            running = false;
            removeCallbacks(this);
        }

        @Override
        public void run() {
            refreshLastUpdateTime();
            // running is checked after each redraw, so a stop between posts ends the chain.
            if (running) {
                PtrClassicHeader.this.postDelayed(this, 1000);
            }
        }
    }

    public void initView(AttributeSet attrs) {
        // The styled rotate time must be read before createAnimations, which fixes it as both
        // animations' duration.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.classicHeader, 0, 0);
        if (arr != null) {
            rotateAniTime = arr.getInt(R2.Styleable.classicHeaderRotateAniTime, this.rotateAniTime);
        }

        createAnimations();

        // Inflating with this view as root attaches the layout, so the lookups below find the
        // header's own views, which resetView needs.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.classicHeader, this);
        arrowView = header.findViewById(R.id.headerArrow);
        titleView = header.findViewById(R.id.headerTitle);
        lastUpdateView = header.findViewById(R.id.headerLastUpdate);
        progressView = header.findViewById(R.id.headerProgress);
        resetView();
    }

    public final void createAnimations() {
        // Both rotations pivot on the arrow's centre, and fillAfter keeps the end angle, so the
        // arrow stays flipped until the next animation or clearAnimation.
        flipUpAnimation = new RotateAnimation(0, -180,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(rotateAniTime);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(rotateAniTime);
        flipDownAnimation.setFillAfter(true);
    }

    /**
     * 设置旋转动画时间。
     * @param milliSeconds 毫秒。
     */
    public void setRotateAniTime(int milliSeconds) {
        // Zero or an unchanged value is ignored. Otherwise both animations are rebuilt, because
        // their duration is fixed when they are created.
        if (milliSeconds == rotateAniTime || milliSeconds == 0) {
            return;
        }
        rotateAniTime = milliSeconds;
        createAnimations();
    }

    /**
     * 设置key。
     */
    public void setLastUpdateTimeKey(String key) {
        if (TextUtils.isEmpty(key)) return;
        lastUpdateTimeKey = key;
    }

    /**
     * 关联对象。
     * @param object 关联对象。
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // All objects of the same class share one saved time; a null object throws
        // NullPointerException.
        setLastUpdateTimeKey(object.getClass().getName());
    }

    private String getLastUpdateTime() {
        // Loaded from preferences only once. After that the cached value is used, which
        // onUIRefreshComplete keeps updated.
        if (lastUpdateTime == -1 && !TextUtils.isEmpty(lastUpdateTimeKey)) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(LAST_UPDATE_PREF_NAME, Context.MODE_PRIVATE);
            lastUpdateTime = sharedPreferences.getLong(lastUpdateTimeKey, -1);
        }
        if (lastUpdateTime == -1) return null;

        long diffTime = new Date().getTime() - lastUpdateTime;
        int seconds = (int) (diffTime / 1000);
        // A time in the future, or less than one second old, yields null, which hides the line.
        if (diffTime < 0) return null;
        if (seconds <= 0) return null;

        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getString(R.string.lastUpdate));
        // Examples: 59 s shows seconds. 3600 s gives 60 minutes, still shown as minutes, while
        // 3660 s gives 61 minutes and so 1 hour. 86400 s gives 24 hours, while 90000 s gives 25
        // hours and so the formatted date.
        if (seconds < 60) {
            sb.append(seconds + getContext().getString(R.string.secondsAgo));
        } else {
            int minutes = seconds / 60;
            if (minutes > 60) {
                int hours = minutes / 60;
                if (hours > 24) {
                    Date date = new Date(lastUpdateTime);
                    sb.append(DATE_FORMAT.format(date));
                } else {
                    sb.append(hours + getContext().getString(R.string.hoursAgo));
                }
            } else {
                sb.append(minutes + getContext().getString(R.string.minutesAgo));
            }
        }

        return sb.toString();
    }

    public final void refreshLastUpdateTime() {
        // The line is hidden when there is no key, or while isRefreshing is false, as it is after
        // onUIRefreshBegin.
        if (TextUtils.isEmpty(lastUpdateTimeKey) || !isRefreshing) {
            lastUpdateView.setVisibility(GONE);
        } else {
            String time = getLastUpdateTime();
            if (TextUtils.isEmpty(time)) {
                lastUpdateView.setVisibility(GONE);
            } else {
                lastUpdateView.setVisibility(VISIBLE);
                lastUpdateView.setText(time);
            }
        }

    }

    /**
     * 重置状态。
     * 清理动画和可见关系。
     */
    public final void resetView() {
        hideArrow();
        progressView.setVisibility(INVISIBLE);
    }

    /**
     * 清除动画并隐藏箭头。
     */
    public final void hideArrow() {
        arrowView.clearAnimation();
        arrowView.setVisibility(INVISIBLE);
    }


    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        hideArrow();
        progressView.setVisibility(INVISIBLE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(getResources().getString(R.string.refreshComplete));

        // 保存更新时间。
        final SharedPreferences sharedPreferences = getContext().getSharedPreferences(LAST_UPDATE_PREF_NAME, Context.MODE_PRIVATE);

        // Saved only when a key is set. lastUpdateTime is updated too, so the next read skips
        // preferences, and commit writes synchronously.
        if (!TextUtils.isEmpty(lastUpdateTimeKey)) {
            lastUpdateTime =  new Date().getTime();
            sharedPreferences.edit().putLong(lastUpdateTimeKey, lastUpdateTime).commit();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

        // Acts only when a move crosses the refresh offset. Going from at or above it to below it
        // restores the pull prompt and flips the arrow down. Going from at or below it to above it
        // shows the release hint and flips the arrow up. Example: threshold 120, last 125 and
        // current 115 take the first path. Both paths need a touch and status 2, and a current
        // position equal to the threshold matches neither.
        final int threshold = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // not over threshold
        if (currentPos < threshold && lastPos >= threshold) {
            if (isUnderTouch && status == 2) {
                updateTitle(frame);
                if (arrowView != null) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(flipDownAnimation);
                }
            }
        } else if (currentPos > threshold && lastPos <= threshold) {
            if (isUnderTouch && status == 2) {
                showPullDownHint(frame);
                if (arrowView != null) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(flipUpAnimation);
                }
            }
        }
    }

    public final void updateTitle(PtrFrameLayout frame) {
        titleView.setVisibility(VISIBLE);
        if (frame.OooOOo()) {
            titleView.setText(getResources().getString(R.string.pullDownToRefresh));
        } else {
            titleView.setText(getResources().getString(R.string.pullDown));
        }
    }

    /**
     * 越过刷新位置时更新标题。
     */
    public final void showPullDownHint(PtrFrameLayout frame) {
        // When frame.OooOOo() is true, the title keeps its current text.
        if (!frame.OooOOo()) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(R.string.releaseToRefresh);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Set before refreshLastUpdateTime so the saved time can show while pulling, and the timer
        // then keeps it current.
        isRefreshing = true;

        refreshLastUpdateTime();
        updateTimer.start();

        progressView.setVisibility(INVISIBLE);
        arrowView.setVisibility(VISIBLE);
        titleView.setVisibility(VISIBLE);
        if (frame.OooOOo()) {
            titleView.setText(getResources().getString(R.string.pullDownToRefresh));
        } else {
            titleView.setText(getResources().getString(R.string.pullDown));
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Cleared first so the refreshLastUpdateTime call below hides the time line before the
        // timer stops.
        isRefreshing = false;
        hideArrow();
        progressView.setVisibility(VISIBLE);
        titleView.setVisibility(VISIBLE);
        titleView.setText(R.string.refreshing);
        refreshLastUpdateTime();
        updateTimer.stop();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // resetView hides the arrow and spinner but leaves the title's last text in place.
        resetView();
        // Set back to true so the time line can show again once the header has reset.
        isRefreshing = true;
        refreshLastUpdateTime();
    }
}
