/*
 * Data-binding class for a selectable row: a title TextView, a toggle ImageView and a clickable
 * LinearLayout root. Setting the listener or view model, or a change in the view model's
 * observable selected state, records a bit in dirtyFlags and asks for a rebind. executeBindings
 * later reads and clears those bits and updates only the views that depend on them. Clicks on the
 * root go through one generated callback to _internalCallbackOnClick, which forwards the view and
 * the current view model to the listener. Changes to dirtyFlags are made inside synchronized
 * blocks on this binding.
 */
package com.ixviria.qixunda.im.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prilara.im.base.listener.ItemClickListener;
import com.ixviria.qixunda.im.BR;
import com.ixviria.qixunda.im.generated.callback.OnClickListener;
import com.ixviria.qxda.model.LanguageInfo;

import viewmodel.ToggleViewModel;

public class ToggleItemBinding extends BaseToggleItemBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is located by id alone. mapBindings finds all three views through their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootContainer;
    /**
     * Driven only through setSelected in executeBindings.
     */
    @NonNull
    private final ImageView toggleIcon;
    /**
     * Created once in the constructor with source id 1 and attached to the root on the
     * full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flags: 0x1 viewModel.selectedState, 0x2 listener, 0x4 viewModel, 0x8 all
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The 3 tells mapBindings how many views to collect. The array it returns holds the root at
     * index 0, the title at 1 and the toggle icon at 2.
     */
    public ToggleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
             mapBindings(
                 bindingComponent,
                 root,
                 3,
                 sIncludes,
                 sViewsWithIds));
    }

    private ToggleItemBinding(DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // Passes one observed-field slot, which is local id 0 as used by updateRegistration and
        // onFieldChange below.
        super(bindingComponent, root, 1,
             (TextView) bindings[1]);
        this.rootContainer = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, so that later code
        // can use the tags freely.
        this.rootContainer.setTag(null);
        this.toggleIcon = (ImageView) bindings[2];
        this.toggleIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x8 is part of every mask tested in
                // executeBindings, so the next pass refreshes every view and reattaches the click
                // listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags. Any setter or
            // selected-state change makes it true again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        if (BR.listener == variableId) {
            setListener((ItemClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new listener changes no view. The
            // click handler reads this.listener when the click happens instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToggleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xc masks, so a new view model refreshes both the
            // selection state and the title.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field: the selected-state ObservableBoolean passed to
            // updateRegistration.
            case 0 :
                return onChangeSelectedState(((ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedState(ObservableBoolean SelectedState, int fieldId) {
        // Only a BR.selected notification sets 0x1. Any other property id returns false, which
        // records nothing and triggers no rebind.
        if (fieldId == BR.selected) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.prilara.im.base.listener.ItemClickListener listener = this.listener;
        // viewModel
        ToggleViewModel viewModel = this.viewModel;
        // listener != null
        boolean javaLangObjectsListenerJavaLangObjectViewModelListenerNull = false;

        // listener != null
        javaLangObjectsListenerJavaLangObjectViewModelListenerNull = (listener) != (null);
        // listener.onItemClick(callbackArg_0, viewModel)
        if (javaLangObjectsListenerJavaLangObjectViewModelListenerNull) {

            // Reads listener and viewModel into locals once, so one click passes a matching pair
            // even if another thread changes them. With no listener the click does nothing, and a
            // null view model is passed as is.
            listener.onItemClick(callbackArg_0, viewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLanguageInfoName = null;
        ToggleViewModel viewModel = this.viewModel;
        boolean viewModelSelectedStateBooleanTrueBooleanFalse = false;
        // viewModel.getLanguageInfo()
        LanguageInfo viewModelLanguageInfo = null;
        androidx.databinding.ObservableBoolean viewModelSelectedState = null;

        // 0xd covers selected state, view model and full refresh. For example, when only the
        // selected state flips, dirtyFlags is 0x1: this block runs, the 0xc blocks are skipped and
        // the title is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedState
                viewModelSelectedState = viewModel.getSelectedState();
            }
            // Runs even with a null value. That drops the observer on an earlier view model's
            // selected state, so its changes stop reaching this row.
            updateRegistration(0, viewModelSelectedState);


            if (viewModelSelectedState != null) {
                // read viewModel.selectedState.get()
                viewModelSelectedStateBooleanTrueBooleanFalse = viewModelSelectedState.get();
            }
        }
        // 0xc is view model plus full refresh, so the title is read only when a new view model
        // arrives or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.getLanguageInfo()
                viewModelLanguageInfo = viewModel.getLanguageInfo();
            }


            if (viewModelLanguageInfo != null) {
                // read viewModel.getLanguageInfo().getName()
                viewModelLanguageInfoName = viewModelLanguageInfo.getName();
            }
        }
        // Only a full invalidation attaches the click callback. The listener object can change
        // without reattaching because the callback reads it at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootContainer.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null view model or selected state, the icon gets false, so the row shows as
            // unselected.
            bindingadapter.BindingAdapters.setSelected(this.toggleIcon, viewModelSelectedStateBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model or language info leaves viewModelLanguageInfoName null, and that
            // null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLanguageInfoName);
        }
    }
}
