/*
 * Shows a bottom-anchored confirm/cancel dialog: onCreate stretches the window across the screen
 * bottom, fills the title and confirm labels, and wires both buttons so each closes the dialog,
 * with confirm then running the supplied listener.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.prilara.im.base.databinding.MyConfirmAndCancelBottomDialogBinding

class ConfirmCancelDialog constructor(
    context: Context,
    private val title: String,
    private val confirmText: String,
    private val listener: () -> Unit,
    bindingV: (LayoutInflater) -> MyConfirmAndCancelBottomDialogBinding,
    themeId: Int
) : ViewBindingDialog<MyConfirmAndCancelBottomDialogBinding>(
    context,
    bindingV,
    themeId
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = window?.attributes
        // Full width, wrap-content height, bottom gravity and zero decor padding make the dialog
        // span edge to edge along the bottom; the edited params are assigned back to
        // window.attributes so they apply.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = params
        window?.decorView?.setPadding(0, 0, 0, 0)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        binding.tvTitle.text = title
        binding.tvConfirm.text = confirmText
        binding.tvCancel.setOnSingleClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnSingleClickListener {
            // Dismissing before the listener runs means the callback finds this dialog already
            // closed, even if it opens another one.
            dismiss()
            listener()
        }
    }
}
