/*
 * Abstract data binding for the title bar layout R.layout.base_layout_title, holding nine final
 * view references and the current TitleBarConfig. Every static inflate and bind method funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the binding that the
 * data binding library generated for that layout. The non-deprecated overloads fill in the default
 * binding component. The constructor only stores views that the generated code has already
 * located.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilara.im.base.R;

/**
 * Data binding for R.layout.base_layout_title. This class holds the view references and the factory methods;
 * a concrete subclass supplies setViewModel.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final AppCompatImageView titleIcon;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    @ReflectTarget
    public TitleBarConfig viewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable fields the binding can
     * register listeners for; the views arrive already found.
     */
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

    /**
     * Implementations decide how a new config is stored and applied to the views; getViewModel
     * only reads the field.
     */
    public abstract void setViewModel(@Nullable TitleBarConfig viewModel);

    @Nullable
    public TitleBarConfig getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit binding component; the others pass
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root is detached and has no
        // layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_title, null, false, component);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_layout_title, root, attachToRoot, component);
    }

    /**
     * view must be a root inflated from R.layout.base_layout_title, since the result is cast to
     * ToolbarBinding.
     */
    public static ToolbarBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which generated binding to build; the cast
        // throws ClassCastException if the binding found for view has another type.
        return (ToolbarBinding) ViewDataBinding.bind(component, view, R.layout.base_layout_title);
    }
}
