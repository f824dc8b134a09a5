/*
 * Finds the dialog's three text views once, when the binding is made, and holds them as final
 * fields. The layout declares no variables, so setVariable rejects every id, hasPendingBindings is
 * always false and executeBindings does nothing. Instances come from inflate or bind, which go
 * through DataBindingUtil with this layout.
 */
package com.prilara.im.base.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prilara.im.base.R;

/**
 * Data binding for layout/my_confirm_and_cancel_bottom_dialog (the data-binding compiler's output): title, confirm and cancel of the bottom confirm dialog.
 */
public class MyConfirmAndCancelBottomDialogBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 has no id
        // listed here, so the three views take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    public MyConfirmAndCancelBottomDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array's length, slots 0 to 3, which matches the highest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MyConfirmAndCancelBottomDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvCancel = (TextView) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        // Tags the root with this binding, so a later DataBindingUtil.bind on the same root
        // returns this instance rather than a new one.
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
        // With no layout variables, false tells the caller the id was not taken, and that includes
        // a view model id.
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
    public static MyConfirmAndCancelBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyConfirmAndCancelBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.my_confirm_and_cancel_bottom_dialog, root, attachToRoot);
    }

    @NonNull
    public static MyConfirmAndCancelBottomDialogBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
