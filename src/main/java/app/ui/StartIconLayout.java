/*
 * A horizontal row at the start of a TextInputLayout, holding a checkable start icon and a prefix
 * text view, both configured from an AttributeArray in the constructor. setStartIconDrawable,
 * setStartIconVisible, setPrefixText and setHideText all end in updateVisibility. That method
 * recomputes the prefix and row visibility and then calls the layout's o00000O. Tint list and mode
 * are cached in fields and pushed to the icon through IconHelper when they change or a drawable is
 * set. The prefix padding follows the layout's edit text and is refreshed on every measure and
 * whenever the icon's visibility changes.
 */
package app.ui;

import com.prilara.im.kit.R;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 输入框左侧容器
 */
@SuppressLint("ViewConstructor")
public class StartIconLayout extends LinearLayout {

    /**
     * The owning input layout. Its edit text drives the prefix padding, and its o00000O is called
     * after every visibility change.
     */
    public final TextInputLayout textInputLayout;

    @NonNull
    public final CheckableImageButton startIconView;
    /**
     * Holds the prefix text from setPrefixText, or null when that text is empty. updateVisibility
     * treats null as no prefix, and getPrefixText returns this value.
     */
    @Nullable
    public CharSequence startIconContentDescription;
    /**
     * When true, the prefix text stays GONE even if text is set.
     */
    public boolean hideText;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    /**
     * Kept so that setStartIconOnClickListener can pass it along to IconHelper together with the
     * click listener.
     */
    public View.OnLongClickListener startIconLongClickListener;

    /**
     * Starts at 0, so the first call to setStartIconSize with a positive size always applies it.
     */
    public int startIconSize;
    @NonNull
    public ImageView.ScaleType startIconScaleType;

    public final TextView prefixTextView;

