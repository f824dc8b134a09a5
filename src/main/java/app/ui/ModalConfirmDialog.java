/*
 * Builds a centered confirmation dialog that cannot be cancelled, using an inflated view binding,
 * and forwards its two button clicks to callbacks supplied by the caller. The constructor does all
 * setup in order: it stores the callbacks, inflates the layout, removes the title and window
 * padding, sizes the window, blocks dismissal, sets the content view and wires the buttons. The
 * chainable setters write text straight into the bound views and return the dialog, so they work
 * before or after show. Because the dialog cannot be cancelled, closing it is left to the
 * callbacks, which receive the dialog itself.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import com.ixviria.qixunda.im.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModalConfirmDialog extends Dialog {
    @NotNull
    public final Activity activity;
    @NotNull
    public final Transformer<ModalConfirmDialog, Unit> onConfirmClick;
    @NotNull
    public final Transformer<ModalConfirmDialog, Unit> onCancelClick;
    @NotNull
    public DialogConfirmBinding binding;

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @NotNull
    public final Transformer<ModalConfirmDialog, Unit> getOnCancelClick() {
        return this.onCancelClick;
    }

    @NotNull
    public final Transformer<ModalConfirmDialog, Unit> getOnConfirmClick() {
        return this.onConfirmClick;
    }

    @NotNull
    public final TextView getMessageView() {
        return binding.tvMsg;
    }

    @NotNull
    public final ModalConfirmDialog setMessage(@NotNull String explan) {
        Intrinsics.checkNotNullParameter(explan, "explan");
        binding.tvMsg.setText(explan);
        return this;
    }

    @NotNull
    public final ModalConfirmDialog setConfirmText(@NotNull String explan) {
        Intrinsics.checkNotNullParameter(explan, "explan");
        binding.btnConfirm.setText(explan);
        return this;
    }

    @NotNull
    public final ModalConfirmDialog setCancelText(@NotNull String explan) {
        Intrinsics.checkNotNullParameter(explan, "explan");
        binding.btnCancel.setText(explan);
        return this;
    }

    @NotNull
    public final ModalConfirmDialog setExtraText(@NotNull String explan) {
        Intrinsics.checkNotNullParameter(explan, "explan");
        binding.tvExtra.setText(explan);
        return this;
    }

    /**
     * Handles a click on the confirm button. onClick reads the confirm callback from the dialog
     * and calls it with the dialog, and invoke adapts the same action to a one-argument function
     * that returns Unit.
     */
    private static final class ConfirmClick extends Lambda implements Transformer {
        final ModalConfirmDialog dialog;

        ConfirmClick(ModalConfirmDialog dialog) {
            // The 1 passed to Lambda is its arity, matching the single View parameter.
            super(1);
            this.dialog = dialog;
        }

        public void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            this.dialog.getOnConfirmClick().invoke(this.dialog);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View)view);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same shape as ConfirmClick, but routes the click to the cancel callback.
     */
    private static final class CancelClick extends Lambda implements Transformer {
        final ModalConfirmDialog dialog;

        CancelClick(ModalConfirmDialog dialog) {
            super(1);
            this.dialog = dialog;
        }

        public void onClick(@NotNull View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            this.dialog.getOnCancelClick().invoke(this.dialog);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View)view);
            return Unit.INSTANCE;
        }
    }

    public ModalConfirmDialog(@NotNull Activity context, @NotNull Transformer<? super ModalConfirmDialog, Unit> onConfirmClick, @NotNull Transformer<? super ModalConfirmDialog, Unit> onCancelClick) {
        super(context, R.style.ConfirmDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onConfirmClick, "onConfirmClick");
        Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
        this.activity = context;
        // The wildcard is narrowed so the field can hold any callback that accepts a
        // ModalConfirmDialog or a supertype. It is only ever invoked with this dialog.
        this.onConfirmClick = (Transformer<ModalConfirmDialog, Unit>) onConfirmClick;
        this.onCancelClick = (Transformer<ModalConfirmDialog, Unit>) onCancelClick;
        DialogConfirmBinding inflated = DialogConfirmBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // The value 1 is Window.FEATURE_NO_TITLE. Window features must be requested before
        // setContentView, which is why this call comes ahead of it.
        this.requestWindowFeature(1);
        Window window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clearing the decor view padding keeps the content from being inset inside the
                // window that is sized below.
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        Window currentWindow = this.getWindow();
        WindowManager.LayoutParams params = currentWindow != null ? currentWindow.getAttributes() : null;
        if(params != null) {
            // Dialog takes 80% of the screen width and wraps its content vertically, centered
            params.width = (int)((double)context.getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = -2;
            params.gravity = 17;
            Window attributesWindow = this.getWindow();
            Intrinsics.checkNotNull(attributesWindow);
            attributesWindow.setAttributes(params);
        }

        this.setCanceledOnTouchOutside(false);
        // Together with the line above, this means neither a touch outside nor the back key closes
        // the dialog, so only code such as the button callbacks can close it.
        this.setCancelable(false);
        this.setContentView((View)this.binding.getRoot());
        TextView button = this.binding.btnConfirm;
        Intrinsics.checkNotNullExpressionValue(button, "btnConfirm");
        // The method reference turns ConfirmClick.onClick into a View.OnClickListener, so each
        // click runs the caller's confirm callback.
        button.setOnClickListener(new ConfirmClick(this)::onClick);
        button = this.binding.btnCancel;
        Intrinsics.checkNotNullExpressionValue(button, "btnCancel");
        button.setOnClickListener(new CancelClick(this)::onClick);
    }
}
