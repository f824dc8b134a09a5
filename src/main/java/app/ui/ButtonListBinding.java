/*
 * Holds the views of the activity_demo layout together with a DemoViewModel reference. The static
 * factories inflate or bind that layout through ViewDataBinding and supply DataBindingUtil's
 * default binding component when none is passed. setViewModel is left to a concrete subclass.
 */
package app.ui;

import com.prilara.im.base.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for the activity_demo layout, with its buttons, close icon and item list.
 */
public abstract class ButtonListBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Null until a subclass's setViewModel stores a model. getViewModel returns it as it is.
     */
    @ReflectTarget
    public DemoViewModel viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the concrete subclass will
     * register.
     */
    public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                Button cancelButton, Button confirmButton, ImageView closeIcon,
                RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.itemList = itemList;
    }

    public abstract void setViewModel(@Nullable DemoViewModel viewModel);

    @Nullable
    public DemoViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_demo under root. The view is attached only when attachToRoot is true.
        return ViewDataBinding.<ButtonListBinding>inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller has to add the returned root view
        // to a parent itself.
        return ViewDataBinding.<ButtonListBinding>inflateInternal(inflater, R.layout.activity_demo, null, false, bindingComponent);
    }

    public static ButtonListBinding bind(@NonNull View view) {
        // The view has to be the activity_demo root, as in the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of activity_demo, because the result is cast to this binding
        // type.
        return (ButtonListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_demo);
    }
}
