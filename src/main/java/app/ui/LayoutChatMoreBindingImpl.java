/*
 * Data-binding implementation for a layout of seven mapped views with no bound variables. The
 * static block maps six view ids to slots 1 to 6. mapBindings fills a seven-entry array using that
 * map, with slot 0 as the root, and the private constructor hands the typed slots to the parent
 * binding. dirtyFlags tracks pending work: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings simply clears it because nothing is bound, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class LayoutChatMoreBindingImpl extends LayoutChatMoreBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @NonNull
    public final LinearLayout root;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts as -1 so the binding reads as dirty until the constructor's invalidateAll sets it to
     * 1.
     */
    public long dirtyFlags = -1L;

    private LayoutChatMoreBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, ((LinearLayout)views[5]), ((ImageView)views[1]), ((TextView)views[6]), ((LinearLayout)views[3]), ((LinearLayout)views[4]), ((LinearLayout)views[2]));
        LinearLayout rootLayout = (LinearLayout)views[0];
        this.root = rootLayout;
        // Clears the root's own tag, and setRootTag then tags the outer view with this binding.
        rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public LayoutChatMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // includes is null, so no included layouts are resolved; only the ids in viewsWithIds,
        // plus the root, are collected.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        includes = includedLayouts;
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(com.prilara.im.base.R.id.icon_view, 1);
        ids.put(com.prilara.im.base.R.id.row_layout, 2);
        ids.put(com.prilara.im.base.R.id.option_layout, 3);
        ids.put(com.prilara.im.base.R.id.panel_layout, 4);
        ids.put(com.prilara.im.base.R.id.action_layout, 5);
        ids.put(com.prilara.im.base.R.id.label_view, 6);
    }
}
