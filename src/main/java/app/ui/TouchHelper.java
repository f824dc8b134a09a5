/*
 * Holds DialogTouchHandler, to which a dialog passes its touch events so the keyboard is hidden
 * when a touch lands outside the dialog's focused text field.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Touch handling shared by the app's dialogs. */
public final class TouchHelper {
    private TouchHelper() {
    }

    /** A touch outside the focused text field of a dialog hides the soft keyboard. */
    public static class DialogTouchHandler {
        public void dispatchTouch(MotionEvent ev, Dialog dialog) {
            // Only a focused EditText matters; with other focus or none the touch is ignored.
            View focus = dialog.getCurrentFocus();
            if (!(focus instanceof EditText)) return;
            Rect r = new Rect();
            focus.getGlobalVisibleRect(r);
            int[] onScreen = new int[2];
            int[] inWindow = new int[2];
            focus.getLocationOnScreen(onScreen);
            focus.getLocationInWindow(inWindow);
            // getGlobalVisibleRect gives window coordinates, while getRawX and getRawY are screen
            // coordinates, so the rect is shifted by the window's screen offset: a field at window
            // (20, 40) in a dialog placed at screen y 600 gives an offset of (0, 600).
            r.offset(onScreen[0] - inWindow[0], onScreen[1] - inWindow[1]);
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
