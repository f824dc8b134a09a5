/*
 * Builds and applies a background, and optionally pressed text colors, for a host view from
 * StateShape XML attributes. The constructor only reads the attributes into fields, and the view
 * does not change until applyStyle runs. applyStyle runs either when called directly or from any
 * setter, each of which stores its value and rebuilds the whole background. applyStyle either
 * wraps the filled shape in a RippleDrawable or builds a StateListDrawable with normal and pressed
 * shapes. applyShape turns the shared color, stroke and radius fields into a GradientDrawable, and
 * colors equal to Integer.MAX_VALUE count as unset.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class StateShapeHelper {

    public Context hostContext;
    public View view;
    /**
     * Reused across applyStyle calls; each call repaints this same drawable rather than creating a
     * new one.
     */
    public GradientDrawable solidDrawable = new GradientDrawable();
    public GradientDrawable pressedDrawable = new GradientDrawable();
    public int solidColor;
    public int pressedColor;
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    public int pressedStrokeColor;
    public int pressedTextColor;
    public boolean checked;
    public boolean enabled;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public boolean useRipple;
    /**
     * Scratch array of x/y radius pairs for the four corners, filled by applyShape when any
     * per-corner radius is positive.
     */
    public float[] cornerRadii = new float[8];

    public StateShapeHelper(View view, Context context, AttributeSet attrs) {
        super();
        this.view = view;
        hostContext = context;
        readAttributes(context, attrs);
    }

    @TargetApi(11)
    public final ColorStateList createColorStateList(int fillColor, int rippleColor) {
        // ColorStateList picks the first entry whose states match, so the empty state set must
        // stay last as the fallback; pressed, focused and activated all get rippleColor, every
        // other state gets fillColor.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_activated},
                        new int[]{}
                }, new int[]{rippleColor, rippleColor, rippleColor, fillColor}
        );
    }

    public int dpToPx(float dp) {
        // Rounds half up for positive values: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, truncated
        // to 5.
        return (int) (dp * hostContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getSolidColor() {
        return solidColor;
    }

    public int getPressedColor() {
        return pressedColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getPressedStrokeColor() {
        return pressedStrokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getPressedTextColor() {
        return pressedTextColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.Styleable.StateShape);

        solidColor = ta.getColor(StyleableAttrs.Styleable.StateShape_solidColor, 0x00000000);
        // The default 0x7fffffff equals Integer.MAX_VALUE, the value applyStyle treats as no
        // pressed color.
        pressedColor = ta.getColor(StyleableAttrs.Styleable.StateShape_pressedColor, 0x7fffffff);

        cornerRadius = ta.getDimensionPixelSize(StyleableAttrs.Styleable.StateShape_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(StyleableAttrs.Styleable.StateShape_strokeWidth, 0);

        strokeColor = ta.getColor(StyleableAttrs.Styleable.StateShape_strokeColor, 0x00000000);
        // Same unset default for the pressed stroke and pressed text colors, so neither applies
        // unless given in XML or set later.
        pressedStrokeColor = ta.getColor(StyleableAttrs.Styleable.StateShape_pressedStrokeColor, 0x7fffffff);
        pressedTextColor = ta.getColor(StyleableAttrs.Styleable.StateShape_pressedTextColor, 0x7fffffff);

        checked = ta.getBoolean(StyleableAttrs.Styleable.StateShape_checked, false);
        enabled = ta.getBoolean(StyleableAttrs.Styleable.StateShape_enabled, false);

        topLeftRadius = ta.getDimensionPixelSize(StyleableAttrs.Styleable.StateShape_topLeftRadius, 0);
        topRightRadius = ta.getDimensionPixelSize(StyleableAttrs.Styleable.StateShape_topRightRadius, 0);
        bottomLeftRadius = ta.getDimensionPixelSize(StyleableAttrs.Styleable.StateShape_bottomLeftRadius, 0);
        bottomRightRadius = ta.getDimensionPixelSize(StyleableAttrs.Styleable.StateShape_bottomRightRadius, 0);

        // Ripple is on by default, so the StateListDrawable path only runs when the XML turns it
        // off.
        useRipple = ta.getBoolean(StyleableAttrs.Styleable.StateShape_useRipple, true);

        // Hands the TypedArray back for reuse; every attribute above must be read before this
        // call.
        ta.recycle();
    }

    public void setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
        applyStyle();
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        applyStyle();
    }

    public void applyStyle() {
        StateListDrawable selector = new StateListDrawable();

        if (useRipple) {
            applyShape(solidDrawable, solidColor, strokeColor);
            // The ripple branch uses pressedColor directly as the ripple color and does not use
            // pressedStrokeColor.
            ColorStateList pressedColor = createColorStateList(solidColor, this.pressedColor);
            Drawable newBackground = new RippleDrawable(pressedColor, solidDrawable, null);
            view.setBackground(newBackground);
        } else {
            applyShape(solidDrawable, solidColor, strokeColor);

            // A negative state id matches when that state is absent, so this entry covers every
            // non-pressed state.
            selector.addState(new int[]{-android.R.attr.state_pressed}, solidDrawable);

            // The pressed shape is added only if a pressed fill or stroke color is set, and each
            // unset one falls back to its normal counterpart. For example, pressedColor set with
            // pressedStrokeColor unset gives the pressed fill with the normal strokeColor.
            if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                int color = pressedColor != Integer.MAX_VALUE ? pressedColor : solidColor;
                int stroke = pressedStrokeColor != Integer.MAX_VALUE ? pressedStrokeColor : strokeColor;
                applyShape(pressedDrawable, color, stroke);
                selector.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }

            view.setBackground(selector);
        }

        // Text colors are replaced only for TextView hosts with a pressed text color set; the
        // current default text color is kept for the unpressed state.
        if (view instanceof TextView && pressedTextColor != Integer.MAX_VALUE) {
            TextView tv = (TextView) view;
            ColorStateList c = tv.getTextColors();

            ColorStateList stateList = new ColorStateList(new int[][]{
                    new int[] {-android.R.attr.state_pressed},
                    new int[] {android.R.attr.state_pressed}
            },
            new int[] {c.getDefaultColor(), pressedTextColor});

            ((TextView) view).setTextColor(stateList);
        }
    }

    public void setTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
        applyStyle();
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        applyStyle();
    }

    public void setCornerRadius(int cornerRadius) {
        // Unlike the per-corner setters, which store pixels as given, this and setStrokeWidth take
        // dp and convert them with dpToPx.
        this.cornerRadius = dpToPx(cornerRadius);
        applyStyle();
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        applyStyle();
    }

    public void setTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        applyStyle();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        applyStyle();
    }

    public final void applyShape(GradientDrawable d, int color, int strokeColor) {
        d.setColor(color);
        // Any positive corner radius switches to per-corner mode and cornerRadius is then ignored.
        // For example, topLeft 8 with the rest 0 yields [8,8,0,0,0,0,0,0], since GradientDrawable
        // reads the pairs in top-left, top-right, bottom-right, bottom-left order.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) {
            cornerRadii[0] = topLeftRadius;
            cornerRadii[1] = topLeftRadius;

            cornerRadii[2] = topRightRadius;
            cornerRadii[3] = topRightRadius;

            cornerRadii[4] = bottomRightRadius;
            cornerRadii[5] = bottomRightRadius;

            cornerRadii[6] = bottomLeftRadius;
            cornerRadii[7] = bottomLeftRadius;

            d.setCornerRadii(cornerRadii);
        } else {
            d.setCornerRadius(cornerRadius);
        }
        d.setStroke(strokeWidth, strokeColor);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        applyStyle();
    }

    public void setPressedStrokeColor(int pressedStrokeColor) {
        this.pressedStrokeColor = pressedStrokeColor;
        applyStyle();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        applyStyle();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = dpToPx(strokeWidth);
        applyStyle();
    }

    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
        applyStyle();
    }

    public int spToPx(float sp) {
        // Uses scaledDensity, so the result also follows the user's font size setting, unlike
        // dpToPx.
        return (int) (sp * hostContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

}
