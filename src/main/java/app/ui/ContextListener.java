/*
 * Reacts to send-status callbacks for a connection. A cancel or a failure is passed to AppNotifier
 * with the held context, and the failure includes the connection id and error code. Success and
 * error do nothing.
 */
package app.ui;

import android.content.Context;

public class ContextListener implements SendStatusListener {
    public Context context;

    public ContextListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(BaseConnection connection) {

    }

    @Override
    public void onCancel(BaseConnection connection) {
        AppNotifier.onSendCancelled(context);
    }

    @Override
    public void onError(BaseConnection connection, Exception e) {

    }

    @Override
    public void onFailure(BaseConnection connection, int errCode, Exception e) {
        AppNotifier.onSendFailed(context, connection.getId(), errCode);
    }
}
