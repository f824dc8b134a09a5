/*
 * Shows a two-row AlertDialog and passes the listener normalId or galleryId for the tapped row;
 * with no listener, a tap only closes the dialog.
 */
package com.prilara.im.kit.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.prilara.im.kit.R

/** The choice of a new portrait: a built-in avatar or a picture from the gallery. */
class AvatarMenuDialog(private val context: Context) {
    private var listener: ((Int) -> Unit)? = null

    fun setOnMenuItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun show() {
        // The row order must match the ids: row 0 maps to normalId, and any other row to
        // galleryId.
        val items = arrayOf(context.getString(R.string.avatar_menu_normal), context.getString(R.string.avatar_menu_gallery))
        AlertDialog.Builder(context)
            .setItems(items) { _, which -> listener?.invoke(if (which == 0) normalId else galleryId) }
            .show()
    }

    companion object {
        const val normalId = 0
        const val galleryId = 1
    }
}
