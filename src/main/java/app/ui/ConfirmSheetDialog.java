/*
 * Builds a bottom sheet confirmation dialog from a layout resource, showing a title and a confirm
 * label. Confirm closes the sheet and then notifies an optional listener, while cancel only closes
 * it. All setup happens in the constructor.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.prilara.im.base.Res;

public class ConfirmSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;

    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
    }

    public ConfirmSheetDialog(@NonNull Activity activity, String title, String confirmTitle, ConfirmListener listener) {
        super(activity);
        View rootView = View.inflate(getContext(), Res.Layout.confirm_sheet_dialog, null);
        setContentView(rootView);

        // The content view gets its parent only once setContentView has wrapped it in the sheet
        // container, so this lookup must follow that call.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.OooO0o(BottomSheetBehavior.STATE_EXPANDED);
        behavior.o000O00(true);

        titleView = rootView.findViewById(Res.Id.title_text);
        confirmView = rootView.findViewById(Res.Id.confirm_text);
        cancelView = rootView.findViewById(Res.Id.cancel_text);

        titleView.setText(title);
        confirmView.setText(confirmTitle);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes first, and the listener then receives this dialog. A null
                // listener makes confirm act like cancel.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(ConfirmSheetDialog.this);
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A failure here, such as a parent that is not a ViewGroup, only prints a stack trace, and
        // the dialog is still usable.
        try {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
