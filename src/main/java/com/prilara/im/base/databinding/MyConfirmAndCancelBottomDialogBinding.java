package com.prilara.im.base.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prilara.im.base.R;

/**
 * Data binding for layout/my_confirm_and_cancel_bottom_dialog (the data-binding compiler's output): the bottom sheet of the confirm/cancel and more-actions dialogs.
 */
public class MyConfirmAndCancelBottomDialogBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.iv_preview, 2);
        sViewsWithIds.put(R.id.tv_action0, 3);
        sViewsWithIds.put(R.id.tv_action1, 4);
        sViewsWithIds.put(R.id.tv_action2, 5);
        sViewsWithIds.put(R.id.tv_action6, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
        sViewsWithIds.put(R.id.tv_delete2, 10);
        sViewsWithIds.put(R.id.tv_move, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
    }

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final TextView tvAction0;

    @NonNull
    public final TextView tvAction1;

    @NonNull
    public final TextView tvAction2;

    @NonNull
    public final TextView tvAction6;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDelete2;

    @NonNull
    public final TextView tvMove;

    @NonNull
    public final TextView tvTitle;

    public MyConfirmAndCancelBottomDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MyConfirmAndCancelBottomDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnClose = (TextView) bindings[1];
        this.ivPreview = (ImageView) bindings[2];
        this.tvAction0 = (TextView) bindings[3];
        this.tvAction1 = (TextView) bindings[4];
        this.tvAction2 = (TextView) bindings[5];
        this.tvAction6 = (TextView) bindings[6];
        this.tvCancel = (TextView) bindings[7];
        this.tvConfirm = (TextView) bindings[8];
        this.tvDelete = (TextView) bindings[9];
        this.tvDelete2 = (TextView) bindings[10];
        this.tvMove = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[12];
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
