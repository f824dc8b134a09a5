package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.wildfirechat.remote.ChatManager
import kotlinx.coroutines.launch

class NewFriendRequestViewModel : ClearableViewModel(), FriendRequestUpdateListener {
    val requestCount = MutableLiveData<Int>()

    init {
        ChatManager.Instance().addFriendRequestUpdateListener(this)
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
        ChatManager.Instance().removeFriendRequestUpdateListener(this)
    }

    fun isFriend(target: String?): Boolean {
        return ChatManager.Instance().isMyFriend(target)
    }

    fun getNewRequestCount(): Int = ChatManager.Instance().getUnreadFriendRequestStatus()

    fun reloadFriendRequestStatus() {
        viewModelScope.launch {
            ChatManager.Instance().getMainHandler().post { requestCount.setValue(getNewRequestCount()) }
        }
    }
}
