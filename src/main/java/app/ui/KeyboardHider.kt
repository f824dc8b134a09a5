/*
 * Hides the soft keyboard when the user touches outside an input field. attachTouchListener sets a
 * listener on the root of the activity's content, and that listener hides the keyboard on any
 * touch that reaches it. It returns false so the touch still goes on to other handlers.
 * ActivityTouchHandler and DialogTouchHandler are meant to be called from dispatchTouchEvent. On
 * ACTION_DOWN they hide the keyboard only when the focused view is an EditText and the touch falls
 * outside its bounds.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/**
 * func:收起键盘工具
 * 场景: 点击输入框外的区域收起键盘
 */


object KeyboardHider {

    /**
     * use: onTouchListener.
     * note: attachTouchListener
     */
    fun hideKeyboardOnTouch(activity: Activity, v: View, event: MotionEvent): Boolean {
        // Uses the decor view's window token, so it hides the keyboard whatever view holds focus.
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null before the decor exists, and then nothing is hidden.
        activity.window.peekDecorView()?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return false
    }

    /**
     * Activity内容根视图/Dialog内容根视图
     * use:
     *    重写Activity.dispatchTouchEvent
     *         并调用 ActivityTouchHandler.dispatchTouch
     *
     *    重写Dialog.dispatchTouchEvent
     *         并调用 DialogTouchHandler.dispatchTouch
     */
    class ActivityTouchHandler {
        fun dispatchTouch(ev: MotionEvent, activity: Activity) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = activity.currentFocus
                // isTouchOutsideEditText returns false for a null view, so the !! is reached only
                // with a focused view.
                if (isTouchOutsideEditText(v, ev)) hideKeyboard(v!!.windowToken, activity)
            }
        }
    }

    class DialogTouchHandler {
        fun dispatchTouch(ev: MotionEvent, dialog: Dialog) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                dialog.currentFocus?.also { v ->
                    if (isTouchOutsideEditText(v, ev))
                        hideKeyboard(v.windowToken, dialog.context)
                }
            }
        }
    }

    /**
     * 点击区域是否在输入框外
     */
    fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // A focused view that is not an EditText yields false, so touches never hide the keyboard
        // in that case.
        if (v != null && v is EditText) {
            val valEditText: EditText = v
            val location = intArrayOf(0, 0)
            // Bounds are in window coordinates and are compared with event.x/event.y. Example: an
            // EditText at (100, 200) of size 300x50 contains a touch at (150, 220), so the result
            // is false. A touch at x = 100 lies on the edge, and the strict comparisons count it
            // as outside.
            valEditText.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom: Int = top + valEditText.getHeight()
            val right: Int = left + valEditText.getWidth()

            return !(event.x > left && event.x < right
                && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(token: IBinder?, context: Context) {
        if (token != null) {
            val im =
                context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchListener(activity: Activity) {
        // Takes the first child of the content frame, which is the root set by setContentView.
        // Called before that, getChildAt(0) is null and setOnTouchListener throws.
        val v = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0)
        v.setOnTouchListener { v, event ->
            hideKeyboardOnTouch(activity, v, event)
        }
    }
}
