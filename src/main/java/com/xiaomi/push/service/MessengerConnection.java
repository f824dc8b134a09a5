package com.xiaomi.push.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.xiaomi.channel.commonutils.logger.Logger;

/**
 * Binds a Messenger for its owner. On connect it sends the messages queued in owner.pending, in
 * list order, then clears the queue, all under the owner's lock. A send that throws
 * RemoteException is logged and dropped, and the loop moves on.
 */
class MessengerConnection implements ServiceConnection {
    final MessengerOwner owner;

    MessengerConnection(MessengerOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (owner) {
            owner.messenger = new Messenger(service);
            owner.bound = false;
            for (Message msg : owner.pending) {
                try {
                    owner.messenger.send(msg);
                } catch (RemoteException e) {
                    Logger.error(e);
                }
            }
            owner.pending.clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.messenger = null;
        owner.bound = false;
    }
}
