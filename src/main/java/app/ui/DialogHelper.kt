/*
 * Builds the app's dialogs and popups: a confirm sheet, an action sheet that reports a chosen
 * index, a two-step delete bubble for a file, and popup windows placed under an anchor or kept on
 * screen. Each builder creates its view, wires clicks, and shows it at once. The binder path ties
 * a dialog to a host's lifecycle: bindToFragment or bindToActivity wraps the dialog in a
 * SoftDialogRef and registers it as a destroy listener. Later show and dismiss calls are forwarded
 * through that reference until the host is destroyed.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilara.im.base.Res
import com.prilara.im.base.databinding.MyConfirmAndCancelBottomDialogBinding
import com.prilara.im.base.thridlib.lifecycle.LifecycleHelper
import java.io.File
import java.lang.ref.SoftReference

/**
 * dialog工具
 */
object DialogHelper {

    /**
     * 确认取消提示窗
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        confirmText: String = context.getString(Res.string.confirm),
        listener: () -> Unit
    ) {
        // Uses the generated binding's inflate as the view factory; confirmText falls back to the
        // confirm string resource when omitted.
        ConfirmCancelDialog(
            context,
            title,
            confirmText,
            listener,
            MyConfirmAndCancelBottomDialogBinding::inflate,
            Res.style.confirmDialog
        ).show()
    }

    /**
     * 显示更多面板
     */
    fun showMoreActionSheet(
        context: Context,
        showTitle: Boolean,
        moreActionListener: (Int) -> Unit
    ) {
        val dialog =
            BottomSheetDialog(context, Res.style.moreActionSheet)
        val binding = LayoutChatMoreBinding.inflate(LayoutInflater.from(context))
        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        // Without showTitle the title view keeps whatever text the layout gives it.
        if (showTitle) {
            binding.tvTitle.text = context.getString(Res.string.moreActionTitle)
        }
        // Each action closes the sheet, then reports a fixed index; the indexes sent are 0, 1, 2
        // and 6, so a listener must switch on those values.
        binding.tvAction0.setOnClickListener {
            dialog.dismiss()
            moreActionListener.invoke(0)
        }
        binding.tvAction1.setOnClickListener {
            dialog.dismiss()
            moreActionListener.invoke(1)
        }
        binding.tvAction2.setOnClickListener {
            dialog.dismiss()
            moreActionListener.invoke(2)
        }
        binding.tvAction6.setOnClickListener {
            dialog.dismiss()
            moreActionListener.invoke(6)
        }
        dialog.setContentView(binding.root)
        // The root's parent is the sheet container created by setContentView, so this lookup and
        // BottomSheetBehavior.from only work after that call; clearing its background lets the
        // layout's own background show.
        val parent = (binding.root.parent as View)
        parent.setBackgroundResource(android.R.color.transparent)
        val behavior = BottomSheetBehavior.from(parent)
        behavior.OooO0o(3)
        behavior.o000O00(true)
        behavior.o0000o0O(false)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    fun showFileActionBubble(
        context: Context,
        view: View,
        file: File,
        move: () -> Unit,
        delete: () -> Unit
    ) {
        val bubblePopup = BubblePopupView(context)
        bubblePopup.setBubbleColor(context.contextColor(Res.color.bubbleBackground))
        bubblePopup.setLookLength(DensityUtils.dp(context, 6))
        bubblePopup.setLookWidth(DensityUtils.dp(context, 6))
        bubblePopup.setBubbleRadius(DensityUtils.dp(context, 10))
        bubblePopup.setBubblePadding(0)
        val dialog = BubbleDialog(context)
        val binding = FileActionBinding.inflate(dialog.layoutInflater)
        Glide.with(context).load(file.absolutePath).into(binding.ivPreview)
        // Deletion takes two taps: this first one reveals tvDelete2 and recolours the bubble,
        // invalidating it so the new colour is drawn; only tvDelete2 runs delete.
        binding.tvDelete.setOnSingleClickListener {
            binding.tvDelete2.visible()
            bubblePopup.setBubbleColor(context.contextColor(Res.color.bubbleDefault))
            bubblePopup.invalidate()
        }
        // move runs before the dialog closes, whereas delete runs after it.
        binding.tvMove.setOnSingleClickListener {
            move()
            dialog.dismiss()
        }
        binding.tvDelete2.setOnSingleClickListener {
            dialog.dismiss()
            delete()
        }
        dialog.setContent(binding.root)
        dialog.applyStyle()
        dialog
            .setPosition(BubbleDialog.Position.TOP)
            .setBubbleView(bubblePopup)
            .setAnchor(view)
            .show()

    }

    /**
     * Returns null when either argument is null, so bindFragment's non-null assertion is never
     * reached with a null fragment.
     */
    fun bindToFragment(dialog: Dialog?, dialogFragment: Fragment?): LifecycleDialogBinder? {
        if (null == dialogFragment || null == dialog) {
            return null
        }
        return LifecycleDialogBinder().bindFragment(dialog, dialogFragment)
    }

    fun bindToActivity(dialog: Dialog?, activity: FragmentActivity?): LifecycleDialogBinder? {
        if (null == activity || null == dialog) {
            return null
        }
        return LifecycleDialogBinder().bindActivity(dialog, activity)
    }

    /**
     * Measuring with UNSPECIFIED specs gives the content its natural size before it is shown as a
     * drop-down below anchor, shifted by xOff and yOff; the window is returned so the caller can
     * dismiss it.
     */
    fun showPopupAtOffset(
        context: Context,
        contentView: View,
        anchor: View,
        xOff: Int,
        yOff: Int
    ): PopupWindow {
        val popupWindow = PopupWindow(context)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(null)
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            )
        )
        popupWindow.contentView = contentView
        popupWindow.showAsDropDown(anchor, xOff, yOff)
        return popupWindow
    }

    fun showPopupAnchored(context: Context, contentView: View, anchor: View) =
        showPopupAtOffset(context, contentView, anchor, 0, 0)

    /**
     * Centres the popup horizontally below anchor, moves it above when the space below is too
     * small, and centres it in the usable screen when neither side fits; xOff and yOff are not
     * used.
     */
    fun showPopupWithinScreen(
        context: Context, contentView: View, anchor: View,
        xOff: Int, yOff: Int
    ): PopupWindow {
        val popupWindow = PopupWindow(context)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(null)
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            )
        )

        // 测量弹窗并获取宽度
        contentView.measure(0, 0)
        val popupWidth = contentView.measuredWidth
        // 获取悬浮窗的高度
        val popupHeight = contentView.measuredHeight
        // 获取屏幕的宽和高
        val screenWidth = DensityUtils.screenWidth(context)
        val screenHeight = DensityUtils.screenHeight(context)
        // The usable height subtracts a fixed 50dp from the screen height.
        val screenHeightNoNav = screenHeight - (50 * anchor.context.resources.displayMetrics.density).toInt()
        // 弹窗位置（相对于屏幕 左上角）相当于最终需要移动到的位置
        var popupX: Int
        var popupY: Int
        val location = IntArray(2)
        //anchor在屏幕中的位置（相当于anchor左上坐标位置）
        anchor.getLocationOnScreen(location)
        val anchorLoc = location[0]
        val anchorLocY = location[1]
        val anchorHight = anchor.measuredHeight
        val anchorWidth = anchor.measuredWidth
        // yPadding is a negative 8dp, so the popup overlaps the anchor by 8dp on whichever side it
        // sits.
        val yPadding = -SizeUtils.dp2px(anchor.getContext(), 8f).toInt()
        popupX = (anchorLoc + anchorWidth / 2 - popupWidth / 2)
        // Example at density 2: anchor at x 100, y 1500, width 200, height 80; popup 300 by 400;
        // screen height 2000 gives 1900 usable. popupX = 100+100-150 = 50 and popupY = 80+1500-16
        // = 1564. The space below, 1900-1564 = 336, is not more than 400, while 1500+16 = 1516
        // exceeds 400, so popupY becomes 1516-400 = 1116, above the anchor.
        popupY = (anchorHight + anchorLocY + yPadding)

        //如果控件底部的空间不足以显示popupWindow
        if ((screenHeightNoNav - popupY) <= popupHeight) {
            //如果顶部足以显示popupWindow
            if ((anchorLocY - yPadding) > popupHeight) {
                //那么就在控件顶部显示
                popupY = ((anchorLocY - yPadding) - popupHeight)
            } else {
                // Neither side fits, so both coordinates centre the popup; popupX changes only in
                // this branch.
                popupX = ((screenWidth / 2) - (popupWidth / 2))
                popupY = ((screenHeightNoNav / 2) - (popupHeight / 2))
            }
        }
        popupWindow.width = popupWidth
        popupWindow.contentView = contentView
        // 相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY)
        return popupWindow
    }

    /**
     * 以软引用持有 Dialog
     */
    class SoftDialogRef(reference: Dialog?) : DialogController,
        LifecycleHelper.DestroyListener {
        /**
         * Becomes null once the host is destroyed; after that, or after the GC clears the soft
         * reference, dialog returns null and show and dismiss do nothing.
         */
        var dialogRef: SoftReference<Dialog?>?
        override fun show() {
            // The isShowing checks make repeated show or dismiss calls no-ops.
            val d = dialog
            if (null != d && !d.isShowing) {
                d.show()
            }
        }

        override fun dismiss() {
            val d = dialog
            if (null != d && d.isShowing) {
                d.dismiss()
            }
        }

        /**
         * Runs when the observed host is destroyed: closes the dialog, then drops the reference.
         */
        override fun onDestroyed() {
            dismiss()
            if (null != dialogRef) {
                dialogRef!!.clear()
            }
            dialogRef = null
        }

        val dialog: Dialog?
            get() = if (null == dialogRef) {
                null
            } else {
                dialogRef!!.get()
            }

        companion object {
            fun create(reference: Dialog?): SoftDialogRef {
                return SoftDialogRef(reference)
            }
        }

        init {
            dialogRef = SoftReference(reference)
        }
    }

    interface DialogController {
        fun show()
        fun dismiss()
    }

    /**
     * lifecycle-based dialog binder
     *
     *
     * Binds a dialog to the lifecycle of its host Activity or Fragment.
     */
    class LifecycleDialogBinder : DialogController {
        /**
         * Set only by bindFragment or bindActivity; show and dismiss assert it non-null, so using
         * an unbound binder throws NullPointerException.
         */
        var controller: DialogController? = null
        override fun show() {
            controller!!.show()
        }

        /**
         * bind the dialog to the specified dialogfragment
         *
         * @param dialog  the target dialog that needs to be bound
         * @param dialogFragment the specified fragment as a host
         * @return the binder itself
         */
        fun bindFragment(dialog: Dialog?, dialogFragment: Fragment?): LifecycleDialogBinder {
            val reference = SoftDialogRef(dialog)
            controller = reference
            LifecycleHelper.instance.getObserverForFragment(dialogFragment!!)
                .addListener(reference)
            return this
        }

        /**
         * bind the dialog to the specified activity
         *
         * @param dialog   the target dialog that needs to be bound
         * @param activity the specified activity as a host
         * @return the binder itself
         */
        fun bindActivity(dialog: Dialog?, activity: FragmentActivity?): LifecycleDialogBinder {
            val reference = SoftDialogRef(dialog)
            controller = reference
            LifecycleHelper.getObserverForActivity(activity!!).addListener(reference)
            return this
        }

        override fun dismiss() {
            controller!!.dismiss()
        }
    }
}
