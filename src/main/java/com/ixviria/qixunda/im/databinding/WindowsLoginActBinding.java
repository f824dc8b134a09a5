/*
 * Wraps the desktop-login layout so its toolbar and two text buttons, login and cancel login, are
 * typed fields looked up once at construction. The layout has no variables or observed fields.
 * setVariable always returns false, and rebinding is a no-op. Callers inflate or bind it, then
 * attach their own listeners to tvLogin and cancelLogin.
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
 * Data binding for layout/act_windows (the data-binding compiler's output): the toolbar, the login and cancel buttons.
 */
public class WindowsLoginActBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 3. The constructor reads them in the same order, so both places
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_login, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
    }

    @NonNull
    public final TextView cancelLogin;

    @NonNull
    public final Toolbar title;

    @NonNull
    public final TextView tvLogin;

    public WindowsLoginActBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the three views above plus slot 0, which this class does not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WindowsLoginActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the type its field declares. A layout whose view types differ would
        // throw ClassCastException here.
        this.cancelLogin = (TextView) bindings[1];
        this.title = (Toolbar) bindings[2];
        this.tvLogin = (TextView) bindings[3];
        setRootTag(root);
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
    public static WindowsLoginActBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowsLoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.act_windows, root, attachToRoot);
    }

    @NonNull
    public static WindowsLoginActBinding bind(@NonNull View view) {
        // Returns the binding already tagged on the root if there is one; otherwise it maps the
        // views of that layout.
        return DataBindingUtil.bind(view);
    }
}
