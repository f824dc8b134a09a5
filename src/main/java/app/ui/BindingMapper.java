/*
 * Defines the contract for a data-binding mapper: it turns a layout id plus one or more root views
 * into a ViewDataBinding, and converts between layout ids and their tag or name strings.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class BindingMapper {
    public abstract ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding createBindingFromViews(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract String getLayoutName(int layoutId);

    public abstract int getLayoutId(String tag);

    /**
     * By default the mapper has no dependencies and returns the immutable empty list. Subclasses
     * that delegate to other mappers override this method to list them.
     */
    @NonNull
    public List<BindingMapper> getDependencies() {
        return Collections.emptyList();
    }
}
