package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilara.im.base.R;

/**
 * Data binding for R.layout.toolbar. This class holds the view references and the factory methods;
 * a concrete subclass supplies setViewModel.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    @NeverNull
    public final ConstraintLayout constraintRoot;

    @NeverNull
    public final AppCompatImageView avatarView;

    @NeverNull
    public final AppCompatImageView titleIcon;

    @NeverNull
    public final AppCompatImageView actionIcon;

    @NeverNull
    public final AppCompatImageView closeIcon;

    @NeverNull
    public final AppCompatTextView titleText;

    @NeverNull
    public final AppCompatTextView subtitleText;

    @NeverNull
    public final AppCompatTextView leftText;

    @NeverNull
    public final AppCompatTextView rightText;

    /**
     * Set through setViewModel in the subclass. It stays null until then, and getViewModel returns
     * it as is.
     */
    @ReflectTarget
    public TitleBarConfig viewModel;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout constraintRoot, AppCompatImageView avatarView,
            AppCompatImageView titleIcon, AppCompatImageView actionIcon,
            AppCompatImageView closeIcon, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView leftText,
            AppCompatTextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.avatarView = avatarView;
        this.titleIcon = titleIcon;
        this.actionIcon = actionIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public abstract void setViewModel(@Nullable3 TitleBarConfig viewModel);

    @Nullable3
    public TitleBarConfig getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default binding component, with no parent and no attachment.
     */
    @NeverNull
    public static ToolbarBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, BindingComponents.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit binding component; the others pass
     * BindingComponents.getDefaultComponent().
     */
    @Deprecated
    @NeverNull
    public static ToolbarBinding inflate(@NeverNull LayoutInflater inflater,
            @Nullable3 Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, null, false, component);
    }

    @NeverNull
    public static ToolbarBinding inflate(@NeverNull LayoutInflater inflater,
            @Nullable3 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    @NeverNull
    public static ToolbarBinding inflate(@NeverNull LayoutInflater inflater,
            @Nullable3 ViewGroup root, boolean attachToRoot, @Nullable3 Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
    }

    /**
     * view must be a root inflated from R.layout.toolbar, since the result is cast to
     * ToolbarBinding.
     */
    public static ToolbarBinding bind(@NeverNull View view) {
        return bindWithComponent(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bindWithComponent(@NeverNull View view,
            @Nullable3 Object component) {
        return (ToolbarBinding) ViewDataBinding.bind(component, view, R.layout.toolbar);
    }
}
