package com.prilara.im.kit.utils

/** Text helpers of the kit's views. */
object KitUtils {
    /** A message's text as one line of a preview: its line breaks as spaces, trimmed. */
    @JvmStatic
    fun formatMessageText(text: String?): String = text.orEmpty().replace('\n', ' ').trim()
}
