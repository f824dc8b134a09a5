package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.prilara.im.kit.R;

/**
 * Data-binding base for R.layout.profile_edit. That id comes from the kit module's R class, not
 * the one the other bindings here import.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {

    // views
    @NeverNull
    public final android.widget.LinearLayout container;
    @NeverNull
    public final android.widget.EditText editText;
    @NeverNull
    public final android.widget.ImageView imageView;
    @NeverNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    // variables

    @ReflectTarget
    public app.ui.ProfileEditViewModel viewModel;

    // methods

    public abstract void setViewModel(@MaybeNull app.ui.ProfileEditViewModel ViewModel);

    @MaybeNull
    public app.ui.ProfileEditViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The four views are final and are set only here, by the subclass constructor.
     */
    public ProfileEditBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , android.widget.LinearLayout container
            , android.widget.EditText editText
            , android.widget.ImageView imageView
            , com.google.android.material.imageview.ShapeableImageView avatarImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.editText = editText;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
    }

    /**
     * Overloads without a component use the default from BindingComponents.
     */
    @NeverNull
    public static ProfileEditBinding inflate(@NeverNull LayoutInflater _inflater) {
        return inflate(_inflater, BindingComponents.getDefaultComponent());
    }


    @NeverNull
    public static ProfileEditBinding inflate(@NeverNull LayoutInflater _inflater,
            @MaybeNull ViewGroup _root, boolean attachToRoot) {
        return inflate(_inflater, _root, attachToRoot, BindingComponents.getDefaultComponent());
    }


    @NeverNull
    @Deprecated
    public static ProfileEditBinding inflate(@NeverNull LayoutInflater _inflater,
            @MaybeNull Object _bindingComponent) {
        // This overload always inflates detached, with no parent.
        return ViewDataBinding.inflateInternal(_inflater, R.layout.profile_edit, null, false,
                _bindingComponent);
    }


    @NeverNull
    @Deprecated
    public static ProfileEditBinding inflate(@NeverNull LayoutInflater _inflater,
            @MaybeNull ViewGroup _root, boolean attachToRoot, @MaybeNull Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(_inflater, R.layout.profile_edit, _root, attachToRoot,
                _bindingComponent);
    }


    /**
     * The view must be the root of an inflated profile_edit layout.
     */
    public static ProfileEditBinding bind(@NeverNull View _root) {
        return bind(_root, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static ProfileEditBinding bind(@NeverNull View _root,
            @MaybeNull Object _bindingComponent) {
        return ViewDataBinding.bind(_bindingComponent, _root, R.layout.profile_edit);
    }


}
