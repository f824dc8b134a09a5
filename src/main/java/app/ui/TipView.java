/*
 * A banner that slides down at the top of an activity's content area to show a short coloured
 * message, optional progress bars and a click action, then slides away. On first use, show adds
 * the view to the activity and fills it in. It then plays the lazily built show animation and
 * schedules hide on the view's handler. hide plays the opposite animation. The showing and added
 * flags stop show from re-entering and the view from being added twice. Detaching clears pending
 * handler callbacks.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import com.prilara.im.base.R;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示view，可点击
 */
public final class TipView extends FrameLayout {
    public final ProgressBar progressBar;
    public final ProgressBar loadingBar;
    public final TextView tipText;
    /**
     * True from a show until the next hide; while it is true, further show calls are ignored.
     */
    public boolean showing;
    /**
     * Set once the view is in an activity's content frame; only setAdd clears it.
     */
    public boolean added;
    /**
     * Last scheduled auto-hide, kept so a later show can cancel it.
     */
    private Runnable autoHideRunnable;
    @NotNull
    public final Lazy showAnim$delegate = LazyKt.lazy(new Function0<ObjectAnimator>() {
        @Override
        public final ObjectAnimator invoke() {
            Context context = TipView.this.getContext();
            // Moves down by 96 dp truncated to whole pixels; at density 2.625 that is 252 px. With
            // the −64 dp top margin the banner comes to rest 32 dp below the top of the content
            // area.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(TipView.this, "translationY", 0.0f, (float) ((int) (96 * context.getResources().getDisplayMetrics().density)));
            translationY.setDuration(200);
            return translationY;
        }
    });
    @NotNull
    public final Lazy hideAnim$delegate = LazyKt.lazy(new Function0<ObjectAnimator>() {
        @Override
        public final ObjectAnimator invoke() {
            Context context = TipView.this.getContext();
            // Runs from the shown position to 20 px above the margin's resting place, that is −64
            // dp minus 20 px, which keeps the banner out of view.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(TipView.this, "translationY", (float) ((int) (96 * context.getResources().getDisplayMetrics().density)), -20.0f);
            translationY.setDuration(200);
            return translationY;
        }
    });

    // Default-argument bridge: set bits in mask mark the arguments left at their defaults
    public static void show$default(TipView tipView, Activity activity, String tipText, int color, boolean showProgress, boolean forWifi, int mask, Object marker) {
        // Example: a mask of 0x18 keeps the given text and colour but forces showProgress and
        // forWifi to false. A defaulted text is empty, which makes show do nothing.
        tipView.show(activity, (mask & 2) != 0 ? "" : tipText, (mask & 4) != 0 ? R.color.tip_text_color : color,
                (mask & 8) != 0 ? false : showProgress, (mask & 0x10) != 0 ? false : forWifi);
    }

    public static final void show$lambda$5$lambda$2(Activity $activity, View it) {
        // Opens the system Wi-Fi IP settings screen.
        $activity.startActivity(new Intent("android.settings.WIFI_IP_SETTINGS"));
    }

    /**
     * Does nothing, but registering it makes the banner clickable, so taps stop at the banner.
     */
    public static final void show$lambda$5$lambda$3(View it) {
    }

    public static final void show$lambda$5$lambda$4(TipView this$0, Activity $activity) {
        this$0.hide($activity);
    }

    private final ObjectAnimator getHideAnim() {
        return (ObjectAnimator) this.hideAnim$delegate.getValue();
    }

    private final ObjectAnimator getShowAnim() {
        return (ObjectAnimator) this.showAnim$delegate.getValue();
    }

