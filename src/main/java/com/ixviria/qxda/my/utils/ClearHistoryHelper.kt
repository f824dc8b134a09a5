/*
 * Decides from saved preferences whether a timed chat-history clear is due, and if so enqueues a
 * one-time WorkManager job. The worker clears local messages, then asynchronously fetches
 * conversations of the listed types and clears each one remotely and locally. The callbacks share
 * a counter of outstanding conversations. The last-clear timestamp is written when that counter
 * reaches zero inside a success callback, or at once for an empty list.
 */
package com.ixviria.qxda.my.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ui.ConversationListCallback
import app.ui.OperationCallback
import app.ui.PreferenceStore
import app.ui.JsonKt.fromJsonClass
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.remote.ChatManager
import com.prilara.im.base.bean.TimingClearTypeBean

/**
 * 上次定时清理时间的存储key
 */
private const val TIMING_CLEAR_TIME = "key_timing_clear_TIME"

object ClearHistoryHelper {

    /**
     * 检查是否需要定时清理，如需要则启动后台任务
     */
    fun scheduleTimingClear(context: Context) {
        // The interval is stored as JSON; a null parse result skips scheduling through the check
        // below.
        val typeBean = fromJsonClass(
            PreferenceStore.get().getString("key_timing_clear_interval", "") ?: "",
            TimingClearTypeBean::class.java
        )
        val timing = PreferenceStore.get().getLong(TIMING_CLEAR_TIME, 0)
        // With no stored clear time (0), nothing is scheduled.
        if (timing != 0L && typeBean != null) {
            // E.g. last clear at 1,000,000 ms with an interval of 86,400,000 ms: the job is
            // enqueued once the current time passes 87,400,000.
            if (System.currentTimeMillis() - timing > typeBean.getTimeMillis()) {
                val workRequest = OneTimeWorkRequest.Builder(ClearHistoryWorker::class.java)
                    .setConstraints(Constraints.Builder().build())
                    .build()
                WorkManager.getInstance(context).enqueue(workRequest)
            }
        }
    }

    /**
     * 清理所有会话的聊天记录，不包括聊天室
     */
    private fun clearAllHistory() {
        // Local messages are cleared first; per-conversation remote clearing follows in the
        // callback.
        ChatManager.Instance().clearAllMessages(false)

        // 获取所有对话
        ChatManager.Instance().getConversationListAsync(
            ClearableTypeList(),
            arrayListOf<Int>(),
            object : ConversationListCallback {
                override fun onSuccess(conversations: List<ConversationInfo>) {
                    if (conversations.isNotEmpty()) {
                        clearConversations(conversations)
                    }
                }

                override fun onFail(i: Int) {
                }
            }
        )
    }

    /**
     * 按会话清理
     */
    private fun clearConversations(infoList: List<ConversationInfo>) {
        if (infoList.isNotEmpty()) {
            // 使用数组来安全地在异步调用中使用
            val remaining = intArrayOf(infoList.size)
            
            for (info in infoList) {
                ChatManager.Instance()
                    .clearRemoteConversationMessage(
                        info.conversation,
                        object : OperationCallback {
                            override fun onSuccess() {
                                // Local messages for the conversation are cleared whether the
                                // remote clear succeeds or fails.
                                ChatManager.Instance().clearMessages(info.conversation)
                                remaining[0]--
                                if (remaining[0] == 0) {
                                    PreferenceStore.get().putLong(TIMING_CLEAR_TIME, System.currentTimeMillis())
                                }
                            }

                            override fun onFailure(i: Int) {
                                ChatManager.Instance().clearMessages(info.conversation)
                                // The failure path decrements but never saves the timestamp.
                                remaining[0]--
                            }
                        }
                    )
            }
        } else {
            PreferenceStore.get().putLong(TIMING_CLEAR_TIME, System.currentTimeMillis())
        }
    }

    /**
     * 执行清理缓存的后台任务
     */
    class ClearHistoryWorker(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {
        override fun doWork(): Result {
            // The clearing is asynchronous, so success is returned before the callbacks finish.
            ClearHistoryHelper.clearAllHistory()
            return Result.success()
        }
    }

    /**
     * 需要清理的会话类型
     */
    class ClearableTypeList : ArrayList<Conversation.ConversationType>() {
        /**
         * Conversation types not added here are not fetched for clearing.
         */
        init {
            add(Conversation.ConversationType.Single)            // 单聊
            add(Conversation.ConversationType.Group)             // 群聊
            add(Conversation.ConversationType.Channel)           // 频道
            add(Conversation.ConversationType.SecretChat)        // 私密聊天
        }
    }
}
