/*
 * Sends chat messages through the shared ChatManager instance, with the results reported back
 * through LiveData. The instance method sendMessages reattaches each given Message to a target
 * conversation and returns a LiveData that receives 0 or an error code per send. It also raises
 * the pendingCount counter once per call. The companion helpers wrap a file path or other content
 * in a message content object and send it without any result callback.
 */
package app.ui

import cn.wildfirechat.message.ArticlesMessageContent
import cn.wildfirechat.message.FileMessageContent
import cn.wildfirechat.message.ImageMessageContent
import cn.wildfirechat.message.LinkMessageContent
import cn.wildfirechat.message.Message
import cn.wildfirechat.message.MessageContent
import cn.wildfirechat.message.VideoMessageContent
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

class MessageSender : ViewModel() {

    /**
     * Starts at 0 and is raised by one for each sendMessages call, however many messages that call
     * carries.
     */
    var pendingCount = MutableLiveData(0)

    /**
     * Messages are sent one by one in argument order, and each non-null one leads to one post on
     * the returned LiveData, so observers may see several values or only the latest.
     */
    fun sendMessages(conversation: Conversation?, vararg messages: Message?): MutableLiveData<OperationResult<Int>> {
        val mc = MutableLiveData<OperationResult<Int>>()
        // A null current value counts as 0.
        pendingCount.setValue((pendingCount.getValue() ?: 0) + 1)

        messages.forEach {
            if (it == null) {
                return@forEach
            }
            // Both ids are reset to 0 so the message does not keep the ids it already had when it
            // is sent again.
            it.messageId = 0
            it.messageUid = 0

            it.conversation = conversation

            val content: MessageContent? = it.content

            // Articles content is not sent as it is; each link it converts to goes out as its own
            // message, with no callback.
            if (content is ArticlesMessageContent) {
                content.toLinks().forEach { link: LinkMessageContent ->
                    ChatManager.Instance().sendMessage(conversation, link, null, 0, null)
                }
                // Success is posted as soon as the links are handed to ChatManager, without
                // waiting for their delivery.
                mc.postValue(OperationResult<Int>(0))
            } else {
                ChatManager.Instance().sendMessage(
                    it,
                    object : ProgressCallback {
                        override fun onSuccess(sent: Long, total: Long) {
                            // Success posts 0; a failure posts its error code.
                            mc.postValue(OperationResult<Int>(0))
                        }

                        override fun onFailure(errorCode: Int) {
                            mc.postValue(OperationResult<Int>(errorCode))
                        }

                        // Upload progress is ignored; only the final outcome reaches the LiveData.
                        override fun onProgress(sent: Long, total: Long) {
                        }
                    })
            }
        }

        return mc
    }

    companion object {
        /** Sends a file taken in the app: an image type goes out as an image message, any other as a file. */
        @JvmStatic
        fun sendFile(conversation: Conversation, mimeType: String, file: File) {
            // For example, "image/png" produces ImageMessageContent, while "video/mp4" or
            // "application/pdf" produces FileMessageContent.
            val content = if (mimeType.startsWith("image/")) ImageMessageContent(file.absolutePath) else FileMessageContent(file.absolutePath)
            sendMessage(conversation, content)
        }

        @JvmStatic
        fun sendVideo(conversation: Conversation, file: File) {
            sendMessage(conversation, VideoMessageContent(file.absolutePath))
        }

        @JvmStatic
        fun sendMessage(conversation: Conversation, content: MessageContent) {
            // No callback is given, so the caller never learns whether the send succeeded.
            ChatManager.Instance().sendMessage(conversation, content, null, 0, null)
        }
    }
}
