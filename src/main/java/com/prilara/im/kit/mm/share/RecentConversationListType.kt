/*
 * Gson type token for deserializing a JSON list of conversations.
 */
package com.prilara.im.kit.mm.share

import cn.wildfirechat.model.Conversation
import com.google.gson.reflect.TypeToken

class RecentConversationListType : TypeToken<List<Conversation>>()
