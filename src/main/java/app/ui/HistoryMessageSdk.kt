package app.ui

/**
 * The account's history-message policy from the app server: status (1 all history, other values
 * limit it) and the account's first login time, before which history is not shown when limited.
 */
object HistoryMessageSdk {
    @JvmField
    var status: Int = 1

    @JvmField
    var firstLoginTimestamp: Long = 1L

    fun setConfig(status: Int, firstLoginTimestamp: Long) {
        this.status = status
        this.firstLoginTimestamp = firstLoginTimestamp
    }
}
