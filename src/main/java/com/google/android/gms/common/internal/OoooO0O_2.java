/*
 * Keeps the registered connection callbacks and failure listeners for a client and dispatches
 * connect, suspend and failure events to them. Registration can happen on any thread under one
 * lock. The three dispatch methods must run on the handler thread and iterate over snapshots so
 * that listeners can unregister during dispatch. OooO0O0 enables delivery and OooO00o disables it
 * and bumps a counter, which makes any running loop stop. A callback added while already connected
 * gets its own handler message that delivers the connected event with a null hint.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.OooOO0O_2;
import com.google.android.gms.common.api.internal.OooO0o_2;
import com.google.android.gms.common.api.internal.OooOOo0_2;
import com.google.android.gms.common.util.OooOooO_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class OoooO0O_2 implements Handler.Callback {

    /**
     * Registered connection callbacks, in order of registration.
     */
    private final ArrayList<OooOO0O_2.OooO0O0_2> Oooo0OO = new ArrayList<>();
    @OooOooO_2
    final ArrayList<OooOO0O_2.OooO0O0_2> Oooo0o0 = new ArrayList<>();
    private final ArrayList<OooOO0O_2.OooO0OO_2> Oooo0o = new ArrayList<>();
    /**
     * Volatile because dispatch loops read it while other threads flip it.
     */
    private volatile boolean Oooo0oO = false;
    // Bumped on each disconnect so that running dispatch loops stop early
    private final AtomicInteger Oooo0oo = new AtomicInteger(0);
    /**
     * True while a success or suspend dispatch is running; unregistering then records the callback
     * in Oooo0o0.
     */
    private boolean Oooo = false;
    private final Object OoooO0 = new Object();
    @NotOnlyInitialized
    private final OoooO0_2 Oooo0O0;
    /**
     * Messages on this handler come back to handleMessage below.
     */
    private final Handler OoooO00;

    public OoooO0O_2(Looper looper, OoooO0_2 connectionChecker) {
        this.Oooo0O0 = connectionChecker;
        OoooO00 = new com.google.android.gms.internal.base.OooOOo0_2(looper, this);
    }

    public final void OooO(OooOO0O_2.OooO0OO_2 listener) {
        OooOo0_2.OooOO0o(listener);
        synchronized (OoooO0) {
            if (!Oooo0o.remove(listener)) {
                String listenerStr = String.valueOf(listener);
                // 57 is the length of the fixed text, so the builder does not grow.
                int index = listenerStr.length() + 57;
                StringBuilder builder = new StringBuilder(index);
                builder.append("unregisterConnectionFailedListener(): listener ")
                        .append(listenerStr)
                        .append(" not found");
                Log.w("GmsClientEvents", builder.toString());
            }
        }
    }

    public final void OooO00o() {
        Oooo0oO = false;
        // Changing the counter makes any loop holding an older snapshot break out.
        Oooo0oo.incrementAndGet();
    }

    public final void OooO0O0() {
        Oooo0oO = true;
    }

    @OooOooO_2
    public final void OooO0OO(ConnectionResult result) {
        OooOo0_2.OooO0o0(OoooO00, "onConnectionFailure must only be called on the Handler thread");
        OoooO00.removeMessages(1);
        synchronized (OoooO0) {
            // Copied so that listeners can unregister while the copy is walked.
            ArrayList listeners = new ArrayList(Oooo0o);
            int snapshot = Oooo0oo.get();
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                OooOOo0_2 listener = (OooOO0O_2.OooO0OO_2) iterator.next();
                if (!Oooo0oO || Oooo0oo.get() != snapshot) {
                    return;
                }
                // Skips listeners removed since the copy was taken.
                if (Oooo0o.contains(listener)) {
                    listener.Oooo0(result);
                }
            }
            return;
        }
    }

    @OooOooO_2
    public final void OooO0Oo(@androidx.annotation.OoooO00_2 Bundle hint) {
        OooOo0_2.OooO0o0(OoooO00, "onConnectionSuccess must only be called on the Handler thread");
        synchronized (OoooO0) {
            // A nested dispatch is rejected, and so is a leftover removal list.
            OooOo0_2.OooOOo(!Oooo);
            // Pending single-callback messages are dropped; those callbacks are in the snapshot
            // and get the hint here.
            OoooO00.removeMessages(1);
            Oooo = true;
            OooOo0_2.OooOOo(Oooo0o0.isEmpty());
            ArrayList callbacks = new ArrayList(Oooo0OO);
            int snapshot = Oooo0oo.get();
            Iterator iterator = callbacks.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                OooO0o_2 callback = (OooOO0O_2.OooO0O0_2) iterator.next();
                // Stops if delivery was disabled, the client disconnected, or a disconnect bumped
                // the counter.
                if (!Oooo0oO || !Oooo0O0.isConnected() || Oooo0oo.get() != snapshot) {
                    break;
                }
                // Callbacks unregistered during this dispatch are skipped
                if (!Oooo0o0.contains(callback)) {
                    callback.OooOo(hint);
                }
            }
            // Resets the removal list and the flag even when the loop broke early.
            Oooo0o0.clear();
            Oooo = false;
            return;
        }
    }

    public final void OooO0o(OooOO0O_2.OooO0O0_2 callbacks) {
        OooOo0_2.OooOO0o(callbacks);
        synchronized (OoooO0) {
            if (Oooo0OO.contains(callbacks)) {
                String desc = String.valueOf(callbacks);
                // 62 covers the 40-character prefix plus the 22-character suffix.
                int length = desc.length() + 62;
                StringBuilder builder = new StringBuilder(length);
                builder.append("registerConnectionCallbacks(): listener ")
                        .append(desc)
                        .append(" is already registered");
                Log.w("GmsClientEvents", builder.toString());
            } else {
                Oooo0OO.add(callbacks);
            }
        }
        // Done outside the lock; the message delivers the connected event later on the handler
        // thread.
        if (Oooo0O0.isConnected()) {
            Handler handlerRef = OoooO00;
            Message msg = handlerRef.obtainMessage(1, callbacks);
            handlerRef.sendMessage(msg);
        }
    }

    @OooOooO_2
    public final void OooO0o0(int cause) {
        OooOo0_2.OooO0o0(OoooO00, "onUnintentionalDisconnection must only be called on the Handler thread");
        OoooO00.removeMessages(1);
        synchronized (OoooO0) {
            Oooo = true;
            ArrayList callbacks = new ArrayList(Oooo0OO);
            int snapshot = Oooo0oo.get();
            Iterator iterator = callbacks.iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                OooO0o_2 callback = (OooOO0O_2.OooO0O0_2) iterator.next();
                if (!Oooo0oO || Oooo0oo.get() != snapshot) {
                    break;
                }
                // Here removals are detected by checking the live list rather than Oooo0o0.
                if (Oooo0OO.contains(callback)) {
                    callback.onConnectionSuspended(cause);
                }
            }
            Oooo0o0.clear();
            Oooo = false;
        }
    }

    public final void OooO0oO(OooOO0O_2.OooO0OO_2 listener) {
        OooOo0_2.OooOO0o(listener);
        synchronized (OoooO0) {
            if (Oooo0o.contains(listener)) {
                String listenerStr = String.valueOf(listener);
                // 67 is the 45-character prefix plus the 22-character suffix.
                int index = listenerStr.length() + 67;
                StringBuilder builder = new StringBuilder(index);
                builder.append("registerConnectionFailedListener(): listener ")
                        .append(listenerStr)
                        .append(" is already registered");
                Log.w("GmsClientEvents", builder.toString());
                return;
            }
            // Duplicates are refused, so each listener is notified at most once per failure.
            Oooo0o.add(listener);
        }
    }

    public final void OooO0oo(OooOO0O_2.OooO0O0_2 callbacks) {
        OooOo0_2.OooOO0o(callbacks);
        synchronized (OoooO0) {
            if (!Oooo0OO.remove(callbacks)) {
                String desc = String.valueOf(callbacks);
                // 52 is the length of the fixed text around the listener.
                int length = desc.length() + 52;
                StringBuilder builder = new StringBuilder(length);
                builder.append("unregisterConnectionCallbacks(): listener ")
                        .append(desc)
                        .append(" not found");
                Log.w("GmsClientEvents", builder.toString());
                return;
            }
            // Only during a dispatch does the removal need recording, so the running loop can skip
            // the callback.
            if (Oooo) {
                Oooo0o0.add(callbacks);
            }
        }
    }

    public final boolean OooOO0(OooOO0O_2.OooO0O0_2 callbacks) {
        OooOo0_2.OooOO0o(callbacks);
        synchronized (OoooO0) {
            return Oooo0OO.contains(callbacks);
        }
    }

    public final boolean OooOO0O(OooOO0O_2.OooO0OO_2 listener) {
        OooOo0_2.OooOO0o(listener);
        synchronized (OoooO0) {
            return Oooo0o.contains(listener);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int what = msg.what;
        if (what == 1) {
            OooO0o_2 callback = (OooOO0O_2.OooO0O0_2) msg.obj;
            synchronized (OoooO0) {
                // Checked again under the lock, because delivery may have been disabled or the
                // callback removed since the message was sent.
                if (Oooo0oO && Oooo0O0.isConnected() && Oooo0OO.contains(callback)) {
                    callback.OooOo(null);
                }
            }
            // Returning true marks the message as handled so the handler does nothing more with
            // it.
            return true;
        } else {
            // 45 fits the 34-character text plus an int of up to 11 characters.
            StringBuilder builder = new StringBuilder(45);
            builder.append("Don't know how to handle message: ").append(what);
            Exception exception = new Exception();
            // The new Exception only captures a stack trace for the log.
            Log.wtf("GmsClientEvents", builder.toString(), exception);
            return false;
        }
    }
}
