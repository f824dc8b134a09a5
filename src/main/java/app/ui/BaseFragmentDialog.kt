/*
 * Provides a DialogFragment base whose window is set up from public fields that callers assign
 * before showing it. A caller sets fields such as width, gravity or cancelOnTouchOutside, then
 * calls show or showDialog. show dismisses any fragment under the same tag and then adds or
 * reattaches this one. onActivityCreated later copies the fields onto the dialog window.
 * onCreateView inflates a layout whose id comes from the arguments, and dismiss also empties the
 * dialog's private listener handler through reflection.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.prilara.im.base.R

abstract class BaseFragmentDialog : DialogFragment() {
    var contentView: View? = null
    var loadingDialog: LoadingDialog? = null

    var themeRes: Int = R.color.transparent
    /**
     * A positive value is the window width in pixels and wins over matchWidth; zero or less falls
     * back to matchWidth, then to wrap content.
     */
    var width: Int = 0
    var height: Int = 0
    @StyleRes
    var windowAnimations = 0
    var matchWidth: Boolean = false
    var matchHeight: Boolean = false
    var dimBackground: Boolean = false
    var cancelableEnabled: Boolean = true

    var gravity = Gravity.CENTER
    /**
     * When true, each ACTION_DOWN reaching the dialog is first handed to
     * TouchHelper.DialogTouchHandler, then dispatched as usual.
     */
    var interceptTouch = false
    var cancelOnTouchOutside = true

    override fun dismiss() {
        try {
            // Allowing state loss lets dismissal proceed after the host has saved its state; any
            // exception is printed and the handler cleanup below still runs.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DialogHandlerCleaner.clearPendingCallbacks(dialog)
    }



    @Suppress("UNCHECKED_CAST")
    fun <T : BaseFragmentDialog> showDialog(fragmentActivity: FragmentActivity): T {
        // The simple class name is the tag, so show first dismisses an earlier instance of the
        // same subclass that is still found under it.
        show(fragmentActivity.supportFragmentManager, javaClass.simpleName)
        return this as T
    }

    protected open fun onContentInflated() {
    }

    @SuppressLint("ResourceType")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Returns before the super call when there is no dialog or window, so none of the window
        // settings below are applied.
        if (dialog == null || dialog!!.window == null) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.setGravity(gravity)
        // cancelableEnabled is copied to the dialog only here, so later changes to it do not reach
        // an open dialog.
        isCancelable = cancelableEnabled
        dialog!!.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog!!.setCancelable(isCancelable)
        // Without dimming, dimAmount is set to zero; both branches give the window a transparent
        // background, so the inflated layout supplies the visible shape.
        if (!dimBackground) {
            val lp = dialog!!.window!!.attributes
            lp.gravity = gravity
            lp.dimAmount = 0f
            dialog!!.window!!.attributes = lp
            dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        } else {
            dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        }
        var dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT
        if (width > 0) {
            dialogWidth = width
        } else if (matchWidth) {
            // Full width uses the activity's display width in pixels, e.g. 1080 on a screen 1080
            // pixels wide, while full height uses MATCH_PARENT.
            dialogWidth = requireActivity().resources.displayMetrics.widthPixels
        }

        var dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
        if (height > 0) {
            dialogHeight = height
        } else if (matchHeight) {
            dialogHeight = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (windowAnimations > 0) {
            dialog!!.window!!.setWindowAnimations(windowAnimations)
        }
        dialog!!.window!!.setLayout(dialogWidth, dialogHeight)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built from requireContext with the fragment's theme, so this only works while the
        // fragment is attached.
        return object : Dialog(requireContext(), theme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    if (interceptTouch) {
                        TouchHelper.DialogTouchHandler().dispatchTouch(ev, this)
                    }
                }
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // contentView is assigned before onContentInflated runs, so subclasses can look up their
        // views in it from that hook.
        contentView = inflater.inflate(arguments?.getInt(LAYOUT_ID) ?: 0, container, false)
        onContentInflated()
        return contentView
    }

    object DialogHandlerCleaner {
        // Clears messages still queued on the dialog's internal listener handler.
        fun clearPendingCallbacks(dialog: Dialog?) {
            try {
                // When the dialog is null or the field cannot be read, the exception is printed
                // and nothing else changes.
                val field = Dialog::class.java.getDeclaredField("mListenersHandler")
                field.isAccessible = true
                val handler = field.get(dialog) as Handler
                handler.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val old = manager.findFragmentByTag(tag) as DialogFragment?
        if (old != null) {
            try {
                old.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Set DialogFragment's private show state the way its own show() would.
        try {
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.set(this, true)

            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.set(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A fragment that is already added is reattached rather than added twice; commit schedules
        // the transaction instead of running it at once.
        val ft = manager.beginTransaction()
        if (isAdded) {
            ft.attach(this)
        } else {
            ft.add(this, tag)
        }
        ft.commit()
    }

    companion object {
        private const val LAYOUT_ID = "layoutId"
    }
}
