/*
 * Holds references to six views of the layout_chat_more layout and offers static ways to inflate
 * it or bind an existing view. The views reach the final fields through the protected constructor,
 * which LayoutChatMoreBindingImpl calls with views looked up by id. Every inflate overload funnels
 * into the four-argument one, and bind wraps a view that is already inflated.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prilara.im.base.R;

/**
 * Data binding base for layout/layout_chat_more, the more-actions sheet (the data-binding compiler's output); LayoutChatMoreBindingImpl binds it.
 */
public abstract class LayoutChatMoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout tvAction0;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout tvAction1;

    @NonNull
    public final LinearLayout tvAction2;

    @NonNull
    public final LinearLayout tvAction6;

    /**
     * Field names differ from the layout ids LayoutChatMoreBindingImpl passes in: tvAction0 is
     * action_layout, btnClose is icon_view and tvAction6 is row_layout.
     */
    protected LayoutChatMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout tvAction0, ImageView btnClose, TextView tvTitle, LinearLayout tvAction1, LinearLayout tvAction2, LinearLayout tvAction6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction0 = tvAction0;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
        this.tvAction1 = tvAction1;
        this.tvAction2 = tvAction2;
        this.tvAction6 = tvAction6;
    }

    @NonNull
    public static LayoutChatMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers without a custom one go through
        // the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutChatMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutChatMoreBinding>inflateInternal(inflater, R.layout.layout_chat_more, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static LayoutChatMoreBinding bind(@NonNull View view) {
        // The view must come from layout_chat_more, and the result is cast to this class.
        return (LayoutChatMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_chat_more);
    }
}
