/*
 * Binds the theme-selection layout to the four LinearLayout rows held by ListContainerBinding, and
 * accepts one variable, the view model. setVariable routes that id to setViewModel. setViewModel
 * only stores the value, and executeBindings is empty, so nothing on screen changes when it is
 * set.
 */
package com.ixviria.qixunda.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.ui.BR;
import app.ui.ContentViewModel;
import app.ui.ListContainerBinding;
import com.ixviria.qixunda.im.R;

/**
 * Data binding for layout/act_select_theme (the data-binding compiler's output): the four rows of
 * ListContainerBinding and its viewModel variable.
 */
public class SelectThemeBinding extends ListContainerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_a, 1);
        sViewsWithIds.put(R.id.container_b, 2);
        sViewsWithIds.put(R.id.container_c, 3);
        sViewsWithIds.put(R.id.container_d, 4);
    }

    public SelectThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SelectThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four rows go to the parent's constructor in slot order 1 to 4, matching container_a
        // to container_d above.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        // Only the field is written. No rebind is requested, and no view reads it here.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        // Any other object than a ContentViewModel fails this cast. For example,
        // setVariable(BR.viewModel, null) stores null and returns true, while any other id returns
        // false and leaves viewModel untouched.
        setViewModel((ContentViewModel) variable);
        return true;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
