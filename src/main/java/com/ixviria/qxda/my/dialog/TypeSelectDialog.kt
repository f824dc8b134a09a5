/*
 * Builds a two-picker dialog each time show is called, and on OK turns the pickers' values into a
 * TimingClearTypeBean for the listener. The listener is read only when OK is pressed, so it may be
 * set before or after show. With no listener set, OK just closes the dialog.
 */
package com.ixviria.qxda.my.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.ixviria.qixunda.R
import com.prilara.im.base.bean.TimingClearTypeBean

/**
 * Picks a custom clearing interval: a count and a unit (day, week, month); OK hands the interval on as a
 * TimingClearTypeBean (count, label, unit code 1 to 3).
 */
class TypeSelectDialog(private val context: Context) {
    private var listener: ((TimingClearTypeBean) -> Unit)? = null

    fun setOnTypeSelectedListener(listener: (TimingClearTypeBean) -> Unit) {
        this.listener = listener
    }

    fun show() {
        val units = arrayOf(context.getString(R.string.day), context.getString(R.string.week), context.getString(R.string.Month))
        // The pickers are rebuilt on every show, so each dialog starts at count 1 and the first
        // unit.
        val count = NumberPicker(context).apply { minValue = 1; maxValue = 30 }
        val unit = NumberPicker(context).apply { minValue = 0; maxValue = units.size - 1; displayedValues = units }
        val layout = LinearLayout(context).apply {
            addView(count)
            addView(unit)
        }
        // Worked example: a count of 3 with week (index 1) gives TimingClearTypeBean(3L, "3"
        // followed by the week label with no space, unit code 2). The unit code is always the
        // index plus one, so 1 to 3.
        AlertDialog.Builder(context)
            .setView(layout)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                listener?.invoke(TimingClearTypeBean(count.value.toLong(), "${count.value}${units[unit.value]}", unit.value + 1))
            }
            .show()
    }
}
