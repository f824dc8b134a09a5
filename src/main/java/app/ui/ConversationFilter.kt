package app.ui

import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.FileRecord
import com.github.chat.model.HistoryMsgConfigInfo

/**
 * The signed-in account's history-message policy: its status (1 history shown, 3 history before
 * the start time hidden), the start time (the account's first login on this device), the last
 * time history was switched on, and the app server's history config.
 */
object ConversationFilter {
    @JvmField
    var status: Int = 1

    @JvmField
    var startTime: Long = 1L

    @JvmField
    var lastEnableTime: Long = 0L

    @JvmField
    var historyMsgConfig: HistoryMsgConfigInfo? = null

    fun setFirstLoginInfo(status: Int, firstLoginTimestamp: Long) {
        this.status = status
        this.startTime = firstLoginTimestamp
    }

    fun saveFirstLogin(status: Int, firstLoginTimestamp: Long) = setFirstLoginInfo(status, firstLoginTimestamp)

    fun setStatus(status: Int, startTime: Long) = setFirstLoginInfo(status, startTime)

    fun setHistoryMsgConfig(config: HistoryMsgConfigInfo?) {
        historyMsgConfig = config
    }

    fun saveHistoryMsgConfig(config: HistoryMsgConfigInfo?) = setHistoryMsgConfig(config)

    fun setLastEnableTime(time: Long) {
        lastEnableTime = time
    }

    /**
     * After a login: the server's config is kept; on the account's first login on this device,
     * history is shown from now on, and that is stored under the account's keys for later starts.
     */
    @JvmStatic
    fun initLoginUser(userId: String, firstLogin: Boolean, config: HistoryMsgConfigInfo?) {
        setHistoryMsgConfig(config)
        if (firstLogin) {
            val now = System.currentTimeMillis()
            setFirstLoginInfo(1, now)
            DatabaseHelper.putInt("first_login_is_enable$userId", 1)
            DatabaseHelper.putLong("first_login_timestamp$userId", now)
        }
    }

    @JvmStatic
    fun applyHistoryConfig(userId: String, firstLogin: Boolean, config: HistoryMsgConfigInfo?) = initLoginUser(userId, firstLogin, config)

    @JvmStatic
    fun getEnableTime(): Long = lastEnableTime

    @JvmStatic
    fun getStartTime(): Long = startTime

    /** Whether the message is of the conversation and not hidden by the policy (status 3: before the start time). */
    @JvmStatic
    fun matches(conversation: Conversation, message: Message): Boolean =
        message.conversation == conversation && (status != 3 || message.serverTime >= startTime)

    /** The same for a file record, by the time its message was sent. */
    @JvmStatic
    fun matches(conversation: Conversation, record: FileRecord): Boolean =
        record.conversation == conversation && (status != 3 || record.timestamp >= startTime)

    /** Whether the app server gave a history config for this account. */
    @JvmStatic
    fun isHistoryMsgSupported(): Boolean = historyMsgConfig != null
}
