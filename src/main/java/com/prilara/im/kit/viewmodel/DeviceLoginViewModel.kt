package com.prilara.im.kit.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.ConnectionListener
import cn.wildfirechat.remote.ChatManager

/** The IM connection as the devices screen follows it: loginState changes when the client connects or drops. */
class DeviceLoginViewModel : ViewModel(), ConnectionListener {
    val loginState = MutableLiveData<Boolean>()

    init {
        ChatManager.Instance().addConnectionListener(this)
    }

    override fun onConnected() {
        loginState.postValue(true)
    }

    override fun onDisconnected() {
        loginState.postValue(false)
    }

    override fun onCleared() {
        ChatManager.Instance().removeConnectionListener(this)
    }
}
