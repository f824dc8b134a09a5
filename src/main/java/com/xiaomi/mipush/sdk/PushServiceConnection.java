/*
 * Connects Android service binding to the push client's shared state. On connect it wraps the
 * binder in a Messenger, clears the client's binding flag and sends every message queued while
 * unbound. On disconnect it drops the Messenger and clears the flag. The connect path holds the
 * client's monitor, so the flush and the clear happen as one step against other code that locks
 * the client.
 */
package com.xiaomi.mipush.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.xiaomi.channel.commonutils.logger.Logger;

import java.util.Iterator;

class PushServiceConnection implements ServiceConnection {
    final PushServiceClient pushManager;

    PushServiceConnection(PushServiceClient pushServiceClient) {
        this.pushManager = pushServiceClient;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.pushManager) {
            this.pushManager.mMessenger = new Messenger(iBinder);
            this.pushManager.mIsBinding = false;
            // Flush the messages queued while the service was not bound
            Iterator it = this.pushManager.mPendingMessages.iterator();
            while (it.hasNext()) {
                // A failed send is only logged and the loop goes on, so one failing message does
                // not block the ones after it.
                try {
                    this.pushManager.mMessenger.send((Message) it.next());
                } catch (RemoteException e) {
                    Logger.logException(e);
                }
            }
            // The queue is cleared after the loop, so messages whose send failed are dropped, not
            // kept for a later connect.
            this.pushManager.mPendingMessages.clear();
        }
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName componentName) {
        this.pushManager.mMessenger = null;
        this.pushManager.mIsBinding = false;
    }
}
