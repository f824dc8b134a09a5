/*
 * Data binding for a list screen with a LinearLayout root, an included layout bound through
 * ToggleSwitch and a RecyclerView, plus one GroupInfoManageViewModel variable. The constructor
 * maps the inflated tree into a three-slot array, passes slots 1 and 2 to the base class, keeps
 * slot 0 itself and then marks itself dirty. executeBindings only clears that mark, so the view
 * model is stored but no view is written from it.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.R;

public class ActChatLimitListBindingImpl extends ActChatLimitListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedView;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludedView = null;

        // Maps the two view ids to slots 1 and 2 of the three-slot bindings array, leaving slot 0
        // for the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includedLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;

    public ActChatLimitListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludedView, sViewsWithIds));
    }

    public ActChatLimitListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 may be null when that view is not in the tree, and then null is passed instead of
        // calling bind on it.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (bindings[1] != null) ? app.ui.ToggleSwitch.bind((View) bindings[1]) : null
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried once it has been resolved into slot 0.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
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
        // Only the DATA id is accepted and routed to setViewModel; any other id returns false, and
        // a value of the wrong type fails the cast.
        if (TypeConstants.DATA == variableId) {
            setViewModel((com.prilara.im.kit.group.GroupInfoManageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilara.im.kit.group.GroupInfoManageViewModel viewModel) {
        this.viewModel = viewModel;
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
