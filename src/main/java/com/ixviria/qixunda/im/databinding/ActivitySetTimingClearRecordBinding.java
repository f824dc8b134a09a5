/*
 * Wraps the timed-clearing record layout so its clear-time text and record container are typed
 * fields, found once when the binding is built. The layout has no variables and no observed
 * fields. Rebinding therefore changes nothing, and setVariable refuses every id. Callers get an
 * instance from inflate or bind and then work on the two views directly.
 */
package com.ixviria.qixunda.im.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixviria.qixunda.im.R;

/**
 * Data binding for layout/activity_set_timing_clear_record (the data-binding compiler's output).
 */
public class ActivitySetTimingClearRecordBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array that mapBindings fills. The constructor reads
        // slots 1 and 2 back, so an index changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_time_view, 1);
        sViewsWithIds.put(R.id.record_container, 2);
    }

    @NonNull
    public final TextView clearTimeView;

    @NonNull
    public final LinearLayout recordContainer;

    public ActivitySetTimingClearRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, of which the constructor reads only 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySetTimingClearRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange never has a field to react to.
        super(bindingComponent, root, 0);
        this.clearTimeView = (TextView) bindings[1];
        this.recordContainer = (LinearLayout) bindings[2];
        // Tags the root with this binding, so a later bind of the same view returns this object
        // instead of mapping the views again.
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
    public static ActivitySetTimingClearRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false means the root's layout params come from no
        // parent, and the caller attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetTimingClearRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_set_timing_clear_record, root, attachToRoot);
    }

    @NonNull
    public static ActivitySetTimingClearRecordBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
