package app.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.prilara.im.kit.R;

/** Tells that no more users can be picked than the picker's maximum. */
public class SelectionLimitDialog extends AlertDialog {
    public SelectionLimitDialog(Context context, int maxCount) {
        super(context);
        setMessage(context.getString(R.string.chat_pick_limit, maxCount));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
