/*
 * Registers broadcast receivers with a Context, using the signature that accepts flags when the
 * platform is API 33 or newer, and supplies background Handlers that are started lazily. The
 * overloads that take flags deliver broadcasts on the shared "handle_receiver" thread. The Handler
 * overload instead uses the caller's handler with a fixed flag value of 2.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

public class ReceiverRegistrar {
    public static volatile Handler receiverHandlerThread;
    public static volatile Handler taskHandlerThread;
    public static final Object synchronizer = new Object();

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiver(context, receiver, filter, (String)null, flags);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        return registerReceiverInner(context, receiver, filter, permission, getReceiverHandlerThread(), flags);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler) {
        // The value 2 equals Context.RECEIVER_EXPORTED.
        return registerReceiverInner(context, receiver, filter, permission, handler, 2);
    }

    public static Intent registerReceiverInner(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        // A null context, receiver or filter skips registration and returns null. Otherwise the
        // result is whatever Context.registerReceiver returns, which is a matching sticky
        // broadcast or null.
        if(context != null && receiver != null && filter != null) {
            Intent result;
            // Registration flags are only accepted from API 33 on
            if(Build.VERSION.SDK_INT >= 33) {
                result = context.registerReceiver(receiver, filter, permission, handler, flags);
            } else {
                result = context.registerReceiver(receiver, filter, permission, handler);
            }

            return result;
        } else {
            return null;
        }
    }

    // Lazily starts the shared background thread that receives broadcasts
    public static Handler getReceiverHandlerThread() {
        // Double-checked locking: the volatile read avoids taking the lock once the handler
        // exists, and the second check inside the lock ensures only one thread and Handler are
        // ever created, even when the first calls arrive concurrently.
        if(receiverHandlerThread == null) {
            synchronized(ReceiverRegistrar.class) {
                if(receiverHandlerThread == null) {
                    HandlerThread thread = new HandlerThread("handle_receiver");
                    thread.start();
                    receiverHandlerThread = new Handler(thread.getLooper());
                }
            }
        }

        return receiverHandlerThread;
    }

    public static Handler getTaskHandlerThread() {
        if(taskHandlerThread == null) {
            // This uses a different lock from the receiver handler, so creating one thread never
            // waits on the other.
            synchronized(synchronizer) {
                if(taskHandlerThread == null) {
                    HandlerThread thread = new HandlerThread("receiver_task");
                    thread.start();
                    taskHandlerThread = new Handler(thread.getLooper());
                }
            }
        }

        return taskHandlerThread;
    }
}
