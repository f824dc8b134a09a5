/*
 * Stretches a dialog over the whole screen around a subclass layout, which must contain views with
 * ids container and contentFrame. onCreate inflates that layout, looks up both views, sizes the
 * window and clears decor padding. A click on contentFrame dismisses the dialog when outside
 * cancelling is on. setGravity positions the container inside the frame, so it needs onCreate to
 * have run first.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.prilara.im.base.R

abstract class FullScreenDialog(context: Context) : BaseDialog(context) {
    private var gravity: Int? = null
    var container: ViewGroup? = null
    var contentFrame: FrameLayout? = null

    abstract fun getLayoutId(): Int

    fun setGravity(gravity: Int) {
        this.gravity = gravity
        // Only bottom placement switches the window to the DialogAnimation style; other gravities
        // keep the current animation.
        if (gravity == Gravity.BOTTOM) {
            window?.setWindowAnimations(R.style.DialogAnimation)
        }

        (container?.layoutParams as FrameLayout.LayoutParams).apply {
            this.gravity = gravity
        }.also { container?.layoutParams = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        container = findViewById(R.id.container)
        contentFrame = findViewById(R.id.contentFrame)

        // Stretch the dialog window over the whole screen
        window?.attributes?.apply {
            width = DensityUtils.getScreenWidth(context)
            height = DensityUtils.getScreenHeight(context)
        }?.also { window?.attributes = it }
        window?.decorView?.run {
            setPadding(0, 0, 0, 0)
        }
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        // Called after the views are found, so the override can attach the click handler to
        // contentFrame.
        setCanceledOnTouchOutside(true)
    }

    private fun handleOutsideClick(cancelable: Boolean) {
        if (cancelable) dismiss()
    }

    // The content frame fills the window, so a click on it acts as a touch outside the container
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // The listener captures the cancel value at call time; a later call replaces it.
        contentFrame?.setOnClickListener { handleOutsideClick(cancel) }
    }
}
