/*
 * Binds one row of a language list. The view model's checked ObservableBoolean shows or hides the
 * check icon, the name of its language info fills titleText, and a tap on the container passes the
 * view and view model to the listener. Setters set dirty bits and request a rebind.
 * executeBindings takes and clears the bits, registers the current checked observable as local
 * field 0, and updates only the views whose bits are set. A later change to that observable
 * reaches onFieldChange, which sets bit 0x1 so the next pass refreshes the icon.
 */
package com.ixviria.qixunda.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilara.im.base.listener.ClickListener;
import com.ixviria.qixunda.im.BR;
import com.ixviria.qxda.model.LanguageInfo;

import bindingadapter.ViewAdapters;
import language.LanguageViewModel;

public class LanguageItemBindingImpl extends BaseBinding implements
        com.ixviria.qixunda.im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView checkIcon;
    @Nullable
    private final View.OnClickListener mCallback5;

    public LanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three mapped slots are the container at 0, titleText at 1 and checkIcon at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field: slot 0 holds the checked observable.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixviria.qixunda.im.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        LanguageViewModel viewModel = this.viewModel;
        // viewModel.getChecked()
        ObservableBoolean viewModelChecked = null;
        // viewModel.getChecked().get()
        boolean viewModelCheckedGet = false;
        // viewModel.getLanguageInfo()
        LanguageInfo viewModelLanguageInfo = null;
        // viewModel.getLanguageInfo().getName()
        String viewModelLanguageInfoName = null;

        // 0xd combines checked (0x1), viewModel (0x4) and all (0x8). If only checked toggled, the
        // flags are 0x1; the icon refreshes, and the title is skipped because 0x1 & 0xc is zero.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelChecked = viewModel.getChecked();
            }
            // The observable is registered before it is read, so a new view model's observable is
            // watched from now on and the previous one is released. A null here unregisters slot
            // 0.
            updateRegistration(0, viewModelChecked);

            if (viewModelChecked != null) {
                // A null view model or observable leaves false, and that false is what setVisible
                // receives.
                viewModelCheckedGet = viewModelChecked.get();
            }

            // Nesting loses nothing here, because the 0xc bits are a subset of 0xd.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelLanguageInfo = viewModel.getLanguageInfo();
                }
                if (viewModelLanguageInfo != null) {
                    // A missing language info leaves the name null, and that null is still passed
                    // to setText.
                    viewModelLanguageInfoName = viewModelLanguageInfo.getName();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewAdapters.setVisible(this.checkIcon, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on full invalidation, because handleClick reads the
            // listener and view model fields at tap time.
            this.container.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelLanguageInfoName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setListener((ClickListener) variable);
        }
        else if (BR.item == variableId) {
            setViewModel((LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeChecked((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeChecked(ObservableBoolean CheckedObservableBoolean1, int fieldId) {
        // ObservableBoolean.set notifies with BR._all; returning true makes the framework schedule
        // a rebind, and other field ids return false without one.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable ClickListener Listener) {
        // Bit 0x2 is never tested in executeBindings, because the new listener takes effect
        // through the field that handleClick reads.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LanguageViewModel ViewModel) {
        // The new view model's checked observable is registered only by the next executeBindings,
        // through updateRegistration.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // viewModel
        LanguageViewModel viewModel = this.viewModel;
        // listener
        ClickListener listener = this.listener;

        // With no listener the tap is ignored, and a null view model is still passed through.
        if (listener != null) {
            listener.onItemClick(callbackArg_0, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
