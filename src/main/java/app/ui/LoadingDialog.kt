/*
 * Shows a small status dialog with one of five states. It can spin a loading icon, show a success,
 * error or warning icon, or show text alone; every state except loading closes itself after
 * delayMillis. Each show method goes through configure, which stores the type, icon, text, colour,
 * background and cancel flag. If the dialog is already showing, configure applies the new state at
 * once; otherwise bindViews applies it when the view is created. showing is set by showIn and
 * cleared by dismiss, which also notifies the OnDismissListener.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.prilara.im.base.R

class LoadingDialog : BaseFragmentDialog() {

    /**
     * Set by showIn and cleared by dismiss; configure checks it to decide whether to update the
     * views straight away.
     */
    var showing = false
    var dialogType = TYPE_NONE
    /**
     * Starts as the loading string resource, read through SdkManager's context when the dialog is
     * constructed.
     */
    var contentText: String
    private var iconView: ImageView? = null
    private var messageView: TextView? = null
    @DrawableRes
    var dialogBg = 0
    @DrawableRes
    var RotateDrawable = 0

    /**
     * Milliseconds that the success, error, warning and text states wait before dismissing
     * themselves.
     */
    var delayMillis = 1000L
    @ColorRes
    var contentTextColor = 0

    companion object {
        private const val TYPE_LOADING = 0
        private const val TYPE_SUCCESS = 1
        private const val TYPE_ERROR = 2
        private const val TYPE_WARNING = 3
        private const val TYPE_TEXT = 4
        private const val TYPE_NONE = -1
    }

    init {
        contentText = SdkManager.getContext().getString(R.string.loading)
        RotateDrawable = R.mipmap.ic_loading
        contentTextColor = R.color.loading_text
        dialogBg = R.drawable.bg_loading
    }

    fun showIn(activity: FragmentActivity) {
        // The empty tag means show dismisses any fragment that was added with an empty tag, such
        // as another LoadingDialog shown this way.
        show(activity.supportFragmentManager, "")
        showing = true
    }

    fun showWarning(msg: String? = null) {
        // A null message keeps the current contentText. The other configure parameters take their
        // defaults, so each call also resets the text colour, background and cancel flag.
        configure(TYPE_WARNING, R.drawable.ic_warning, contentText = (msg ?: contentText))
    }

    fun showSuccess(msg: String? = null) {
        configure(TYPE_SUCCESS, R.drawable.ic_success, contentText = (msg ?: contentText))
    }

    fun showText(msg: String = "") {
        // Unlike the icon states, a missing message here means empty text, not the current
        // contentText.
        configure(TYPE_TEXT, contentText = msg)
    }

    fun showError(msg: String? = null) {
        configure(TYPE_ERROR, R.drawable.ic_error, contentText = (msg ?: contentText))
    }

    fun showLoading() {
        configure(TYPE_LOADING, contentText = contentText)
    }

    fun setContentTextResource(resId: Int) {
        // Before the view exists, messageView is null and the chain yields null, so nothing
        // changes.
        updateContentText(messageView?.resources?.getString(resId))
    }

    private fun updateContentText(msg: String?) {
        // Null or empty text hides the label entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(msg)) {
            messageView?.visibility = View.GONE
        } else {
            messageView?.visibility = View.VISIBLE
            messageView?.text = msg
        }
    }

    private fun dismissDelayed() {
        runCatching { dismiss() }
    }

    private fun dismissDelayedFromIcon() {
        runCatching { dismiss() }
    }

    override fun dismiss() {
        // showing is cleared and the listener is told after the base dismissal, so this runs for
        // timed and manual dismissals alike.
        super.dismiss()
        showing = false
        dismissListener?.onDismiss()
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    fun applyDialogType() {
        // Does nothing until bindViews has found the icon view; bindViews calls this again once
        // the views exist.
        val iv = iconView ?: return

        when (dialogType) {
            TYPE_LOADING -> {
                updateContentText(contentText)
                iv.setImageResource(RotateDrawable)
                startRotation(iv)
            }
            TYPE_SUCCESS -> showIconAndDismiss(iv, R.drawable.ic_success, contentText)
            TYPE_ERROR   -> showIconAndDismiss(iv, R.drawable.ic_error, contentText)
            TYPE_WARNING -> showIconAndDismiss(iv, R.drawable.ic_warning, contentText)
            TYPE_TEXT -> {
                iv.visibility = View.GONE
                messageView?.text = contentText

                // The text state closes itself after delayMillis, for example after one second
                // with the default of 1000.
                messageView?.postDelayed({ dismissDelayed() }, delayMillis)
            }
        }
    }

    fun configure(
        dialogType: Int = TYPE_LOADING,
        @DrawableRes loadIvRes: Int = R.mipmap.ic_loading,
        @ColorRes contentTextColor: Int = R.color.loading_text_default,
        contentText: String = "",
        @DrawableRes dialogBg: Int = R.drawable.bg_loading,
        dialogCancel: Boolean = false
    ) {
        // Fields are stored first so that, when the dialog is not yet showing, bindViews reads
        // them later.
        this.dialogType = dialogType
        this.RotateDrawable = loadIvRes
        this.contentText = contentText
        this.contentTextColor = contentTextColor
        // Reaches the dialog only if set before onActivityCreated copies cancelableEnabled onto
        // it.
        this.cancelableEnabled = dialogCancel
        this.dialogBg = dialogBg

        if (showing) {
            applyDialogType()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Clears dim-behind on the window so no dark overlay is drawn behind the loading box.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fixed dialog_loading layout without calling super, so the base layoutId
        // argument, contentView and onContentInflated are not used here.
        return inflater.inflate(R.layout.dialog_loading, container, false).also {
            bindViews(it)
        }
    }

    private fun bindViews(rootView: View) {
        // Background and first icon come from the fields at inflation time, so configure calls
        // made before showing decide them.
        rootView.setBackgroundResource(dialogBg)
        rootView.findViewById<ImageView>(R.id.iv_icon)?.let {
            iconView = it
            it.setImageResource(RotateDrawable)
        }

        messageView = rootView.findViewById(R.id.tv_message)
        applyDialogType()
    }

    private var dismissListener: OnDismissListener? = null

    fun setOnDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    private fun startRotation(view: View) {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // Each full turn takes 1000 ms with a linear interpolator, so the icon spins at a
            // steady rate.
            duration = 1000
            repeatCount = Int.MAX_VALUE
            repeatMode = Animation.INFINITE
            fillAfter = true
            interpolator = LinearInterpolator()
        }.also(view::startAnimation)
    }

    private fun showIconAndDismiss(view: ImageView, iconRes: Int, msg: String?) {
        updateContentText(msg)
        // The rotation is cleared before the result icon is set, so the static icon does not keep
        // spinning.
        view.clearAnimation()
        view.setImageResource(iconRes)

        view.postDelayed({ dismissDelayedFromIcon() }, delayMillis)
    }
}
