/*
 * Times the connection heartbeat from traffic. A connect ack or any message schedules the next
 * heartbeat, while a PING command on channel 0 resets it instead.
 */
package app.ui;

import android.content.Context;

public class PushMessageHandler2 implements MessageListener2, ConnectionListener {
    public Context context;

    public PushMessageHandler2(Context context) {
        this.context = context;
    }

    @Override
    public void onConnected(Packet connectAckPacket) {
        ConnectionManager.scheduleHeartbeat(context);
    }

    @Override
    public void onReceive(Blob message) {

        if (message != null && message.getChid() == 0 && "PING".equals(message.getCommand())) {
            ConnectionManager.resetHeartbeat(context);
        } else {
            ConnectionManager.scheduleHeartbeat(context);
        }
    }

    @Override
    public boolean isEnabled(Packet connectAckPacket) {
        // Always enabled, whatever the ack packet holds.
        return true;
    }

}
