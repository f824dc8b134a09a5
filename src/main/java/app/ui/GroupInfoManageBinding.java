/*
 * Abstract data-binding class for the item_group_info_manage layout. It holds the layout's edit
 * text, image view and toggle switch together with a bindable view model, and a concrete subclass
 * supplies setViewModel. The static bind and inflate factories all go through ViewDataBinding, and
 * they use the default component from DataBindingUtil when the caller gives none.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilara.im.kit.group.GroupInfoManageViewModel;

public abstract class GroupInfoManageBinding extends ViewDataBinding {

    @Bindable
    public GroupInfoManageViewModel viewModel;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ToggleSwitch toggleSwitch;

    /**
     * The three views are final, so they stay fixed for the life of the binding; the first three
     * arguments go unchanged to the ViewDataBinding constructor.
     */
    public GroupInfoManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText editText, ImageView imageView, ToggleSwitch toggleSwitch) {
        super(_bindingComponent, _root, _localFieldCount);

        this.editText = editText;
        this.imageView = imageView;
        this.toggleSwitch = toggleSwitch;
    }

    public abstract void setViewModel(@Nullable GroupInfoManageViewModel viewModel);

    @Nullable
    public GroupInfoManageViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Binds a view that already exists, using the default component set through DataBindingUtil.
     */
    public static GroupInfoManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupInfoManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from item_group_info_manage or
        // the cast fails.
        return (GroupInfoManageBinding) ViewDataBinding.bind(component, view, com.prilara.im.kit.R.layout.item_group_info_manage);
    }

    @NonNull
    public static GroupInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupInfoManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroupInfoManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the new view is attached nowhere and the
        // caller must place the binding's root itself.
        return (GroupInfoManageBinding) ViewDataBinding.inflateInternal(inflater, com.prilara.im.kit.R.layout.item_group_info_manage, null, false, component);
    }

    @Deprecated
    @NonNull
    public static GroupInfoManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The three-argument inflate overload delegates here with the default component.
        return (GroupInfoManageBinding) ViewDataBinding.inflateInternal(inflater, com.prilara.im.kit.R.layout.item_group_info_manage, root, attachToRoot, component);
    }
}
