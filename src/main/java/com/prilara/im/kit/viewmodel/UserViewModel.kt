package com.prilara.im.kit.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.ChatUserViewModel
import app.ui.OperationCallback
import app.ui.ApiCallback
import cn.wildfirechat.model.ModifyMyInfoEntry
import cn.wildfirechat.model.ModifyMyInfoType
import cn.wildfirechat.remote.ChatManager
import com.prilara.im.base.BaseLoadingViewModel

/** The user's own portrait and name, and their changes through the IM (a new portrait is uploaded first). */
class UserViewModel : BaseLoadingViewModel() {
    val portrait = MutableLiveData<String?>()
    val displayName = MutableLiveData<String?>()

    /** The outcome of a change: the value now set, or why it failed. */
    class Result(val isSuccess: Boolean, val data: String?, val errorMessage: String?)

    fun modifyMyInfo(value: String, type: ModifyMyInfoType, callback: (Result) -> Unit) {
        ChatManager.Instance().modifyMyInfo(listOf(ModifyMyInfoEntry(type, value)), object : OperationCallback {
            override fun onSuccess() = callback(Result(true, value, null))

            override fun onFailure(errorCode: Int) = callback(Result(false, null, errorCode.toString()))
        })
    }

    fun uploadPortrait(path: String, callback: (Result) -> Unit) {
        ChatUserViewModel.uploadImage(path, object : ApiCallback<String>() {
            override fun onSuccess(result: String) = modifyMyInfo(result, ModifyMyInfoType.Modify_Portrait, callback)

            override fun onFailure(code: Int, message: String?) = callback(Result(false, null, message ?: code.toString()))
        })
    }
}
