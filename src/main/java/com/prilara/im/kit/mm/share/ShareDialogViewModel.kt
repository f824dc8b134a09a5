/*
 * Backs a share dialog for one message: it lists single and group conversations as share targets,
 * confirms a chosen target in a dialog and forwards the message there. initRecentConversationList
 * fills items on an IO coroutine, then switches to the UI to refresh the adapter.
 * showForwardDialog and openForwardPage both read message, and showForwardDialog dereferences it
 * with !!, so message must be set first. After a forward, the target moves to the front of a
 * recent list stored in preferences as JSON. The lateinit click lambdas must be assigned by the
 * owning screen before they are invoked.
 */
package com.prilara.im.kit.mm.share

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import cn.wildfirechat.message.ArticlesMessageContent
import cn.wildfirechat.message.CompositeMessageContent
import cn.wildfirechat.message.ImageMessageContent
import cn.wildfirechat.message.Message
import cn.wildfirechat.message.TextMessageContent
import cn.wildfirechat.message.VideoMessageContent
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.remote.ChatManager
import app.ui.ConversationListCallback
import app.ui.JsonUtils
import androidx.appcompat.app.AlertDialog
import com.prilara.im.app.AppContextHolder
import com.prilara.im.base.adapter.single.SingleAdapter
import app.ui.ToastUtils
import app.ui.PreferenceStore as Preferences
import com.prilara.im.base.viewmodel.BaseVMViewModel
import com.prilara.im.kit.KitConstants
import com.prilara.im.kit.R
import com.prilara.im.kit.conversation.forward.ForwardActivity
import com.prilara.im.kit.conversation.forward.ForwardDialogView
import com.prilara.im.kit.utils.KitUtils

class ShareDialogViewModel : BaseVMViewModel() {

    /**
     * Stays null until the owner sets it; showForwardDialog throws if it is still null.
     */
    var message: Message? = null
    lateinit var pageType: ShareDialogActivity.PageType
    lateinit var onSaveClickEvent: () -> Unit
    lateinit var onDeleteClickEvent: () -> Unit
    lateinit var onCopyClickEvent: () -> Unit

    /**
     * Filled in place by initRecentConversationList and then announced with notifyDataSetChanged.
     */
    private val items = arrayListOf<ShareItem>()

    /**
     * Lazy, so the adapter is created on first access, after the view model already exists.
     */
    val adapter by lazy {
        SingleAdapter(
            this,
            items,
            R.layout.item_share,
            KitConstants.itemVariableId,
            KitConstants.viewModelVariableId,
        )
    }

    lateinit var onOpenDefaultBrowserClickEvent: () -> Unit
    lateinit var onRefreshClickEvent: () -> Unit

    /**
     * Each non-null message is sent to c; null entries are skipped. Articles content is sent once
     * per link of toLinks() instead of as one message.
     */
    private fun forwardMessages(c: Conversation?, msgs: List<Message?>) {
        for (msg in msgs) {
            if (msg != null) {
                // The message is retargeted in place, so the caller's Message object now points at
                // c.
                msg.conversation = c
                val content = msg.content
                // Articles content is sent as separate link messages addressed to c, and the
                // original message object is not sent.
                if (content is ArticlesMessageContent) {
                    for (articleContent in content.toLinks()) {
                        ChatManager.Instance().sendMessage(c, articleContent, null, 0, null)
                    }
                } else {
                    ChatManager.Instance().sendMessage(msg, null)
                }
            }
        }
        // A null target still reaches the send calls but is never recorded in the recent list.
        if (c != null) {
            updateRecentConversations(c)
        }
    }

    /**
     * Moves the conversation to the front of the stored recent forward list.
     */
    private fun updateRecentConversations(c: Conversation) {
        val prefs = Preferences
        // A missing key and an empty stored string both lead to a fresh empty list below.
        val recentJson = prefs.getInstance()
            .getString("RECENT_FORWARD", "") ?: ""
        val recentConversations: MutableList<Conversation> = if (recentJson.isEmpty()) {
            ArrayList()
        } else {
            // A parse result of null also falls back to an empty list instead of failing.
            JsonUtils.fromJsonType<MutableList<Conversation>>(recentJson, RecentConversationListType().type) ?: ArrayList()
        }
        // Stale entries are dropped before the size check, so they do not count toward the cap.
        recentConversations.removeIf(InvalidConversationFilter)
        // Removes an entry equal to c, so the target appears only once after it is re-added at the
        // front.
        recentConversations.remove(c)
        // Caps the list at five. For example, with [A,B,C,D,E] and target F, E is dropped and the
        // result is [F,A,B,C,D]. With target C, removal leaves four entries, nothing is dropped,
        // and the result is [C,A,B,D,E].
        if (recentConversations.size == 5) {
            recentConversations.removeLast()
        }
        recentConversations.add(0, c)
        prefs.getInstance().putString("RECENT_FORWARD", JsonUtils.toJson(recentConversations))
    }

