/*
 * Binds one language list row: a LinearLayout root, a TextView showing the view model's language
 * name, and an ImageView whose selected state follows the view model's enabled observable. Setters
 * and observable changes set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the object lock, then updates only the views whose bits were set. The
 * bits are 0x1 for an enabled change, 0x2 for the click handler, 0x4 for the view model and 0x8
 * for full invalidation. The root's click listener is a ClickCallbacks built with this object as
 * its listener, and onClick forwards each click to the click handler.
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

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ixviria.qxda.model.LanguageInfo;

public class LanguageItemBindingImpl extends LanguageItemBinding   implements ClickCallbacks.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView2;
    @Nullable
    public final View.OnClickListener mCallback;

    public LanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array indexed 0 to 2, which the
        // other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is passed to the superclass and is read back below as mboundView1.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    /**
     * With no click handler the click is dropped, while a null view model is still passed on.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        SecondaryViewModel clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // viewModel
        LanguageViewModel viewModel = mViewModel;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onClick(callbackArg_0, viewModel);
        }
    }

    @Override
        public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means that changes arriving during the
        // rest of this method set new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null ? viewModel.getEnabled() : null
        ObservableBoolean viewModelEnabled = null;
        // viewModel.languageInfo
        LanguageInfo viewModelLanguageInfo = null;
        // viewModel
        LanguageViewModel viewModel = mViewModel;
        // viewModel.enabled
        boolean viewModelEnabled1 = false;
        // viewModel.languageInfo != null ? viewModel.languageInfo.getName() : null
        String viewModelLanguageInfoName = null;



        // 0xd covers an enabled change, a new view model and full invalidation, which all need the
        // enabled value read again. The name path below needs only 0xc, because an enabled change
        // leaves the name as it was.
        if ((dirtyFlags & 0xdL) != 0) {


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.getEnabled()
                    viewModelEnabled = viewModel.getEnabled();
                }
            // Registers the current enabled observable as local field 0, so its later changes
            // arrive in onFieldChange with that id.
            updateRegistration(0, viewModelEnabled);


            // With no view model the image is set to not selected, because viewModelEnabled1 stays
            // false.
            if (viewModelEnabled != null) {
                // viewModel.enabled
                viewModelEnabled1 = viewModelEnabled.get();
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // viewModel.languageInfo
                        viewModelLanguageInfo = viewModel.getLanguageInfo();
                    }


                // A missing view model or missing languageInfo leaves the name null, and that null
                // is what the text adapter receives.
                if (viewModelLanguageInfo != null) {
                    // viewModel.languageInfo.getName()
                    viewModelLanguageInfoName = viewModelLanguageInfo.getName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Only full invalidation sets the listener. It is the same object for the whole life
            // of the binding, so setter changes never need to set it again.
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            boolean viewModelEnabled_1 = viewModelEnabled1;
            // For example, flags of 0x1 alone (enabled toggled) run this branch but not the text
            // branch below.
            ImageViewBindingAdapters.setSelected(this.mboundView2, viewModelEnabled_1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setText(this.mboundView1, viewModelLanguageInfoName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not accepted.
        boolean variableSet = true;
        if (TypeConstants.clickHandler == variableId) {
            setClickHandler((SecondaryViewModel) variable);
        }
        else if (TypeConstants.viewModel == variableId) {
            setViewModel((LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable SecondaryViewModel ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings never reads bit 0x2, because onClick reads mClickHandler at click
            // time; the rebind request is still sent.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TypeConstants.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TypeConstants.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // Changes to the enabled property, or to all properties, set 0x1. Other property ids on
        // the same observable are ignored.
        if (fieldId == TypeConstants._all || fieldId == TypeConstants.enabled) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x8, which on its
                // own passes every flag test in executeBindings.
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

}
