/*
 * Concrete binding that shows or hides the emptyView of SearchEmptyBinding based on a
 * BaseStatusModel. setState and invalidateAll mark dirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the object lock. When any flag is set, it
 * passes true to VisibilityAdapters.setVisible only if the state's net status is
 * BASE_SHOW_SEARCH_DATA_EMPTY; a null state or any other status passes false.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ToolbarBindingImpl extends SearchEmptyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    // 0x1: a new state was set, 0x2: everything was invalidated
    public long dirtyFlags = -1L;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills a one-element array from the view tags, and its only entry becomes
        // emptyView; the 0 tells the superclass that no observable fields are tracked.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.emptyView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any 0x1 bit; executeBindings treats both bits
            // the same, so no update is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public void setState(@Nullable BaseStatusModel state) {
        this.state = state;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(IndexConstants.state);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (IndexConstants.state == variableId) {
            setState((BaseStatusModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setState that arrives during a bind
            // sets fresh bits and causes another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean stateNetStatusViewVisibleShowSearchDataEmpty = false;
        BaseStatusModel state = this.state;
        ShowState stateNetStatusValue = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {

                if (state != null) {
                    stateNetStatusValue = state.getNetStatusValue();
                }

                stateNetStatusViewVisibleShowSearchDataEmpty = stateNetStatusValue == ShowState.BASE_SHOW_SEARCH_DATA_EMPTY;
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            VisibilityAdapters.setVisible(this.emptyView, stateNetStatusViewVisibleShowSearchDataEmpty);
        }
    }
}
