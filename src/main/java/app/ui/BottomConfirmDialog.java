/*
 * Shows a confirmation dialog anchored to the bottom of the screen, with a message, a confirm
 * button and a cancel button. Content may be set before or after onCreate. setContent always
 * stores the text, and pushes it to the view only once onCreate has looked the view up. onCreate
 * applies whatever text was stored earlier. Both buttons dismiss the dialog, and confirm then
 * notifies the optional listener.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prilara.im.kit.R;

public final class BottomConfirmDialog extends FullScreenDialog {

    @Nullable
    private String content;

    @Nullable
    private TextView messageView;

    @Nullable
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public BottomConfirmDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    public final void setConfirmListener(@Nullable OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
        // The field is read once into a local, so the null check and the setText call use the same
        // reference.
        final var messageView = this.messageView;
        if (messageView != null) {
            messageView.setText(content);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGravity(Gravity.BOTTOM);
        final View confirmButton = findViewById(R.id.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this::onConfirmClick);
        }
        final View cancelButton = findViewById(R.id.cancelButton);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this::onCancelClick);
        }
        // messageView stays null until this lookup runs, so before onCreate a setContent call only
        // stores the text.
        messageView = findViewById(R.id.content);
        if (messageView != null) {
            messageView.setText(content);
        }
    }

    private void onCancelClick(final View view) {
        dismiss();
    }

    private void onConfirmClick(final View view) {
        // The dialog is dismissed before the listener runs. With no listener set, confirm behaves
        // like cancel.
        dismiss();
        if (this.confirmListener != null) {
            this.confirmListener.onConfirm();
        }
    }
}
