/*
 * Reacts to a client's connection-state changes by scheduling or cancelling that client's
 * peer-watcher job on the client's own push service.
 */
package com.xiaomi.push.service;

/**
 * 处于binding状态时，1分钟后执行peerWatcher；否则取消。
 */
class BindStateListener implements ClientManager.ClientInfo.StatusListener {
    final ClientManager.ClientInfo clientInfo;

    BindStateListener(ClientManager.ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    @Override // com.xiaomi.push.service.ClientManager.ClientInfo.StatusListener
    public void onStatusChanged(ClientManager.ConnectionState oldState, ClientManager.ConnectionState newState, int i) {
        // Only newState is checked; oldState and the int argument are ignored.
        if (newState == ClientManager.ConnectionState.binding) {
            this.clientInfo.service.executeJobDelayed(this.clientInfo.peerWatcher, 60000L);
        } else {
            // Any other new state removes pending runs, so the watcher fires only if the state
            // does not leave binding within the 60000 ms.
            this.clientInfo.service.removeJobs(this.clientInfo.peerWatcher);
        }
    }
}
