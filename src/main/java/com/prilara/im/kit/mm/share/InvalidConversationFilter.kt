package com.prilara.im.kit.mm.share

import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager
import com.prilara.im.app.AppContextHolder

/**
 * Matches single chats whose target fails the client's check and groups missing from the app's group list.
 */
object InvalidConversationFilter : (Conversation) -> Boolean {
    /**
     * True means the entry is removed. Conversation types other than Single and Group are always
     * kept.
     */
    override fun invoke(c: Conversation): Boolean {
        return if (c.type == Conversation.ConversationType.Single
            && !ChatManager.Instance()
                .isMyFriend(c.target)
        ) true
        else if (c.type == Conversation.ConversationType.Group) !AppContextHolder.containsGroup(
            AppContextHolder.getGroupIds(), c.target
        )
        else false
    }
}
