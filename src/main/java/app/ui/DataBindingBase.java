/*
 * Binding type for the data_binding_base layout that holds a main and a secondary view model. Its
 * static bind and inflate overloads all end in one ViewDataBinding call that finds or creates the
 * views for that layout and casts the result to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead. Subclasses supply the two setters, while the
 * getters here only read the public fields.
 */
package app.ui;

import com.prilara.im.base.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {
    // variables
    @ReflectTarget
    public MainViewModel mainModel;
    @ReflectTarget
    public SecondaryViewModel secondaryModel;

    /**
     * Abstract, so how the model is stored and whether the layout is refreshed is up to the
     * subclass; both getters only read the fields.
     */
    public abstract void setSecondaryModel(@Nullable SecondaryViewModel secondaryModel);

    public abstract void setMainModel(@Nullable MainViewModel mainModel);

    @Nullable
    public SecondaryViewModel getSecondaryModel() {
        return secondaryModel;
    }

    @Nullable
    public MainViewModel getMainModel() {
        return mainModel;
    }

    public DataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static DataBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DataBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (DataBindingBase) ViewDataBinding.bind(component, view, R.layout.data_binding_base);
    }

    @Deprecated
    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return (DataBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.data_binding_base, null, false, component);
    }

    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (DataBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.data_binding_base,
                parent, attachToParent, component);
    }
}
