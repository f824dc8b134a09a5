/*
 * Hosts dialog content inside a sheet view that sits in a coordinator layout, driven by a sheet
 * behavior that subclasses supply. ensureContent builds the views lazily: it inflates the subclass
 * layout, takes its container child as the sheet, then creates and attaches the behavior and binds
 * a back-callback helper to both. Every setContentView overload goes through installContent, which
 * puts the caller's view inside the sheet and wires outside-touch and accessibility cancelling.
 * The cancelable, canceledOnTouchOutside and hideable flags are shared state read by cancel, the
 * touch-outside listener, the accessibility delegate and the back-callback sync.
 */
package app.ui;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class BaseBottomSheetDialog<C extends SheetContent> extends BaseDialog {
    public static final int coordinatorId = WidgetRes.id.coordinator;
    public static final int touchOutsideId = WidgetRes.id.touch_outside;
    /**
     * Mirrors the last value given to setCancelable and starts true; the touch-outside,
     * accessibility and back-callback paths all read it.
     */
    public boolean cancelable;
    @Nullable public FrameLayout container;
    @Nullable public FrameLayout sheet;
    @Nullable public SheetBehavior<C> behavior;
    @Nullable public BackCallbackHelper edgeCallback;
    /**
     * When true, cancel first asks the behavior for state 5 instead of closing the dialog.
     */
    public boolean hideable;
    public boolean canceledOnTouchOutside;
    /**
     * Marks canceledOnTouchOutside as settled, either from the theme attribute or from
     * setCanceledOnTouchOutside, so the theme attribute is read at most once.
     */
    public boolean cancelableSet;

    public BaseBottomSheetDialog(@NonNull Context context, @StyleRes int theme, @AttrRes int themeAttr, @StyleRes int defaultTheme) {
        // A theme of 0 falls back first to the theme attribute and then to defaultTheme, through
        // resolveTheme.
        super(context, BaseBottomSheetDialog.resolveTheme(context, theme, themeAttr, defaultTheme));
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
        this.supportRequestWindowFeature(1);
    }

    /**
     * A nonzero theme is returned as is; otherwise themeAttr is resolved against the context
     * theme, and defaultTheme is used only when it does not resolve. For example, theme 0 with an
     * attribute that resolves returns that attribute's resourceId.
     */
    public static int resolveTheme(@NonNull Context context, @StyleRes int theme, @AttrRes int themeAttr, @StyleRes int defaultTheme) {
        if(theme != 0) {
            return theme;
        }
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(themeAttr, typedValue, true) ? typedValue.resourceId : defaultTheme;
    }

    /**
     * Reads android:windowCloseOnTouchOutside from the dialog theme only while no value is
     * settled, defaulting to true when the theme lacks it, and recycles the TypedArray before
     * caching the result.
     */
    private boolean readCanceledOnTouchOutside() {
        if(!this.cancelableSet) {
            TypedArray attributes = this.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            this.canceledOnTouchOutside = attributes.getBoolean(0, true);
            attributes.recycle();
            this.cancelableSet = true;
        }
        return this.canceledOnTouchOutside;
    }

    /**
     * Before ensureContent runs there is no helper and nothing happens; a cancelable dialog
     * disables the callback, a non-cancelable one unregisters it.
     */
    private void syncBehaviorState() {
        BackCallbackHelper callbackHelper = this.edgeCallback;
        if(callbackHelper == null) {
            return;
        }
        if(this.cancelable) {
            callbackHelper.disableCallback();
        }
        else {
            callbackHelper.unregisterCallback();
        }
    }

    @Override
    public void cancel() {
        SheetBehavior<C> sheetBehavior = this.getBehavior();
        // With hideable set, the first cancel only moves the behavior to state 5 and returns; a
        // cancel made while already in state 5 falls through to the normal dialog cancel. Because
        // getBehavior is called, this also forces content creation.
        if(this.hideable && sheetBehavior.getState() != 5) {
            sheetBehavior.setState(5);
            return;
        }
        super.cancel();
    }

    public abstract void attachBehavior(SheetBehavior<C> sheetBehavior);

    @NonNull
    public abstract SheetBehavior<C> createBehavior(@NonNull FrameLayout sheetLayout);

    @NonNull
    public SheetBehavior<C> getBehavior() {
        // A null behavior means content was never built, so the lazy build runs and the result is
        // non-null from then on.
        if(this.behavior == null) {
            this.ensureContent();
        }
        return this.behavior;
    }

    @IdRes
    public abstract int getContainerId();

    public abstract int getInitialState();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Runs once, with the container field serving as the built flag. The order matters:
     * createBehavior needs the sheet found in the inflated layout, attachBehavior needs that
     * behavior, and the back helper needs both. The layout root and the view with getContainerId
     * must be FrameLayouts, or the casts throw.
     */
    public final void ensureContent() {
        if(this.container == null) {
            this.container = (FrameLayout)View.inflate(this.getContext(), this.getLayoutId(), null);
            FrameLayout sheetLayout = (FrameLayout)this.container.findViewById(this.getContainerId());
            this.sheet = sheetLayout;
            this.behavior = this.createBehavior(sheetLayout);
            this.attachBehavior(this.behavior);
            this.edgeCallback = new BackCallbackHelper(this.behavior, this.sheet);
        }
    }

    @NonNull
    public final FrameLayout getContainer() {
        if(this.container == null) {
            this.ensureContent();
        }
        return this.container;
    }

    @NonNull
    public final FrameLayout getSheet() {
        if(this.sheet == null) {
            this.ensureContent();
        }
        return this.sheet;
    }

    public final void updateWindowAnimations() {
        int animationStyle;
        Window window = this.getWindow();
        // Does nothing until a window exists and the sheet has coordinator layout params.
        if(window != null && this.sheet != null && this.sheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            boolean leftEdge = false;
            // Gravity is made absolute using the sheet's layout direction, so a start or end
            // gravity becomes left or right; an absolute value of 3 picks the left animation and
            // every other value picks the right one.
            if(GravityUtils.getAbsoluteGravity(((CoordinatorLayout.LayoutParams)this.sheet.getLayoutParams()).gravity, ViewCompat.getLayoutDirection(this.sheet)) == 3) {
                leftEdge = true;
            }
            if(leftEdge) {
                animationStyle = WidgetRes.style.Animation_Sheet_Left;
            }
            else {
                animationStyle = WidgetRes.style.Animation_Sheet_Right;
            }
            window.setWindowAnimations(animationStyle);
        }
    }

    public boolean getHideable() {
        return this.hideable;
    }

    public final void onCanceledOnTouchOutside(View view) {
        // The theme read comes last, so it is skipped whenever the dialog is not cancelable or not
        // showing.
        if(this.cancelable && this.isShowing() && this.readCanceledOnTouchOutside()) {
            this.cancel();
        }
    }

    /**
     * Needs an existing sheet that has not been laid out yet, otherwise it throws
     * IllegalStateException. The gravity changes only when the sheet has coordinator params, and
     * the window animation is then chosen again to match the new edge.
     */
    public void setSheetEdge(@EdgeValue int gravity) {
        if(this.sheet != null) {
            if(ViewCompat.isLaidOut(this.sheet)) {
                throw new IllegalStateException("Sheet view has been laid out; sheet edge cannot be changed once the sheet has been laid out.");
            }
            ViewGroup.LayoutParams layoutParams = this.sheet.getLayoutParams();
            if(layoutParams instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams)layoutParams).gravity = gravity;
                this.updateWindowAnimations();
            }
            return;
        }
        throw new IllegalStateException("Sheet view reference is null; sheet edge cannot be changed if the sheet view is null.");
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    /**
     * A nonzero layout id is inflated against the coordinator only when no view is given, so a
     * supplied view wins. Returns the whole container, which setContentView hands to the base
     * dialog.
     */
    public final View installContent(@LayoutRes int layoutResId, @Nullable View view, @Nullable ViewGroup.LayoutParams layoutParams) {
        BaseBottomSheetDialog dialog;
        this.ensureContent();
        CoordinatorLayout coordinator = (CoordinatorLayout)this.getContainer().findViewById(BaseBottomSheetDialog.coordinatorId);
        View content = view;
        if(layoutResId != 0 && view == null) {
            content = this.getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        FrameLayout sheetLayout = this.getSheet();
        // The sheet is emptied first, so each call replaces the earlier content instead of
        // stacking it.
        sheetLayout.removeAllViews();
        if(layoutParams == null) {
            sheetLayout.addView(content);
        }
        else {
            sheetLayout.addView(content, layoutParams);
        }
        dialog = this;
        // Taps on the touch_outside view go through onCanceledOnTouchOutside, which applies the
        // cancel rules.
        coordinator.findViewById(BaseBottomSheetDialog.touchOutsideId).setOnClickListener((View clicked) -> dialog.onCanceledOnTouchOutside(clicked));
        // Accessibility exposes action 0x100000 and a dismissable state only while cancelable.
        // Performing that action then cancels the dialog, and every other action goes to the
        // default delegate.
        ViewCompat.setAccessibilityDelegate(this.getSheet(), new AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfo2 info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if(BaseBottomSheetDialog.this.cancelable) {
                    info.addAction(0x100000);
                    info.setDismissable(true);
                    return;
                }
                info.setDismissable(false);
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if(action == 0x100000 && BaseBottomSheetDialog.this.cancelable) {
                    BaseBottomSheetDialog.this.cancel();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
        return this.container;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only after attachment does a window exist, so the animation can be chosen and the back
        // callback synced with the current cancelable flag.
        this.updateWindowAnimations();
        this.syncBehaviorState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if(window != null) {
            // Clears the status bar color, adds a window flag and sets the window layout to -1 in
            // both dimensions.
            window.setStatusBarColor(0);
            window.addFlags(0x80000000);
            window.setLayout(-1, -1);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(this.edgeCallback != null) {
            // The back callback is unregistered whenever the window goes away.
            this.edgeCallback.unregisterCallback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sheet left in state 5, for example by a hideable cancel, goes back to the subclass's
        // initial state when the dialog starts again. Before content exists the behavior is null
        // and this is skipped.
        if(this.behavior != null && this.behavior.getState() == 5) {
            this.behavior.setState(this.getInitialState());
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        if(this.cancelable != cancelable) {
            this.cancelable = cancelable;
        }
        // Without a window the sync waits, and onAttachedToWindow applies it later.
        if(this.getWindow() != null) {
            this.syncBehaviorState();
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning outside cancel on also forces cancelable to true. Marking the value as settled
        // stops the theme attribute from overriding it later.
        if(cancel && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = cancel;
        this.cancelableSet = true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // Each overload builds the sheet structure through installContent and installs the
        // returned container as the real content view.
        super.setContentView(this.installContent(layoutResId, null, null));
    }

    @Override
    public void setContentView(@Nullable View view) {
        super.setContentView(this.installContent(0, view, null));
    }

    @Override
    public void setContentView(@Nullable View view, @Nullable ViewGroup.LayoutParams layoutParams) {
        super.setContentView(this.installContent(0, view, layoutParams));
    }
}
