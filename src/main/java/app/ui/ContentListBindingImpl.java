/*
 * Concrete binding for act_basic_list that resolves a LinearLayout root, an optional included
 * layout and a RecyclerView from a three-slot array, and stores one ContentViewModel variable. The
 * base constructor receives only the RecyclerView, so this class keeps the included layout in its
 * own field. Setting the variable only stores it; executeBindings resets the dirty flag without
 * touching any view.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.R;

public class ContentListBindingImpl extends ContentListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedView;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludedView = null;

        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is looked up by id, into slot 2 of the three slots.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @Nullable
    public final app.ui.ToggleSwitch includedLayout;

    public ContentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludedView, sViewsWithIds));
    }

    public ContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // A null slot 1 leaves includedLayout null rather than calling bind on a missing view.
        this.includedLayout = (bindings[1] != null) ? app.ui.ToggleSwitch.bind((View) bindings[1]) : null;
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    // dirty flag
    public long mDirtyFlags = -1;


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the DATA id is handled and routed to setData; any other id is reported back as
        // false, and a value of another type fails the cast.
        if (TypeConstants.DATA == variableId) {
            setData((app.ui.ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable app.ui.ContentViewModel data) {
        this.data = data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
