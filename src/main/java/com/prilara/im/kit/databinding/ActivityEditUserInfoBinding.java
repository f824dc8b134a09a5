/*
 * Maps the six views of the edit-user-info layout to fields. Once a UserViewModel is set, its
 * portrait and display name feed the avatar and the name input through LiveData observers. The
 * rebinding hooks do nothing, so every screen update comes from those observers. setVariable
 * requires a lifecycle owner to be set first; without one it binds nothing.
 */
package com.prilara.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;
import com.prilara.im.kit.viewmodel.UserViewModel;

import app.ui.BR;

/**
 * Data binding for layout/activity_edit_user_info (the data-binding compiler's output): the view model's
 * portrait in the avatar and its display name in the name input.
 */
public class ActivityEditUserInfoBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The constructor reads
     * slots 1 to 6, and slot 0 is not read into any field.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.changeAvatar, 4);
        sViewsWithIds.put(R.id.nameInput, 5);
        sViewsWithIds.put(R.id.clearName, 6);
    }

    @NonNull
    public final TextView back;
    @NonNull
    public final TextView save;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView changeAvatar;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView clearName;

    public ActivityEditUserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots so that the highest index used, 6, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityEditUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        back = (TextView) bindings[1];
        save = (TextView) bindings[2];
        avatar = (ImageView) bindings[3];
        changeAvatar = (TextView) bindings[4];
        nameInput = (EditText) bindings[5];
        clearName = (TextView) bindings[6];
        // Tags the root view with this binding, so the binding can be found again from that view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        LifecycleOwner owner = getLifecycleOwner();
        // Returns false for any other variable id, and also while no lifecycle owner is set,
        // because observe needs an owner. setLifecycleOwner must therefore be called before the
        // view model is set.
        if (variableId != BR.viewModel || owner == null) {
            return false;
        }
        // For BR.viewModel the value must be a non-null UserViewModel; the cast and the calls
        // below depend on that.
        UserViewModel viewModel = (UserViewModel) variable;
        viewModel.getPortrait().observe(owner, portrait ->
                Glide.with(avatar).load(portrait).placeholder(R.drawable.default_portrait).into(avatar));
        viewModel.getDisplayName().observe(owner, name -> {
            nameInput.setText(name);
            // Moves the cursor to the end after the name is filled in. For example, "Ann" puts the
            // selection at 3, so typing continues after the name.
            nameInput.setSelection(nameInput.length());
        });
        return true;
    }

    /**
     * Nothing is bound through data-binding expressions, so invalidating has no work to do.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * No observable fields are registered, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
