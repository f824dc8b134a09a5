/*
 * Forwards each received broadcast to PushMessageHandler. It copies the extras and action into a
 * new intent aimed at that class and passes it to dispatch.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent handlerIntent = new Intent(context, PushMessageHandler.class);
        handlerIntent.putExtras(intent);
        handlerIntent.setAction(intent.getAction());
        PushMessageHandler.dispatch(context, handlerIntent);
    }
}
