package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.wildfirechat.remote.ChatManager
import kotlinx.coroutines.launch

class NewFriendRequestViewModel : ClearableViewModel(), FriendRequestUpdateListener {
    val requestCount = MutableLiveData<Int>()

    init {
        ChatManager.o000OooO().o000o0O(this)
    }

    /**
     * Both callbacks ignore their lists and reload the whole request count.
     */
    override fun onFriendRequestUpdated(newRequests: List<String>) {
        reloadFriendRequestStatus()
    }

    override fun onFriendListUpdated(updateFriendList: List<String>) {
        reloadFriendRequestStatus()
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the listener registration made in init, so a cleared view model stops receiving
        // callbacks.
        ChatManager.o000OooO().o0OO0Ooo(this)
    }

    fun isFriend(target: String?): Boolean {
        return ChatManager.o000OooO().o00oo0O0(target)
    }

    fun getNewRequestCount(): Int = ChatManager.o000OooO().o00o0o0O()

    fun reloadFriendRequestStatus() {
        viewModelScope.launch {
            ChatManager.o000OooO().o00oO0O0().post { requestCount.setValue(getNewRequestCount()) }
        }
    }
}
