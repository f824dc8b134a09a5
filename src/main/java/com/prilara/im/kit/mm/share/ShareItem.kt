package com.prilara.im.kit.mm.share

import cn.wildfirechat.model.ConversationInfo

/** A conversation of the share list: its target's name and portrait, and whether it is a single chat. */
data class ShareItem(
    val conversationInfo: ConversationInfo,
    val target: String,
    val name: String?,
    val portrait: String?,
    val isSingle: Boolean,
)
