/*
 * Binds a layout that has no variables or expressions. The constructor tags the root and requests
 * a single rebind; every override reports no pending work and accepts no variable, so
 * executeBindings has nothing to do.
 */
package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/data_binding_variable_id (the unique-adapter library's layout that only
 * declares its binding variables): one root view, no bound expressions.
 */
public class DataBindingVariableIdBinding extends ViewDataBinding {

    public DataBindingVariableIdBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 0 is the number of observed local fields, which is why onFieldChange never sees a
        // field.
        super(bindingComponent, root, 0);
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
}
