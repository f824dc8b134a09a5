/*
 * Holds typed references to the back and confirm text views and the avatar grid of
 * activity_select_normal_avatar, built on ViewDataBinding. The layout has no binding variables, so
 * setVariable rejects every id, no fields are observed, and executeBindings applies nothing. What
 * callers use are the three view fields and the inflate and bind entry points, which go through
 * DataBindingUtil.
 */
package com.prilara.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prilara.im.kit.R;

/**
 * Data binding for layout/activity_select_normal_avatar (the data-binding compiler's output).
 */
public class ActivitySelectNormalAvatarBinding extends ViewDataBinding {

    /**
     * Maps each view id to its index in the array that mapBindings fills. The three views take
     * indices 1 to 3 and index 0 is not read here, which is why the array size below is 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.avatar_container, 3);
    }

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final GridLayout avatarContainer;

    public ActivitySelectNormalAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and stores each view whose id appears in sViewsWithIds at its
        // mapped index. The private constructor then casts those entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySelectNormalAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields this binding watches. With none,
        // onFieldChange is never given anything to react to and simply returns false.
        super(bindingComponent, root, 0);
        this.back = (TextView) bindings[1];
        this.confirm = (TextView) bindings[2];
        this.avatarContainer = (GridLayout) bindings[3];
        // Stores this binding as a tag on root, so DataBindingUtil.bind on the same view finds
        // this instance instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has nothing to apply.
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
    public static ActivitySelectNormalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectNormalAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Unlike the view-binding classes, attachToRoot is passed straight through, and
        // DataBindingUtil performs the attach itself when it is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_select_normal_avatar, root, attachToRoot);
    }

    @NonNull
    public static ActivitySelectNormalAvatarBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
