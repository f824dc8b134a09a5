/*
 * Pairs an API key with a Boolean task that is created once per instance; the two getters hand out
 * that same key and task.
 */
package com.google.android.gms.common.api.internal;

final class Oooo0O0_2 {
    private final OooO0OO_2<?> OooO00o;
    /**
     * Created eagerly, so every caller of OooO0O0 shares one task object.
     */
    private final com.google.android.gms.tasks.OooOOO_2<Boolean> OooO0O0 = new com.google.android.gms.tasks.OooOOO_2<>();

    public Oooo0O0_2(OooO0OO_2<?> apiKey) {
        this.OooO00o = apiKey;
    }

    public final OooO0OO_2<?> OooO00o() {
        return this.OooO00o;
    }

    public final com.google.android.gms.tasks.OooOOO_2<Boolean> OooO0O0() {
        return this.OooO0O0;
    }
}
