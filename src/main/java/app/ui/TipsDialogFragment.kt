/*
 * Configures and shows a tips dialog that has a title, a body and up to two buttons, all driven by
 * public properties. Callers set these properties before showing the dialog, because
 * onContentInflated reads them only once, when the layout is inflated. A button whose text is
 * empty is hidden, together with the divider between the buttons. A show listener measures the
 * container and caps its height when it is taller than half the screen. The layout to inflate is
 * passed to the base class through the arguments bundle set in init.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentActivity
import com.prilara.im.base.Res

class TipsDialogFragment : BaseFragmentDialog() {

    /**
     * A value of 0 means no colour is applied, so the button keeps the colour set in the layout.
     */
    @ColorRes
    var firstTextColor = 0

    @ColorRes
    var secondTextColor = 0

    var title = ""
    var content = ""
    var firstButtonText = ""
    var secondButtonText = ""
    /**
     * Both listeners are no-ops by default; clicking only runs the listener and does nothing to
     * the dialog here.
     */
    var firstClickListener: ((View) -> Unit) = {}
    var secondClickListener: ((View) -> Unit) = {}

    override fun onContentInflated() {
        super.onContentInflated()
        setDimBackground(true)
        contentView?.findViewById<TextView>(Res.id.content)?.apply {
            bindTextWithPlaceholder(this, content)
        }
        contentView?.findViewById<TextView>(Res.id.title)?.apply {
            bindTextWithPlaceholder(this, title)
        }
        contentView?.findViewById<TextView>(Res.id.first_button)?.apply {
            // An empty first button text hides the button and also the divider that both buttons
            // share, so one empty button always removes the divider.
            if (TextUtils.isEmpty(firstButtonText)) {
                visibility = View.GONE
                rootView?.findViewById<View>(Res.id.divider)?.apply {
                    visibility = View.GONE
                }
            } else {
                visibility = View.VISIBLE
                text = firstButtonText
            }
            if (firstTextColor != 0) {
                setTextColor(DrawableLoader.getColor(context, firstTextColor))
            }
            setOnClickListener {
                firstClickListener.invoke(it)
            }
        }
        contentView?.findViewById<TextView>(Res.id.second_button)?.apply {
            if (TextUtils.isEmpty(secondButtonText)) {
                visibility = View.GONE
                rootView?.findViewById<View>(Res.id.divider)?.apply {
                    visibility = View.GONE
                }
            } else {
                visibility = View.VISIBLE
                text = secondButtonText
            }
            if (secondTextColor != 0) {
                setTextColor(DrawableLoader.getColor(context, secondTextColor))
            }
            setOnClickListener {
                secondClickListener.invoke(it)
            }
        }

        // Limit the container to 400dp once it is taller than half the screen
        dialog?.setOnShowListener {
            // This runs when the dialog is shown, after the container has been measured, so
            // measuredHeight holds a real value.
            contentView?.findViewById<View>(Res.id.dialog_container)?.apply {
                val measuredHeight = measuredHeight
                val height = context.resources.displayMetrics.heightPixels

                // For example, on a 2000px screen with density 3, a measured height of 1100 is
                // greater than 1000, so the height is set to 1200px.
                if (measuredHeight > height / 2) {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.height = (400 * context.resources.displayMetrics.density).toInt()
                    }
                }
                Logger.info("=========>", "=====setOnShowListener$measuredHeight   $height")
            }
        }
    }

    init {
        arguments = Bundle().apply {
            // The base dialog gets its layout id from the arguments under the key "layoutId".
            putInt("layoutId", Res.layout.dialog_tips)
        }
    }

    /**
     * Delegates to showDialog with the given activity.
     */
    fun show2(activity : FragmentActivity){
        this.showDialog(activity)
    }
}
