package app.ui

/** Holds the signed-in user's id for the chat screens once the IM client is up. */
object ChatHelper {
    var userId: String? = null

    fun getInstance(): ChatHelper = this
}
