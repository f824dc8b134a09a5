package com.prilara.im.kit

import app.ui.BR

/** The kit's theme of its dialog screens, the own-profile editor's title, and the variable ids its list rows are bound under. */
object KitConstants {
    val dialogTheme: Int = R.style.dialogTheme
    val TITLE_ID: Int = R.string.edit_user_info_title
    const val itemVariableId: Int = BR.item
    const val viewModelVariableId: Int = BR.viewModel
}
