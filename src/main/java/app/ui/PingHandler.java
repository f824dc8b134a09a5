/*
 * Reports connection activity to ConnectionManager using the stored context. A PING blob on
 * channel 0 goes to onPingReceived. Every other blob, including null, and every disconnect goes to
 * onReceived.
 */
package app.ui;

import android.content.Context;

public class PingHandler implements MessageListener2, ConnectionListener {
    public Context context;
    public PingHandler(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onDisconnected(Packet pkt) {
        ConnectionManager.onReceived(context);
    }

    @Override
    public void onReceive(Blob blob) {
        if (blob != null && blob.getChid() == 0 && "PING".equals(blob.getCommand())) {
            ConnectionManager.onPingReceived(context);
        } else {
            ConnectionManager.onReceived(context);
        }
    }

    @Override
    public boolean isRetryable(Packet pkt) {
        // Every packet is treated as retryable.
        return true;
    }
}