    public final void show(@NotNull Activity activity, @NotNull String tipText, int color, boolean showProgress, boolean forWifi) {
        // Empty or null text, or a call while already showing, leaves the view untouched.
        if (!TextUtils.isEmpty(tipText)) {
            if (!this.showing) {
                try {
                    // Runs before any content or animation, so the banner is in the view tree
                    // before it moves.
                    attachToActivity(activity);
                    TextView textView = this.tipText;
                    textView.setText(tipText);
                    TextView textView2 = this.tipText;
                    textView2.setTextColor(ContextCompat.getColor(activity, color));
                    // Wi-Fi mode shows the loading bar and opens settings on tap; otherwise the
                    // loading bar is gone and taps are swallowed.
                    if (forWifi) {
                        setOnClickListener((view) -> {
                            TipView.show$lambda$5$lambda$2(activity, view);
                        });
                        ProgressBar progressBar2 = this.loadingBar;
                        progressBar2.setVisibility(0);
                    } else {
                        ProgressBar progressBar3 = this.loadingBar;
                        progressBar3.setVisibility(8);
                        setOnClickListener((view) -> {
                            TipView.show$lambda$5$lambda$3(view);
                        });
                    }
                    if (showProgress) {
                        ProgressBar progressBar4 = this.progressBar;
                        progressBar4.setVisibility(0);
                    } else {
                        ProgressBar progressBar5 = this.progressBar;
                        progressBar5.setVisibility(8);
                    }
                    clearAnimation();
                    getShowAnim().start();
                    this.showing = true;
                    // An auto-hide left from an earlier show is removed first, so at most one
                    // stays pending.
                    Handler handler = getHandler();
                    if (handler != null && this.autoHideRunnable != null) {
                        handler.removeCallbacks(this.autoHideRunnable);
                    }
                    // getHandler returns null when the view is not attached to a window, and then
                    // no auto-hide is scheduled.
                    Handler handler2 = getHandler();
                    if (handler2 != null) {
                        TipView tipView2 = this;
                        // hide again after 3 seconds
                        this.autoHideRunnable = () -> {
                            TipView.show$lambda$5$lambda$4(tipView2, activity);
                        };
                        handler2.postDelayed(this.autoHideRunnable, 3000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void hide(@NotNull Activity activity) {
        // Attaching here lets hide run even when show never added the view.
        attachToActivity(activity);
        clearAnimation();
        getHideAnim().start();
        this.showing = false;
    }

    public final boolean getShowing() {
        return this.showing;
    }

    public final boolean getAdded() {
        return this.added;
    }

    public final void attachToActivity(@NotNull Activity activity) {
        // Only the first call adds the view. android.R.id.content is the activity's content frame,
        // and the FrameLayout cast relies on that.
        if (!this.added) {
            View findViewById = activity.findViewById(android.R.id.content);
            FrameLayout.LayoutParams layoutParams = getTipViewLayoutParams();
            ((FrameLayout) findViewById).addView(this, layoutParams);
            this.added = true;
        }
    }

    public final void showDefaultTip(@NotNull Activity activity) {
        // Default text and colour in Wi-Fi mode, without the progress bar.
        String tip = activity.getString(R.string.default_tip);
        show(activity, tip, R.color.default_tip_color, false, true);
    }

    @NotNull
    public FrameLayout.LayoutParams getTipViewLayoutParams() {
        return (FrameLayout.LayoutParams) this.tipViewLayoutParams$delegate.getValue();
    }

    @NotNull
    public final Lazy tipViewLayoutParams$delegate = LazyKt.lazy(new Function0<FrameLayout.LayoutParams>() {
        @Override
        @NotNull
        public final FrameLayout.LayoutParams invoke() {
            // Full width (-1), wrapped height (-2), pinned to the top (gravity 48).
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.gravity = 48;
            Context context = TipView.this.getContext();
            int leftMargin = (int) (context.getResources().getDisplayMetrics().density * 8);
            Context context2 = TipView.this.getContext();
            // At density 2 this gives 16 px side margins and a −128 px top margin, so the banner
            // starts above the visible area until the show animation moves it down.
            int topMargin = (int) (-64 * context2.getResources().getDisplayMetrics().density);
            Context context3 = TipView.this.getContext();
            layoutParams.setMargins(leftMargin, topMargin, (int) (8 * context3.getResources().getDisplayMetrics().density), 0);
            return layoutParams;
        }
    });

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Handler handler = getHandler();
        if (handler != null) {
            // A null token removes every callback and message on the handler, including the
            // pending auto-hide.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void setAdd(boolean z) {
        this.added = z;
    }

    public final void setShowing(boolean z) {
        this.showing = z;
    }

    @CallableOnly
    public TipView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @CallableOnly
    public TipView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    public TipView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 replaces attributeSet with null and bit 4 replaces the style with 0. The
        // one-argument constructor passes 6 to default both.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @CallableOnly
    public TipView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflates the tip layout into this frame and keeps its three child views; an ID missing
        // from the layout leaves that field null.
        View.inflate(context, R.layout.view_tip, this);
        View findOrNull = findViewById(R.id.progress_bar);
        this.progressBar = (ProgressBar) findOrNull;
        View findOrNull2 = findViewById(R.id.loading_bar);
        this.loadingBar = (ProgressBar) findOrNull2;
        View findOrNull3 = findViewById(R.id.tip_text);
        this.tipText = (TextView) findOrNull3;
    }
}
