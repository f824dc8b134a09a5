/*
 * Wraps the platform AlertDialog in a builder that collects options in fields and applies them
 * only in build(). build() sets the title and message, then at most one custom view: a padded
 * spinner for loading, an input box, or a list of items. Because each of these calls setView, a
 * later one replaces an earlier one. Button callbacks receive the AppDialog and a
 * CheckedDialogAction instead of the platform's which index. Many builder setters are aliases that
 * forward to one field setter.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's dialog: a message with up to two buttons, a list of items, or a loading message with
 * a spinner. Built with AppDialogBuilder (Builder is the same); build() makes it, show() also
 * shows it.
 */
public class AppDialog extends AlertDialog {

    /**
     * The dialog passed here is the AppDialog itself, not the platform DialogInterface.
     */
    public interface ButtonListener {
        void onClick(AppDialog dialog, CheckedDialogAction which);
    }

    public interface InputCallback {
        void onInput(AppDialog dialog, CharSequence input);
    }

    /**
     * position indexes the items array, and text is the item shown at that position.
     */
    public interface ItemClickListener {
        void onItemClick(AppDialog dialog, View itemView, int position, CharSequence text);
    }

    protected AppDialog(Context context) {
        super(context);
    }

    /**
     * Every option waits in a field until build(). One builder can build several dialogs, each
     * made from the field values at that moment.
     */
    public static class AppDialogBuilder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private ButtonListener positiveListener;
        private ButtonListener negativeListener;
        private boolean loading;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private List<CharSequence> items;
        private ItemClickListener itemClickListener;
        /**
         * -2 means plain items. Any other value, -1 included, turns on single-choice mode in
         * build().
         */
        private int checkedItem = -2;
        /**
         * The color is boxed so that null means the theme's color stays.
         */
        private Integer positiveTextColor;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private InputCallback inputCallback;

        public AppDialogBuilder(Context context) {
            this.context = context;
        }

        public AppDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public AppDialogBuilder title(CharSequence title) {
            return setTitle(title);
        }

        public AppDialogBuilder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        /** A string id gives the title; an array id (AccountActivity's resetOptions) gives the items. */
        public AppDialogBuilder setTitleRes(int resId) {
            // getResourceTypeName throws Resources.NotFoundException for an unknown id before
            // either branch runs.
            if ("array".equals(context.getResources().getResourceTypeName(resId))) {
                return setItems(context.getResources().getTextArray(resId));
            }
            return setTitle(context.getString(resId));
        }

        public AppDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AppDialogBuilder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public AppDialogBuilder setMessageRes(int resId) {
            return setMessage(context.getString(resId));
        }

        public AppDialogBuilder message(CharSequence message) {
            return setMessage(message);
        }

        public AppDialogBuilder messageRes(int resId) {
            return setMessage(context.getString(resId));
        }

        public AppDialogBuilder content(CharSequence message) {
            return setMessage(message);
        }

        /** A spinner beside the message; the dialog then has no buttons unless some are set. */
        public AppDialogBuilder setLoading(boolean indeterminate, int max) {
            this.loading = true;
            return this;
        }

        public AppDialogBuilder progress(boolean indeterminate, int max) {
            return setLoading(indeterminate, max);
        }

        public AppDialogBuilder showProgress(boolean indeterminate, int max) {
            return setLoading(indeterminate, max);
        }

