package app.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import com.prilara.im.base.BaseLoadingViewModel

/**
 * The friend-editing screen: the friend's portrait and shown name, the friend's info and the alias change.
 */
class ProfileEditViewModel : BaseLoadingViewModel() {
    val portrait = ObservableField<String>()
    val nickname = ObservableField<String>()

    /** The user's info as the IM holds it, fetched again when refresh is set. */
    fun userInfoLive(userId: String?, refresh: Boolean): LiveData<UserInfo?> =
        MutableLiveData(ChatManager.Instance().getUserInfo(userId, refresh))

    /** Sets the friend's alias at the IM; the result's error code is 0 on success. */
    fun setFriendAlias(userId: String?, alias: String): LiveData<OperationResult<Int>> {
        val result = MutableLiveData<OperationResult<Int>>()
        ChatManager.Instance().setFriendAlias(userId, alias, object : OperationCallback {
            override fun onSuccess() {
                result.value = OperationResult(0)
            }

            override fun onFailure(errorCode: Int) {
                result.value = OperationResult(errorCode)
            }
        })
        return result
    }
}
