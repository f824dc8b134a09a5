package app.ui;

import cn.wildfirechat.remote.ChatManager;
import app.ui.Mc0;

public class ConnectionLiveData extends BaseViewModel2 implements ConnectionListener {
    public Mc0<Boolean> connectionState = new Mc0<>();
    /**
     * Registration happens here in the constructor, so each instance must be paired with a call to
     * release().
     */
    public ConnectionLiveData() {
        //注册监听
        ChatManager.o000OooO().o000o0oO(this);
    }

    @Override
    public void onDisconnected() {
        connectionState.OooOOOO(Boolean.FALSE);
    }

    @Override
    public void onConnected() {
        connectionState.OooOOOO(Boolean.TRUE);
    }

    @Override
    public void release() {
        //去除监听
        ChatManager.o000OooO().o0OO0o(this);
    }

    public Mc0<Boolean> getConnectionState() {
        // The current status from ChatManager is written in before the holder is returned.
        boolean isConnected = ChatManager.o000OooO().o00oo00O();
        connectionState.OooOOo(isConnected);
        return connectionState;
    }
}
