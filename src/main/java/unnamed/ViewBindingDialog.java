/*
 * Lets a dialog subclass supply a ViewBinding inflater and have its content view built from it.
 * The inflater passed at construction is invoked once in onCreate with the dialog's
 * LayoutInflater. The result is stored as the binding, and its root becomes the content view.
 * getBinding throws if it is read before onCreate has run.
 */
package unnamed;

import com.prilara.im.base.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ui.Transformer;
import androidx.viewbinding.ViewBinding;

/**
 * Base ViewBinding-backed dialog.
 */
public abstract class ViewBindingDialog<VB extends ViewBinding> extends Dialog {

    /**
     * This field is null until onCreate runs, and getBinding guards that uninitialized case.
     */
    public VB binding;
    @NotNull
    public final Transformer<LayoutInflater, VB> inflate;

    public ViewBindingDialog(
        @NotNull Context context,
        @NotNull Transformer<? super LayoutInflater, ? extends VB> inflate,
        int themeResId
    ) {
        super(context, themeResId);
        // The unchecked cast narrows the wildcard function type so invoke can take a
        // LayoutInflater and return VB.
        this.inflate = (Transformer<LayoutInflater, VB>) inflate;
    }

    // Falls back to the default dialog theme when bit 4 of the mask is set.
    public ViewBindingDialog(
        Context context,
        Transformer inflate,
        int themeResId,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // When bit 4 is clear, the themeResId passed in is kept, and no other mask bit is
        // consulted.
        this(context, inflate, (mask & 4) != 0 ? R.style.dialogTheme : themeResId);
    }

    public final @NotNull VB getBinding() {
        VB current = binding;
        if (current != null) {
            return current;
        }
        // This call throws, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(@NotNull VB value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        binding = value;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView because the content view is the
        // binding's root, and super.onCreate runs before either step.
        setBinding(inflate.invoke(getLayoutInflater()));
        setContentView(getBinding().getRoot());
    }
}
