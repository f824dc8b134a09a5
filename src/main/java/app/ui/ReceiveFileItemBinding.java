/*
 * Binds one received-file row to a ReceiveFileViewModel through Android data binding. Four
 * observable values of the view model are registered in slots 0 to 3, and each change sets one bit
 * in mDirtyFlags. Replacing the view model or invalidating sets two further bits, then
 * requestRebind schedules executeBindings. That pass snapshots and clears the bits, reads only the
 * values whose bits are set, and updates visibility, icon, text and click listeners on the views
 * from ReceiveFileBinding. Two click listeners built in the constructor route through onClick to
 * the view model's download and openFile actions.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableInt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.prilara.im.kit.conversation.file.receive.ReceiveFileViewModel;

public class ReceiveFileItemBinding extends ReceiveFileBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView fileIconView;
    @NonNull
    public final LinearLayout itemLayout;
    @Nullable
    public final View.OnClickListener cancelClickListener;
    @Nullable
    public final View.OnClickListener openClickListener;
    /**
     * Pending-change bits: 1 state, 2 icon resource, 4 file name, 8 progress text, 16 view model
     * replaced, 32 full invalidation; always read and written under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps messageView's id to slot 9 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageView, 9);
    }

    public ReceiveFileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 10-element array, indexed as the private
        // constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Shared click target: sourceId 1 calls download and 2 calls openFile, both with the root
     * view's Context; a null view model or any other id does nothing.
     */
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1 -> {
                ReceiveFileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.download(getRoot().getContext());
                }
            }
            case 2 -> {
                ReceiveFileViewModel viewModel_1 = this.viewModel;
                if (viewModel_1 != null) {
                    viewModel_1.openFile(getRoot().getContext());
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int viewModelIconRes = 0;
        String viewModelProgressText = null;
        boolean viewModelStateEquals3 = false;
        int viewModelStateEquals1 = 0;
        boolean viewModelStateEquals = false;
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets new
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReceiveFileViewModel viewModel = this.viewModel;
        boolean viewModelStateCompareToInt = false;
        Function0<Unit> viewModelBackEvent = null;
        Function0<Unit> viewModelMoreEvent = null;
        String viewModelFileNameValue = null;
        ObservableInt viewModelState;
        StateLiveData<String> viewModelFileStatus;
        // With no bits set the view model is not read; every later mask check also fails, so no
        // view is touched.
        if ((0x3fL & dirtyFlags) == 0) {
            viewModelFileNameValue = null;
        } else {
            if ((dirtyFlags & 0x31L) != 0L) {
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                } else {
                    viewModelState = null;
                }

                // Re-registering slot 0 on the current ObservableInt keeps onChangeState firing
                // after the view model is swapped; passing null drops the old subscription.
                updateRegistration(0, viewModelState);

                // A null view model reads as state 0, which hides every state-driven view below.
                // For example, state 1 shows fileIconView and messageView, 2 shows timeView, and 3
                // shows titleView.
                viewModelStateEquals1 = viewModelState != null ? viewModelState.get() : 0;
                viewModelStateEquals3 = viewModelStateEquals1 == 2;
                viewModelStateCompareToInt = viewModelStateEquals1 == 3;
                viewModelStateEquals = viewModelStateEquals1 == 1;
            }

            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableInt viewModelIconRes_1;
                if (viewModel != null) {
                    viewModelIconRes_1 = viewModel.getIconRes();
                } else {
                    viewModelIconRes_1 = null;
                }

                updateRegistration(1, viewModelIconRes_1);

                // A resource id of 0 stands for no icon and is checked before setImageResource.
                viewModelIconRes = viewModelIconRes_1 != null ? viewModelIconRes_1.get() : 0;
            }

            // The events are plain getters with no registration, so they are reread only when the
            // view model changes or on full invalidation.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                viewModelBackEvent = viewModel.getBackEvent();
                viewModelMoreEvent = viewModel.getMoreEvent();
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                StateLiveData<String> viewModelFileName;
                if (viewModel != null) {
                    viewModelFileName = viewModel.getFileName();
                } else {
                    viewModelFileName = null;
                }

                updateLiveDataRegistration(2, viewModelFileName);

                viewModelFileNameValue = viewModelFileName != null ? viewModelFileName.getValue() : null;
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                if (viewModel != null) {
                    viewModelFileStatus = viewModel.getProgressText();
                } else {
                    viewModelFileStatus = null;
                }

                updateLiveDataRegistration(3, viewModelFileStatus);

                // A null view model or value still reaches getString as a null format argument, so
                // messageView gets the formatted resource rather than empty text.
                viewModelProgressText = viewModelFileStatus != null ? viewModelFileStatus.getValue() : null;

                viewModelProgressText = messageView.getResources().getString(R.string.res2131952004, viewModelProgressText);
            }
        }

        if ((0x31L & dirtyFlags) != 0L) {
            // GONE takes each view out of the layout when the state does not match its value.
            this.titleView.setVisibility(viewModelStateCompareToInt ? View.VISIBLE : View.GONE);
            this.fileIconView.setVisibility(viewModelStateEquals ? View.VISIBLE : View.GONE);
            this.timeView.setVisibility(viewModelStateEquals3 ? View.VISIBLE : View.GONE);
            this.messageView.setVisibility(viewModelStateEquals ? View.VISIBLE : View.GONE);
        }

        if ((0x20L & dirtyFlags) != 0L) {
            // These listeners are final fields, so they are attached only on full invalidation
            // (bit 32), first triggered from the constructor.
            this.titleView.setOnClickListener(this.openClickListener);
            this.timeView.setOnClickListener(this.cancelClickListener);
        }

        if ((dirtyFlags & 0x32L) != 0L) {
            // setImageResource is skipped for 0, and INVISIBLE rather than GONE keeps the icon's
            // space reserved.
            if (viewModelIconRes != 0) {
                this.iconView.setImageResource(viewModelIconRes);
            }
            this.iconView.setVisibility(viewModelIconRes != 0 ? View.VISIBLE : View.INVISIBLE);
        }

        if ((0x34L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.sizeView, viewModelFileNameValue);
        }

        if ((0x30L & dirtyFlags) != 0L) {
            Function0<Unit> back = viewModelBackEvent;
            Function0<Unit> more = viewModelMoreEvent;
            // Each Function0 is wrapped in a listener; a null event clears the view's listener.
            this.statusIcon.setOnClickListener(back == null ? null : v -> back.invoke());
            this.actionIcon.setOnClickListener(more == null ? null : v -> more.invoke());
        }

        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, viewModelProgressText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel variable id, telling the caller that any other id
        // was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((ReceiveFileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeFileStatus(StateLiveData<String> liveData2, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty; other field ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeState(ObservableInt observableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the view model's icon resource, so this sets bit 2, which executeBindings reads
     * as the icon.
     */
    public final boolean onChangeProgress(ObservableInt observableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFileName(StateLiveData<String> liveData2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReceiveFileViewModel viewModel) {
        // The field is assigned before marking dirty so the pass requested below reads the new
        // view model; bit 16 refreshes every group in executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls in executeBindings; an unknown slot reports no
        // change.
        return switch (localFieldId) {
            case 0 -> this.onChangeState((ObservableInt) object, fieldId);
            case 1 -> this.onChangeProgress((ObservableInt) object, fieldId);
            case 2 -> this.onChangeFileName((StateLiveData<String>) object, fieldId);
            case 3 -> this.onChangeFileStatus((StateLiveData<String>) object, fieldId);
            default -> false;
        };
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 32 lies in every mask that executeBindings checks, so
            // other bits would add nothing.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    private ReceiveFileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, that executeBindings registers.
        super(bindingComponent, root, 4, (TextView) bindings[7], (ImageView) bindings[3], (TextView) bindings[4],
                (ImageView) bindings[1], (ImageView) bindings[2], (AppCompatTextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[5]);
        // Marks everything dirty; invalidateAll below then replaces this with bit 32, which still
        // covers every group.
        mDirtyFlags = -1L;
        super.titleView.setTag(null);
        super.iconView.setTag(null);
        super.sizeView.setTag(null);
        super.statusIcon.setTag(null);
        super.actionIcon.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.fileIconView = (ImageView) bindings[6];
        this.fileIconView.setTag(null);
        super.timeView.setTag(null);
        super.messageView.setTag(null);
        setRootTag(root);
        // Each listener forwards a fixed sourceId to onClick: cancelClickListener sends 2
        // (openFile) and openClickListener sends 1 (download).
        this.cancelClickListener = v -> onClick(2, v);
        this.openClickListener = v -> onClick(1, v);
        // Schedules the first pass, which also attaches the two click listeners.
        invalidateAll();
    }
}
