/*
 * Shows a confirmation dialog: a window that fills the screen with a transparent background, a
 * centered box holding an optional title, a message and confirm and cancel buttons. The chained
 * setters only store callbacks. onCreate inflates the layout, looks up the views, fills in the
 * texts and wires the buttons. The view fields stay null until onCreate has run, so setGravity
 * must not be called before then.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.prilara.im.base.R
import androidx.core.content.ContextCompat

open class ConfirmDialog(
    context: Context,
    private val title: String = "",
    private val content: String,
    private val confirmStr: String = "",
    private val cancelStr: String = "",
) : BaseDialog(context) {
    /**
     * On a confirm click this runs before confirmListener, and both run before dismiss.
     */
    private var confirmCallback: (() -> Unit)? = null
    private var confirmListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    private var container: FrameLayout? = null
    private var outsideArea: FrameLayout? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null

    /**
     * Each call replaces the previous callback; with no argument the callback does nothing.
     */
    fun innerCallback(callBack: () -> Unit = {}): ConfirmDialog {
        confirmCallback = callBack
        return this
    }

    /** Runs on the confirm button's click, before dismiss. */
    fun setOnConfirmListener(listener: View.OnClickListener): ConfirmDialog {
        confirmListener = listener
        return this
    }

    /** Runs on the cancel button's click, before dismiss. */
    fun setOnCancelListener(listener: View.OnClickListener): ConfirmDialog {
        cancelListener = listener
        return this
    }

    /**
     * Precondition: onCreate must have run so container is set, or the cast of a null layoutParams
     * throws.
     */
    fun setGravity(gravity: Int) {
        val params = container?.layoutParams as FrameLayout.LayoutParams
        params.gravity = gravity
        container?.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_confirm)
        val windowParams = window?.attributes
        // The window is sized to the full display so outsideArea covers the screen and can catch
        // taps around container.
        windowParams?.width = context.resources.displayMetrics.widthPixels
        windowParams?.height = context.resources.displayMetrics.heightPixels
        window?.attributes = windowParams
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(R.color.transparent)

        container = findViewById(R.id.container)
        outsideArea = findViewById(R.id.outsideArea)
        titleView = findViewById(R.id.title)
        contentView = findViewById(R.id.content)
        confirmButton = findViewById(R.id.confirmButton)
        cancelButton = findViewById(R.id.cancelButton)

        // With an empty title the title view is hidden and the message gets its own colour and
        // size.
        if (title.length > 0) {
            titleView?.text = title
            titleView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
            contentView?.setTextColor(ContextCompat.getColor(context, R.color.dialog_content_text))
            contentView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.dialog_content_text_size)
            )
        }
        contentView?.text = content
        // An empty label keeps the button's text from the layout.
        if (confirmStr.length > 0) {
            confirmButton?.text = confirmStr
        }

        if (cancelStr.length > 0) {
            cancelButton?.text = cancelStr
        }
        confirmButton?.setOnClickListener {
            confirmCallback?.invoke()
            confirmListener?.onClick(it)
            dismiss()
        }
        cancelButton?.setOnClickListener {
            cancelListener?.onClick(it)
            dismiss()
        }

        // Calls the override below, so taps on outsideArea dismiss the dialog.
        setCanceledOnTouchOutside(true)
        setGravity(Gravity.CENTER)
    }

    /**
     * Before onCreate outsideArea is null, so only the base setting applies. Passing false later
     * swaps in a listener that does nothing.
     */
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        outsideArea?.setOnClickListener {
            if (cancel) {
                dismiss()
            }
        }
    }
}
