/*
 * Gives typed fields for the five views of R.layout.dialog_tip3, plus factories that either
 * inflate that layout or attach to a view already inflated from it. Subclasses do the actual
 * binding and receive the views through the protected constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixviria.qixunda.im.R;

/**
 * Data binding base for layout/dialog_tip3 (the data-binding compiler's output); ChatItemBinding binds it.
 */
public abstract class ChatItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView thirdText;

    /**
     * The caller resolves the views and passes them in. The fields are final, so one binding stays
     * tied to one view tree.
     */
    protected ChatItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView secondText, TextView firstText, ImageView iconImage, TextView fourthText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondText = secondText;
        this.firstText = firstText;
        this.iconImage = iconImage;
        this.fourthText = fourthText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ChatItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default binding component, the same one that bind uses.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatItemBindingBase>inflateInternal(inflater, R.layout.dialog_tip3, root, attachToRoot, component);
    }

    @NonNull
    public static ChatItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container, and the
        // view is not attached.
        return inflate(inflater, null, false);
    }

    public static ChatItemBindingBase bind(@NonNull View view) {
        // The layout id tells the library which binding to build for the view, and the cast relies
        // on that binding being this class.
        return (ChatItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_tip3);
    }
}
