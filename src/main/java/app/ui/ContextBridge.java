/*
 * Forwards each event to the PushClient instance for the stored context and names itself by the
 * app id read from AppConfig.
 */
package app.ui;

import android.content.Context;

public class ContextBridge implements Listener {
    public Context context;

    public ContextBridge(Context context) {
        this.context = context;
    }

    @Override
    public void handleEvent(ClientReport report, MessageType messageType, MessageInfo info) {
        PushClient.getInstance(context).sendMessage(report, messageType, info);
    }

    @Override
    public String getName() {
        return AppConfig.getInstance(context).getAppId();
    }
}
