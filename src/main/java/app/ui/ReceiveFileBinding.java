/*
 * Abstract data-binding base for the receive_file layout. It holds eight views (title, icon, size,
 * status and action icons, name, time and message) and a ReceiveFileViewModel. The inflate
 * overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind with receive_file, and both use DataBindingUtil's binding component by
 * default. setViewModel is left to a concrete subclass.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.prilara.im.kit.conversation.file.receive.ReceiveFileViewModel;

/**
 * The view fields are final and are set once by the constructor from views in the inflated layout.
 */
public abstract class ReceiveFileBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView sizeView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView actionIcon;

    /**
     * Typed as AppCompatTextView, while the other text fields are plain TextView.
     */
    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView messageView;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    @ReflectTarget
    public ReceiveFileViewModel viewModel;

    /**
     * Views arrive in the order the concrete subclass passes them. _localFieldCount is the number
     * of observable fields that subclass tracks.
     */
    public ReceiveFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                TextView titleView, ImageView iconView, TextView sizeView,
                ImageView statusIcon, ImageView actionIcon, AppCompatTextView nameView,
                TextView timeView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.sizeView = sizeView;
        this.statusIcon = statusIcon;
        this.actionIcon = actionIcon;
        this.nameView = nameView;
        this.timeView = timeView;
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable ReceiveFileViewModel viewModel);

    @Nullable
    public ReceiveFileViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ReceiveFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches to root only when attachToRoot is true.
        return ViewDataBinding.<ReceiveFileBinding>inflateInternal(inflater, R.layout.receive_file, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Uses no parent, so the view stays detached.
        return ViewDataBinding.<ReceiveFileBinding>inflateInternal(inflater, R.layout.receive_file, null, false, bindingComponent);
    }

    public static ReceiveFileBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiveFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires view to be the root of receive_file.
        return (ReceiveFileBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.receive_file);
    }
}
