/*
 * Forwards each service event to the static listener, reading it once so the null check and call
 * see the same reference.
 */
package com.xiaomi.push.service;

public class ListenerForwarder implements XMPushService.ServiceStateListener {
    private static Listener listener;

    @Override
    public void onServiceEvent() {
        Listener current = listener;
        if (current != null) {
            current.onEvent();
        }
    }

    public interface Listener {
        void onEvent();
    }
}