        public AppDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AppDialogBuilder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public AppDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public AppDialogBuilder setDismissOnTouchOutside(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public AppDialogBuilder canceledOnTouchOutside(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public AppDialogBuilder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public AppDialogBuilder setPositiveText(int resId) {
            return setPositiveText(context.getString(resId));
        }

        public AppDialogBuilder setPositiveTextColor(int color) {
            this.positiveTextColor = color;
            return this;
        }

        public AppDialogBuilder setPositiveButton(ButtonListener listener) {
            return setPositiveListener(listener);
        }

        public AppDialogBuilder setPositiveButton(CharSequence text) {
            return setPositiveText(text);
        }

        public AppDialogBuilder positiveText(CharSequence text) {
            return setPositiveText(text);
        }

        public AppDialogBuilder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public AppDialogBuilder setNegativeText(int resId) {
            return setNegativeText(context.getString(resId));
        }

        public AppDialogBuilder setNegativeButton(ButtonListener listener) {
            return setNegativeListener(listener);
        }

        public AppDialogBuilder setNegativeButton(CharSequence text) {
            return setNegativeText(text);
        }

        public AppDialogBuilder negativeText(CharSequence text) {
            return setNegativeText(text);
        }

        public AppDialogBuilder setPositiveListener(ButtonListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public AppDialogBuilder setOnPositiveClick(ButtonListener listener) {
            return setPositiveListener(listener);
        }

        /** An input box with the hint and the text it starts with; the positive button hands its text to the callback. */
        public AppDialogBuilder setInput(CharSequence hint, CharSequence prefill, boolean allowEmpty, InputCallback callback) {
            // The input box appears only when the callback is non-null; a hint alone adds no box.
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputCallback = callback;
            return this;
        }

        public AppDialogBuilder onPositive(ButtonListener listener) {
            return setPositiveListener(listener);
        }

        public AppDialogBuilder setNegativeListener(ButtonListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public AppDialogBuilder onNegative(ButtonListener listener) {
            return setNegativeListener(listener);
        }

        public AppDialogBuilder setItems(Collection<? extends CharSequence> items) {
            // The items are copied, so later changes to the caller's collection do not reach the
            // dialog, and a null collection throws here.
            this.items = new ArrayList<>(items);
            return this;
        }

        public AppDialogBuilder setItems(CharSequence... items) {
            // An array such as the result of getTextArray spreads into these varargs.
            return setItems(java.util.Arrays.asList(items));
        }

        /** The items as single choices, the one at checked (-1: none) marked; a pick calls the listener. */
        public AppDialogBuilder setSingleChoiceItems(int checked, ItemClickListener listener) {
            // This sets only the checked position and the listener; the items themselves still
            // come from setItems.
            this.checkedItem = checked;
            return setItemClickListener(listener);
        }

        public AppDialogBuilder items(Collection<? extends CharSequence> items) {
            return setItems(items);
        }

        public AppDialogBuilder setItemClickListener(ItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public AppDialogBuilder itemsCallback(ItemClickListener listener) {
            return setItemClickListener(listener);
        }

        public AppDialog build() {
            AppDialog dialog = new AppDialog(context);
            if (title != null) dialog.setTitle(title);
            if (message != null) dialog.setMessage(message);
            if (loading) {
                LinearLayout box = new LinearLayout(context);
                // Converts 16dp of padding to pixels; at density 2.0 this gives 32 px.
                int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
                box.setPadding(pad, pad, pad, pad);
                box.addView(new ProgressBar(context));
                // An input box or an item list set later in build() replaces this view.
                dialog.setView(box);
            }
            android.widget.EditText input = null;
            if (inputCallback != null) {
                input = new android.widget.EditText(context);
                input.setHint(inputHint);
                input.setText(inputPrefill);
                dialog.setView(input);
            }
            // This effectively final copy lets the click lambda capture the input box.
            android.widget.EditText inputView = input;
            if (positiveText != null) {
                // The input callback gets the box's text first, and then the positive listener
                // runs. No button is added without text, so a listener set on its own shows
                // nothing.
                dialog.setButton(BUTTON_POSITIVE, positiveText, (d, w) -> {
                    if (inputView != null) inputCallback.onInput(dialog, inputView.getText());
                    if (positiveListener != null) positiveListener.onClick(dialog, CheckedDialogAction.POSITIVE);
                });
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, (d, w) -> {
                    if (negativeListener != null) negativeListener.onClick(dialog, CheckedDialogAction.NEGATIVE);
                });
            }
            if (positiveTextColor != null) {
                // getButton is called inside the show listener because the dialog's buttons are
                // only reachable once it is shown.
                dialog.setOnShowListener(d -> dialog.getButton(BUTTON_POSITIVE).setTextColor(positiveTextColor));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (items != null) {
                CharSequence[] array = items.toArray(new CharSequence[0]);
                // Items take precedence: the message and any earlier view are cleared, and the
                // list becomes the only content.
                dialog.setMessage(null);
                dialog.setView(null);
                android.widget.ListView list = new android.widget.ListView(context);
                boolean choice = checkedItem != -2;
                list.setAdapter(new android.widget.ArrayAdapter<>(context,
                        choice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, array));
                if (choice) {
                    list.setChoiceMode(android.widget.ListView.CHOICE_MODE_SINGLE);
                    // -1 shows the radio buttons with none checked; out-of-range values other than
                    // -2 are never checked.
                    if (checkedItem >= 0) {
                        list.setItemChecked(checkedItem, true);
                    }
                }
                // Any item click dismisses the dialog, with or without a listener, so picking an
                // item also closes it.
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(dialog, view, position, array[position]);
                    dialog.dismiss();
                });
                dialog.setView(list);
            }
            return dialog;
        }

        public AppDialog create() {
            return build();
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later, for example a loading
         * dialog.
         */
        public AppDialog show() {
            AppDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /** The same builder under its other name. */
    public static class Builder extends AppDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
