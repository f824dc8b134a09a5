/*
 * Shows a dialog with two action buttons and a cancel button, using the layout from getLayoutId
 * and wiring the clicks in onCreate. An action click first dismisses the dialog. It then reports
 * ACTION_FIRST or ACTION_SECOND to the listener set through setListener, if one is set. Cancel
 * only dismisses, so the listener never hears about it. The listener is read when the click
 * happens, not when the dialog is built.
 */
package com.lqr.emoji;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ui.FullScreenDialog;

/**
 * Description: 动作对话框（第一项，第二项，取消）
 */
public final class ActionDialog extends FullScreenDialog {
    
    /**
     * These are the codes passed to ActionListener2.onAction. Cancel has no code because it never
     * notifies the listener.
     */
    public static final int ACTION_FIRST = 1;
    public static final int ACTION_SECOND = 2;
    
    @NotNull
    public static final Companion Companion = new Companion(null);
    
    /**
     * Read at click time, so it can be set any time before a click. While it is null, clicks only
     * dismiss.
     */
    @Nullable 
    public ActionListener2 listener;
    
    public ActionDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_action;
    }
    
    public final void setListener(@Nullable ActionListener2 listener) {
        this.listener = listener;
    }
    
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setGravity(80);
        // Each button is looked up by id and skipped if the layout lacks it, so a missing view
        // leaves that action unwired instead of failing.
        View firstButton = findViewById(R.id.action_first);
        if (firstButton != null) {
            firstButton.setOnClickListener(v -> onFirstClick(ActionDialog.this, v));
        }
        
        View secondButton = findViewById(R.id.action_second);
        if (secondButton != null) {
            secondButton.setOnClickListener(v -> onSecondClick(ActionDialog.this, v));
        }
        
        View cancelButton = findViewById(R.id.action_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> onCancelClick(ActionDialog.this, v));
        }
    }

    /**
     * Dismisses before notifying, so the listener runs with the dialog already closed. For
     * example, tapping the first button calls onAction(1). The clicked view is ignored.
     */
    public static final void onFirstClick(ActionDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        ActionListener2 listener = this$0.listener;
        if (listener != null) {
            listener.onAction(ACTION_FIRST);
        }
    }

    public static final void onSecondClick(ActionDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        ActionListener2 listener = this$0.listener;
        if (listener != null) {
            listener.onAction(ACTION_SECOND);
        }
    }

    /**
     * Closes the dialog without calling the listener.
     */
    public static final void onCancelClick(ActionDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }
    
    /**
     * Receives 1 from the first button or 2 from the second.
     */
    public interface ActionListener2 {
        void onAction(int action);
    }
    
    public static final class Companion {
    
        /**
         * The marker argument is ignored and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
