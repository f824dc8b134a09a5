/*
 * Reports whether the client is connected; OoooO0O_2 asks before each delivery of a connected
 * event.
 */
package com.google.android.gms.common.internal;

@com.google.android.gms.common.util.OooOooO_2
public interface OoooO0_2 {

    boolean isConnected();
}
