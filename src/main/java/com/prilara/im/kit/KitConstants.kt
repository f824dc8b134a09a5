package com.prilara.im.kit

import app.ui.BR

/** The kit's theme of its dialog screens and the variable ids its list rows are bound under. */
object KitConstants {
    val dialogTheme: Int = R.style.dialogTheme
    const val itemVariableId: Int = BR.item
    const val viewModelVariableId: Int = BR.viewModel
}
