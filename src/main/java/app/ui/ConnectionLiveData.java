/*
 * Exposes the chat connection state to observers as LiveData. The chat manager calls onConnected
 * and onDisconnected, which post true or false, and getConnectionState first overwrites the value
 * with the manager's current isConnected result, then returns the same LiveData.
 */
package app.ui;

import cn.wildfirechat.remote.ChatManager;
import androidx.lifecycle.MutableLiveData;

public class ConnectionLiveData extends ClearableViewModel implements ConnectionListener {
    public MutableLiveData<Boolean> connectionState = new MutableLiveData<>();
    /**
     * Registration happens here in the constructor, so each instance must be paired with a call to
     * onCleared().
     */
    public ConnectionLiveData() {
        //注册监听
        ChatManager.Instance().addConnectionListener(this);
    }

    @Override
    public void onDisconnected() {
        // postValue lets the manager call this from any thread; the value reaches observers later
        // on the main thread.
        connectionState.postValue(Boolean.FALSE);
    }

    @Override
    public void onConnected() {
        connectionState.postValue(Boolean.TRUE);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        //去除监听
        ChatManager.Instance().removeConnectionListener(this);
    }

    public MutableLiveData<Boolean> getConnectionState() {
        boolean isConnected = ChatManager.Instance().isConnected();
        // setValue must run on the main thread, so getConnectionState has to be called there.
        connectionState.setValue(isConnected);
        return connectionState;
    }
}
