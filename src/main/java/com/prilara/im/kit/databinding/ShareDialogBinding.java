/*
 * Connects the share dialog layout to a ShareDialogViewModel: a horizontal list fed by the view
 * model's adapter, plus forward, save, delete, copy-URL, open-browser and refresh buttons. Setting
 * the viewModel variable marks the binding dirty and requests a rebind. executeBindings then
 * installs the adapter and a click listener on each button, and every listener calls into the view
 * model. Until a view model is set, the list has a layout manager but no adapter, and the buttons
 * have no listeners from this binding.
 */
package com.prilara.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.mm.share.ShareDialogViewModel;

import app.ui.BR;

/**
 * Data binding for layout/activity_share_dialog (the data-binding compiler's output): the view model's recent
 * conversations in a row, and its actions on the buttons.
 */
public class ShareDialogBinding extends ViewDataBinding {
    /**
     * Seven ids map to indices 1 through 7, so the array passed to mapBindings has 8 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_list, 1);
        sViewsWithIds.put(R.id.share_forward, 2);
        sViewsWithIds.put(R.id.share_save, 3);
        sViewsWithIds.put(R.id.share_delete, 4);
        sViewsWithIds.put(R.id.share_copy_url, 5);
        sViewsWithIds.put(R.id.share_open_browser, 6);
        sViewsWithIds.put(R.id.share_refresh, 7);
    }

    @NonNull
    public final RecyclerView shareList;
    @NonNull
    public final TextView forwardButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView copyUrlButton;
    @NonNull
    public final TextView browserButton;
    @NonNull
    public final TextView refreshButton;
    @Nullable
    private ShareDialogViewModel viewModel;
    /**
     * Set by invalidateAll and cleared when executeBindings starts. Both accesses are synchronized
     * on this binding.
     */
    private boolean dirty;

    public ShareDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        shareList = (RecyclerView) bindings[1];
        forwardButton = (TextView) bindings[2];
        saveButton = (TextView) bindings[3];
        deleteButton = (TextView) bindings[4];
        copyUrlButton = (TextView) bindings[5];
        browserButton = (TextView) bindings[6];
        refreshButton = (TextView) bindings[7];
        // Set once here rather than in executeBindings, so rebinding replaces only the adapter and
        // keeps the horizontal orientation.
        shareList.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only viewModel is accepted. Returning false tells the caller the id is not a variable of
        // this layout.
        if (variableId != BR.viewModel) {
            return false;
        }
        viewModel = (ShareDialogViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // The lambdas capture this local, so each listener keeps this pass's view model even if
        // setVariable swaps the field. The next pass then replaces every listener.
        ShareDialogViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Runs on every pass, so each rebind resets the list to whatever adapter the view model
        // currently returns.
        shareList.setAdapter(vm.getAdapter());
        // The tapped view's context is passed on, so the forward page opens from the context this
        // dialog's views belong to.
        forwardButton.setOnClickListener(v -> vm.openForwardPage(v.getContext()));
        // The actions are set by the screen after binding, so each is read when tapped.
        saveButton.setOnClickListener(v -> vm.getOnSaveClickEvent().invoke());
        deleteButton.setOnClickListener(v -> vm.getOnDeleteClickEvent().invoke());
        copyUrlButton.setOnClickListener(v -> vm.getOnCopyClickEvent().invoke());
        browserButton.setOnClickListener(v -> vm.getOnOpenDefaultBrowserClickEvent().invoke());
        refreshButton.setOnClickListener(v -> vm.getOnRefreshClickEvent().invoke());
    }
}