    public StartIconLayout(@NonNull TextInputLayout layout, @NonNull AttributeArray attributeArray) {
        super(layout.getContext());
        textInputLayout = layout;

        // The row stays hidden until updateVisibility finds a visible icon or prefix.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        // Uses FrameLayout params: the row spans the parent's height and sits at the start edge.
        setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                Gravity.START));
        //  start icon
        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(
                                        R.layout.startIconLayout,
                                        this,
                                        false);
        IconHelper.configureIcon(startIconView);
        prefixTextView = new AppCompatTextView(getContext());
        // Icon attributes are applied before the prefix, so the icon's visibility is already
        // settled when setPrefixText calls updateVisibility.
        applyStartIconAttributes(attributeArray);
        setupPrefixText(attributeArray);
        // The icon was inflated with attachToRoot false and is added here, after both children are
        // configured. It is added first so it comes before the prefix in the row.
        addView(startIconView);
        addView(prefixTextView);
    }

    public final void setupPrefixText(AttributeArray attributeArray) {
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.prefixTextId);
        prefixTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ViewSupport.setImportantForAccessibility(prefixTextView, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        setPrefixTextAppearance(attributeArray.getResourceId(ResourceIds.CodeTable.prefixTextAppearanceAttr, 0));
        // The text color overrides the appearance only when that attribute is present.
        // setPrefixText runs last so that visibility is computed after all styling.
        if (attributeArray.hasValue(ResourceIds.CodeTable.prefixTextColorAttr)) {
            setPrefixTextColor(attributeArray.getColorStateList(ResourceIds.CodeTable.prefixTextColorAttr));
        }
        setPrefixText(attributeArray.getText(ResourceIds.CodeTable.prefixTextAttr));
    }
    
    @Nullable
    public CharSequence getPrefixText() {
        return startIconContentDescription;
    }

    @Nullable
    public ColorStateList getPrefixTextColors() {
        return prefixTextView.getTextColors();
    }

    /**
     * Returns the icon's measured width plus its end margin when the icon is visible, plus this
     * row's and the prefix view's start padding. For example, a 48 px icon with an 8 px margin, 4
     * px row padding and 0 prefix padding gives 60. Because it uses the measured width, the result
     * is only meaningful after measure.
     */
    public int getContentWidth() {
        int textWidth;
        if (isStartIconVisible()) {
            textWidth = startIconView.getMeasuredWidth() + MarginHelper.getMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams());
        } else {
            textWidth = 0;
        }
        return textWidth + ViewSupport.getPaddingStart(this) + ViewSupport.getPaddingStart(prefixTextView);
    }

    /** Gets the prefix text view. */
    @NonNull
    public TextView getPrefixTextView() {
        return prefixTextView;
    }

    /** Updates the padding of the prefix text view. */
    public void updatePrefixPadding() {
        // Without an edit text there is nothing to align to, so the padding is left unchanged.
        TextView inputEditText = textInputLayout.Oooo0o0;
        if (inputEditText == null) {
            return;
        }
        // A visible icon gets start padding 0; otherwise the prefix copies the edit text's start
        // padding. Top and bottom padding come from the edit text's compound paddings.
        int paddingStart = isStartIconVisible() ? 0 : ViewSupport.getPaddingStart(inputEditText);
        ViewSupport.setPaddingRelative(
                prefixTextView,
                paddingStart,
                inputEditText.getCompoundPaddingTop(),
                getContext().getResources().getDimensionPixelSize(R.dimen.prefixPaddingEnd),
                inputEditText.getCompoundPaddingBottom());
    }

    public boolean isStartIconChecked() {
        return startIconView.OooO00o();
    }

    public boolean isStartIconVisible() {
        return startIconView.getVisibility() == View.VISIBLE;
    }

    /** Returns the currently set start icon content description. */
    @Nullable
    public CharSequence getStartIconContentDescription() {
        return startIconView.getContentDescription();
    }

    /** Returns the currently set start icon drawable. */
    @Nullable
    public Drawable getStartIconDrawable() {
        return startIconView.getDrawable();
    }

    /** Returns the size of the start icon. */
    public int getStartIconSize() {
        return startIconSize;
    }

    /** Returns the scale type of the start icon. */
    @NonNull
    public ImageView.ScaleType getStartIconScaleType() {
        return startIconScaleType;
    }

    /**
     * A visible prefix is tied to the node through setLabelFor and setTraversalAfter. Otherwise,
     * traversal is placed after the icon.
     */
    public void populateAccessibilityInfo(@NonNull AccessibilityNodeInfo2 info) {
        if (prefixTextView.getVisibility() == View.VISIBLE) {
            info.setLabelFor(prefixTextView);
            info.setTraversalAfter(prefixTextView);
        } else {
            info.setTraversalAfter(startIconView);
        }
    }

    public final void applyStartIconAttributes(@NonNull AttributeArray attributes) {
        // In right-to-left layouts, the icon's start margin is set to 0.
        if (AttributeHelper.isRtl(getContext())) {
            MarginHelper.setMarginStart((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }

        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);
        // Tint list and mode are only cached here. They reach the icon when setStartIconDrawable
        // below calls updateIconTint, so they must be read first.
        if (attributes.hasValue(ResourceIds.CodeTable.startIconTintListAttr)) {
            startIconTintList = AttributeHelper.getColorStateList(getContext(), attributes, ResourceIds.CodeTable.startIconTintListAttr);
        }

        if (attributes.hasValue(ResourceIds.CodeTable.startIconTintModeAttr)) {
            startIconTintMode =
                    TintModeHelper.resolveTintMode(attributes.getInt(ResourceIds.CodeTable.startIconTintModeAttr, -1), null);
        }

        // The content description and checkable flag (default true) are read only when a drawable
        // attribute is present.
        if (attributes.hasValue(ResourceIds.CodeTable.startIconDrawableAttr)) {
            setStartIconDrawable(attributes.getDrawable(ResourceIds.CodeTable.startIconDrawableAttr));
            if (attributes.hasValue(ResourceIds.CodeTable.startIconContentDescriptionAttr)) {
                setStartIconContentDescription(attributes.getText(ResourceIds.CodeTable.startIconContentDescriptionAttr));
            }

            setStartIconCheckable(attributes.getBoolean(ResourceIds.CodeTable.startIconCheckableAttr, true));
        }

        // The size is always set, falling back to the defaultStartIconSize dimension. A negative
        // value throws.
        setStartIconSize(
                attributes.getDimensionPixelSize(
                        ResourceIds.CodeTable.startIconSizeAttr,
                        getResources()
                                .getDimensionPixelSize(R.dimen.defaultStartIconSize)));
        // 设置前置图标的缩放类型
        if (attributes.hasValue(ResourceIds.CodeTable.startIconScaleTypeAttr)) {
            setStartIconScaleType(
                    IconHelper.toScaleType(attributes.getInt(ResourceIds.CodeTable.startIconScaleTypeAttr, -1)));
        }
    }

    public void applyStartIconTint() {
        IconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList);
    }

    public void setHideText(boolean hideText) {
        this.hideText = hideText;
        updateVisibility();
    }

    public void setPrefixText(@Nullable CharSequence prefixText) {
        startIconContentDescription = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        updateVisibility();
    }

    public void setPrefixTextAppearance(@StyleRes int prefixTextAppearance) {
        TextViewHelper.setTextAppearance(prefixTextView, prefixTextAppearance);
    }

    public void setPrefixTextColor(@NonNull ColorStateList color) {
        prefixTextView.setTextColor(color);
    }

    public void setStartIconCheckable(boolean startIconCheckable) {
        startIconView.setCheckable(startIconCheckable);
    }

    public void setStartIconContentDescription(@Nullable CharSequence startIconContentDescription) {
        // Compares by reference, so an equal but distinct CharSequence is still set.
        if (getStartIconContentDescription() != startIconContentDescription) {
            startIconView.setContentDescription(startIconContentDescription);
        }
    }

    /** Sets the scale type of the start icon. */
    public void setStartIconScaleType(@NonNull ImageView.ScaleType scaleType) {
        startIconScaleType = scaleType;
        IconHelper.setIconScaleType(startIconView, scaleType);
    }

    public void setStartIconSize(@Dimension int iconSize) {
        // Negative sizes throw, and an unchanged size skips the IconHelper call.
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (iconSize != startIconSize) {
            startIconSize = iconSize;
            IconHelper.setIconSize(startIconView, iconSize);
        }
    }

    public void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        // A non-null drawable shows the icon and reapplies the cached tint. A null drawable hides
        // the icon and clears both listeners and the content description, so a later drawable
        // needs them set again.
        if (startIconDrawable != null) {
            IconHelper.updateIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            applyStartIconTint();
        } else {
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    /** Sets the start icon onClickListener. */
    public void setStartIconOnClickListener(@Nullable OnClickListener startIconOnClickListener) {
        // Also passes the cached long-click listener, so IconHelper receives both listeners at
        // once.
        IconHelper.setIconClickListener(startIconView, startIconOnClickListener, startIconLongClickListener);
    }

    /** Sets the start icon onLongClickListener. */
    public void setStartIconOnLongClickListener(@Nullable OnLongClickListener startIconOnLongClickListener) {
        startIconLongClickListener = startIconOnLongClickListener;
        IconHelper.setIconLongClickListener(startIconView, startIconOnLongClickListener);
    }

    /** Sets the start icon's tint mode. */
    public void setStartIconTintMode(@Nullable PorterDuff.Mode startIconTintMode) {
        // Compares by reference. The tint is reapplied with the cached list only when the mode
        // object changes, and setStartIconTintList works the same way.
        if (this.startIconTintMode != startIconTintMode) {
            this.startIconTintMode = startIconTintMode;
            IconHelper.updateIconTint(
                    textInputLayout, startIconView, startIconTintList, startIconTintMode);
        }
    }

    /** Sets the start icon's tint color. */
    public void setStartIconTintList(@Nullable ColorStateList startIconTintList) {
        if (this.startIconTintList != startIconTintList) {
            this.startIconTintList = startIconTintList;
            IconHelper.updateIconTint(
                    textInputLayout, startIconView, startIconTintList, startIconTintMode);
        }
    }

    public void setStartIconVisible(boolean startIconVisible) {
        // Does nothing if the visibility is unchanged. Otherwise it recomputes padding and
        // visibility, because the prefix's start padding depends on the icon.
        if (isStartIconVisible() != startIconVisible) {
            startIconView.setVisibility(startIconVisible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updateVisibility() {
        // The prefix shows only when its text is non-empty and hideText is false. The row shows if
        // either the icon or the prefix does, so no icon plus empty text makes the whole row GONE.
        int prefixTextVisibility =
                (startIconContentDescription == null || hideText) ? GONE : VISIBLE;
        setVisibility(startIconView.getVisibility() == View.VISIBLE || prefixTextVisibility == View.VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixTextVisibility);
        // Runs on every call, after both the row's and the prefix's visibility are set.
        textInputLayout.o00000O();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is refreshed after each measure so it tracks any change to the edit text's
        // padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
