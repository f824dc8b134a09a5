/*
 * Abstract data binding for the profile_edit layout, holding a LinearLayout, an EditText, an
 * ImageView and a ShapeableImageView plus one ProfileEditViewModel variable. A subclass must
 * implement setViewModel and pass the four views it found to the constructor. The static factories
 * either inflate profile_edit through ViewDataBinding.inflateInternal or bind a view that already
 * came from that layout. Overloads without a component forward to the ones that take
 * DataBindingUtil's default component.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.prilara.im.kit.R;

public abstract class ProfileEditBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    // variables

    @ReflectTarget
    public app.ui.ProfileEditViewModel viewModel;

    // methods

    public abstract void setViewModel(@Nullable app.ui.ProfileEditViewModel ViewModel);

    @Nullable
    public app.ui.ProfileEditViewModel getViewModel() {
        // Null until setViewModel stores a value.
        return viewModel;
    }

    public ProfileEditBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , android.widget.LinearLayout container
            , android.widget.EditText editText
            , android.widget.ImageView imageView
            , com.google.android.material.imageview.ShapeableImageView avatarImage
    ) {
        // _localFieldCount tells the base class how many observable fields to watch; the four
        // views are stored exactly as the subclass found them.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.editText = editText;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater _inflater) {
        // Creates a fresh, unattached view tree using the default component.
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot) {
        return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ProfileEditBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable Object _bindingComponent) {
        // A null parent and no attach give a detached root with no parent layout params.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.profile_edit, null, false,
                _bindingComponent);
    }


    @NonNull
    @Deprecated
    public static ProfileEditBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true and a non-null _root, the inflated view is added to _root; with a
        // null _root it stays detached.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.profile_edit, _root, attachToRoot,
                _bindingComponent);
    }


    public static ProfileEditBinding bind(@NonNull View _root) {
        // _root must be the top view of an inflated profile_edit tree; binding goes through the
        // default component.
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileEditBinding bind(@NonNull View _root,
            @Nullable Object _bindingComponent) {
        return (ProfileEditBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.profile_edit);
    }


}