    fun initRecentConversationList() {
        val types = listOf(Conversation.ConversationType.Single, Conversation.ConversationType.Group)
        val lines = ArrayList<Int>()
        val model = this@ShareDialogViewModel
        ChatManager.Instance().getConversationListAsync(types, lines, object : ConversationListCallback {
            override fun onSuccess(conversationInfos: List<ConversationInfo>) {
                // User and group lookups run on the IO coroutine, off the main thread.
                model.launchOnIO {
                    conversationInfos.forEach {
                        if (it.conversation.type == Conversation.ConversationType.Single) {
                            val userInfo = ChatManager.Instance().getUserInfo(it.conversation.target, false)
                            model.items.add(
                                ShareItem(
                                    it,
                                    it.conversation.target,
                                    userInfo.displayName,
                                    userInfo.portrait,
                                    true
                                )
                            )
                        } else {
                            val groupInfo = ChatManager.Instance().getGroupInfo(it.conversation.target, false)
                            // Groups whose info lookup returns null get no row.
                            if (groupInfo != null) {
                                model.items.add(
                                    ShareItem(
                                        it,
                                        it.conversation.target,
                                        groupInfo.remark.ifEmpty {
                                            groupInfo.name
                                        },
                                        groupInfo.portrait,
                                        false
                                    )
                                )
                            }
                        }
                    }
                    // The adapter refresh is switched back to the UI once every row has been
                    // added.
                    model.launchOnUI {
                        model.adapter.notifyDataSetChanged()
                    }
                }
            }

            // On failure the list is left as it was, with no error shown.
            override fun onFail(i: Int) {

            }
        })
    }

    fun showForwardDialog(context: Context, bean: ShareItem) {
        val dialogView = ForwardDialogView(context)
        val content = message!!.content
        // Image and video show their thumbnail, a composite record shows a label plus its title,
        // and anything else shows formatted message text.
        if (content is ImageMessageContent) {
            dialogView.bindImage(bean.name, bean.portrait, content.getThumbnail())
        } else if (content is VideoMessageContent) {
            dialogView.bindImage(bean.name, bean.portrait, content.getThumbnail())
        } else if (content is CompositeMessageContent) {
            dialogView.bindText(bean.name, bean.portrait, AppContextHolder.getString(R.string.chat_record) + content.title)
        } else {
            dialogView.bindText(bean.name, bean.portrait, KitUtils.formatMessageText(message!!.getTipsMessage().getFullMsg()))
        }

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()
        // A zero color is transparent, so only the custom view's own background is visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))


        dialogView.findViewById<View>(R.id.cancel_button)!!.setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<View>(R.id.confirm_button)!!.setOnClickListener {
            var textContent: TextMessageContent? = null
            // A note is attached only when text was typed, and it is sent after the original
            // message.
            if (!TextUtils.isEmpty(dialogView.getEditText())) {
                textContent = TextMessageContent(dialogView.getEditText())
            }
            val messages: MutableList<Message?> = arrayListOf(message)
            textContent?.apply {
                messages.add(
                    Message().apply {
                        this.content = textContent
                    }
                )
            }
            // Both messages are sent to the chosen row's conversation, which also updates the
            // recent list.
            forwardMessages(bean.conversationInfo.conversation, messages)
            ToastUtils.INSTANCE.showToast(
                context,
                context.getString(R.string.forward_success)
            )
            dialog.dismiss()
            // A successful forward closes this screen as well as the dialog.
            finish()
        }
        dialog.show()
    }

    fun openForwardPage(context: Context) {
        val intent = Intent(context, ForwardActivity::class.java)
        // The full forward screen receives the message, and this screen closes right after
        // launching it.
        intent.putExtra("message", message)
        context.startActivity(intent)
        finish()
    }
}
