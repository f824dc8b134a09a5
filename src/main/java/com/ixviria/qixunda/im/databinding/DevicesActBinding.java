/*
 * Wraps the devices layout so its toolbar and devices text are typed fields, resolved once by id
 * in the constructor. No variables or observed fields exist, so the scheduled rebind runs an empty
 * executeBindings. Screens obtain it through inflate or bind and set text and listeners on the
 * views themselves.
 */
package com.ixviria.qixunda.im.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixviria.qixunda.im.R;

/**
 * Data binding for layout/act_devices (the data-binding compiler's output): the toolbar and the devices row.
 */
public class DevicesActBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 and 2. The private constructor casts those slots to TextView and
        // Toolbar, so the view types in the layout must match.
        sViewsWithIds.put(R.id.devices, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    @NonNull
    public final TextView devices;

    @NonNull
    public final Toolbar title;

    public DevicesActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are allocated. Slot 0 is not read by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DevicesActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.devices = (TextView) bindings[1];
        this.title = (Toolbar) bindings[2];
        setRootTag(root);
        // Requests a rebind, which lands in the empty executeBindings, so the views keep what the
        // layout set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static DevicesActBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached and with no parent: the caller adds the root wherever it needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicesActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.act_devices, root, attachToRoot);
    }

    @NonNull
    public static DevicesActBinding bind(@NonNull View view) {
        // The view must be the root of this layout. A root already tagged by the constructor hands
        // back its existing binding.
        return DataBindingUtil.bind(view);
    }
}
