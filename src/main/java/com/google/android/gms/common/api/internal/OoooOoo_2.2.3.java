/*
 * Holds the client state while a connection is made, which runs in two steps that are checked by
 * OooO0oO. OooO0O0 resets the state, decides whether a sign-in client is needed, and sets OooO0oo
 * to one expected callback per client. It then submits a background task that probes each API.
 * When every step-0 callback has arrived and any needed sign-in has resolved, OooOOO moves to step
 * 1 and counts callbacks again. Each callback passes through OooOOOo, and at zero either the held
 * lowest-priority failure is reported through OooOO0o or OooOO0O completes the connection.
 * Callbacks for the wrong step, and extra callbacks, fail the attempt with code 8.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;

import javax.annotation.concurrent.GuardedBy;

public final class OoooOoo_2 implements o0OoOo0_2 {

    private final Context OooO0OO;
    // Owning client state.
    private final o00Oo0_2 OooO00o;
    /**
     * This is the owner's shared lock; runnables such as OoooOoO_2 take it through OooOoO before
     * doing their work.
     */
    private final Lock OooO0O0;
    // Checked for a resolution of a failed result.
    private final com.google.android.gms.common.OooO0oo_2 OooO0Oo;
    // APIs to connect, with the flag passed to each Oooo_2.
    private final Map<com.google.android.gms.common.api.OooO00o_2<?>, Boolean> OooOOoo;
    // Settings passed to the sign-in client factory.
    @androidx.annotation.OoooO00_2 private final com.google.android.gms.common.internal.OooO0o_2 OooOOo;
    // Builds the sign-in client.
    @androidx.annotation.OoooO00_2 private final com.google.android.gms.common.api.OooO00o_2.OooO00o_3<? extends com.google.android.gms.signin.OooO0o_2, com.google.android.gms.signin.OooO00o_2> OooOo00;

    // Sign-in client, set when sign-in is needed.
    @androidx.annotation.OoooO00_2 private com.google.android.gms.signin.OooO0o_2 OooOO0O;
    // Failure result to report.
    @androidx.annotation.OoooO00_2 private ConnectionResult OooO0o0;
    /**
     * OooOOOO rejects any callback whose step differs from this value, and OooOOO is the only
     * place that sets it to 1.
     */
    private int OooO0oO;             // 0 = service bindings and sign-in, 1 = getting remote service
    // Callbacks still expected in the current step.
    private int OooO0oo;
    // Priority of the API whose failure is held in OooO0o0.
    private int OooO0o;
    // Whether sign-in is needed.
    private boolean OooOOO0;
    // Whether a sign-in failure without resolution may be skipped.
    private boolean OooOO0o;
    // Whether sign-in resolved the account.
    private boolean OooOOO;
    // Values from the resolve-account response, passed back to the sign-in client.
    private boolean OooOOOo;
    /**
     * This is the second flag from the resolve-account response, handed with the account to the
     * sign-in client in OooOO0O.
     */
    private boolean OooOOo0;
    // Connection hints collected from the clients.
    private final Bundle OooO = new Bundle();
    // Keys marked as failed (code 17) when sign-in is skipped.
    private final Set<com.google.android.gms.common.api.OooO00o_2.OooO0OO_2> OooOO0 = new HashSet<>();
    // Pending background tasks.
    private final ArrayList<Future<?>> OooOo0 = new ArrayList<>();
    // Account from the resolve-account response.
    @androidx.annotation.OoooO00_2 private com.google.android.gms.common.internal.OooOOO0_2 OooOOOO;

    public OoooOoo_2(
            o00Oo0_2 googleApiClient,
            @androidx.annotation.OoooO00_2 com.google.android.gms.common.internal.OooO0o_2 clientSettings,
            Map<com.google.android.gms.common.api.OooO00o_2<?>, Boolean> requestedClients,
            com.google.android.gms.common.OooO0oo_2 availability,
            @androidx.annotation.OoooO00_2 com.google.android.gms.common.api.OooO00o_2.OooO00o_3<? extends com.google.android.gms.signin.OooO0o_2, com.google.android.gms.signin.OooO00o_2> signInClientFactory,
            Lock lock,
            Context context) {

        this.OooO00o = googleApiClient;
        this.OooOOo = clientSettings;
        this.OooOOoo = requestedClients;
        this.OooO0Oo = availability;
        this.OooOo00 = signInClientFactory;
        this.OooO0O0 = lock;
        this.OooO0OO = context;
        // Every attempt starts in step 0, and OooO0O0 sets it back to 0 on each connect.
        this.OooO0oO = 0;
    }

    // Continues without sign-in: marks the keys in OooOO0 as failed.
    @GuardedBy("mLock")
    private final void OooO() {
        OooOOO0 = false;
        // Sign-in is dropped, so the set at OoooooO.OooOOoo is emptied.
        OooO00o.OoooooO.OooOOoo = Collections.emptySet();
        for (com.google.android.gms.common.api.OooO00o_2.OooO0OO_2 key : OooOO0) {
            // An existing result for a key is kept, and only keys without one get code 17. Those
            // keys then count as already done in OooOOO, and OooOoO0 leaves out their scopes.
            if (!OooO00o.Ooooo00.containsKey(key)) {
                OooO00o.Ooooo00.put(key, new ConnectionResult(17, null));
            }
        }
    }

    // Disconnects the sign-in client, if any.
    @GuardedBy("mLock")
    private final void OooOO0(boolean clearAccount) {
        com.google.android.gms.signin.OooO0o_2 signInClient = this.OooOO0O;
        if (signInClient != null) {
            // The account is cleared only when the caller asks and the client is connected.
            // OooOO0O passes false, and OooOO0o passes true only for results whose o00Ooo() is
            // false.
            if (signInClient.isConnected() && clearAccount) {
                signInClient.OooO00o();
            }
            signInClient.disconnect();
            com.google.android.gms.common.internal.OooOo0_2.OooOO0o(OooOOo);
            // The resolved account goes with the client, so OooOo0o returns null afterwards.
            OooOOOO = null;
        }
    }

    // All callbacks arrived without failure: finishes the connection.
    @GuardedBy("mLock")
    private final void OooOO0O() {
        OooO00o.OooOOOo();
        // The owner is told first, then the Oooo0oo_2 task is handed to the shared executor.
        o00Ooo_2.OooO00o().execute(new Oooo0oo_2(this));

        com.google.android.gms.signin.OooO0o_2 signInClient = this.OooOO0O;
        if (signInClient != null) {
            // The account and flag are handed over only when the resolve response set OooOOOo. The
            // sign-in client is then disconnected without clearing its account.
            if (OooOOOo) {
                signInClient.OooOOoo(com.google.android.gms.common.internal.OooOo0_2.OooOO0o(OooOOOO), OooOOo0);
            }
            OooOO0(false);
        }

        // Every key with a recorded result has its client disconnected. This covers code-17 keys
        // and failures that were not chosen as OooO0o0.
        for (com.google.android.gms.common.api.OooO00o_2.OooO0OO_2 key : OooO00o.Ooooo00.keySet()) {
            com.google.android.gms.common.api.OooO00o_2.OooO0o_2 client = OooO00o.OoooOoo.get(key);
            com.google.android.gms.common.internal.OooOo0_2.OooOO0o(client);
            client.disconnect();
        }

        // An empty hint Bundle is reported as null.
        Bundle bundle = OooO.isEmpty() ? null : OooO;
        OooO00o.Ooooooo.OooO00o(bundle);
    }

    /**
     * Fails the attempt: it cancels pending tasks, disconnects sign-in (clearing the account when
     * o00Ooo() is false), and reports the result to the owner and to Ooooooo.
     */
    @GuardedBy("mLock")
    private final void OooOO0o(ConnectionResult connectionResult) {
        Oooo0O0();
        OooOO0(!connectionResult.o00Ooo());
        OooO00o.OooOOo(connectionResult);
        OooO00o.Ooooooo.OooO0OO(connectionResult);
    }

    // Moves to the remote service step once no callbacks are pending.
    @GuardedBy("mLock")
    private final void OooOOO() {
        // The method waits until all step-0 callbacks have arrived and, if sign-in is needed,
        // until the account has resolved.
        if (OooO0oo != 0) return;
        if (OooOOO0 && !OooOOO) return;

        ArrayList<com.google.android.gms.common.api.OooO00o_2.OooO0o_2> pendingClients = new ArrayList<>();
        OooO0oO = 1;
        // Step 1 expects one callback per client in OoooOoo again.
        OooO0oo = OooO00o.OoooOoo.size();

        for (com.google.android.gms.common.api.OooO00o_2.OooO0OO_2 key : OooO00o.OoooOoo.keySet()) {
            // A key that already has a result counts as a delivered callback. For example, with 3
            // clients of which 1 has code 17, the counter drops from 3 to 2 and two clients go to
            // the task. If every key has a result, the count reaches zero here and OooOO0O runs at
            // once.
            if (OooO00o.Ooooo00.containsKey(key)) {
                if (OooOOOo()) {
                    OooOO0O();
                }
            } else {
                pendingClients.add(OooO00o.OoooOoo.get(key));
            }
        }

        if (!pendingClients.isEmpty()) {
            // The Future is kept so that Oooo0O0 can cancel the task on failure or disconnect.
            OooOo0.add(o00Ooo_2.OooO00o().submit(new OoooO_2(this, pendingClients)));
        }
    }

    // Records a client's result; keeps the failure of the lowest priority value.
    @GuardedBy("mLock")
    private final void OooOOO0(ConnectionResult result, com.google.android.gms.common.api.OooO00o_2<?> client, boolean requireResolution) {
        int priority = client.OooO0OO().OooO0O0();
        // A result becomes OooO0o0 only if it is eligible and, in addition, nothing is held yet or
        // its priority value is lower. It is eligible when resolution is not required, when
        // o00Ooo() is true, or when the availability object returns non-null for its code. For
        // example, with a failure of priority 2 held, an eligible one of priority 1 replaces it,
        // while one of priority 2 or 3 does not.
        if ((!requireResolution || result.o00Ooo() || OooO0Oo.OooO0Oo(result.OooOo0O()) != null)
                && (OooO0o0 == null || priority < OooO0o)) {
            OooO0o0 = result;
            OooO0o = priority;
        }
        // The result is stored under the API's key whether it was chosen or not, so later steps
        // treat that API as done.
        OooO00o.Ooooo00.put(client.OooO0O0(), result);
    }

    // Fails the connection when a callback arrives for another step.
    @GuardedBy("mLock")
    private final boolean OooOOOO(int n) {
        // On a mismatch the method logs the counter and both step names, fails with code 8, and
        // returns false so that the caller drops the callback.
        if (OooO0oO != n) {
            Log.w("GACConnecting", OooO00o.OoooooO.Oooo0o());
            Log.w("GACConnecting", "Unexpected callback in " + toString());
            int remaining = this.OooO0oo;
            Log.w("GACConnecting", new StringBuilder(33).append("mRemainingConnections=").append(remaining).toString());

            String currentStep = OooOOo(OooO0oO);
            String expectedStep = OooOOo(n);
            // The capacity of 70 covers the fixed text; StringBuilder grows if more is needed.
            StringBuilder sb = new StringBuilder(currentStep.length() + 70 + expectedStep.length())
                    .append("GoogleApiClient connecting is in step ")
                    .append(currentStep)
                    .append(" but received callback for step ")
                    .append(expectedStep);

            Log.e("GACConnecting", sb.toString(), new Exception());
            OooOO0o(new ConnectionResult(8, null));
            return false;
        }
        return true;
    }

    // Counts one callback; true when the step finished without failure.
    @GuardedBy("mLock")
    private final boolean OooOOOo() {
        // For example, a counter of 2 becomes 1 and returns false, 1 becomes 0 and ends the step,
        // and 0 becomes -1, an extra callback that fails with code 8.
        int remaining = OooO0oo - 1;
        OooO0oo = remaining;
        if (remaining > 0) {
            return false;
        }
        if (remaining < 0) {
            Log.w("GACConnecting", OooO00o.OoooooO.Oooo0o());
            Log.wtf("GACConnecting", "GoogleApiClient received too many callbacks for the given step. Clients may be in an unexpected state; GoogleApiClient will now disconnect.", new Exception());
            OooOO0o(new ConnectionResult(8, null));
            return false;
        }
        // When the count reaches zero with a failure held, its priority is saved in Oooooo before
        // the failure is reported, and the method returns false.
        if (OooO0o0 != null) {
            OooO00o.Oooooo = this.OooO0o;
            OooOO0o(OooO0o0);
            return false;
        }
        return true;
    }

    /**
     * Every value other than 0 maps to the step-1 name.
     */
    private static final String OooOOo(int n) {
        switch (n) {
            case 0:
                return "STEP_SERVICE_BINDINGS_AND_SIGN_IN";
            case 1:
                return "STEP_GETTING_REMOTE_SERVICE";
        }
        return "STEP_GETTING_REMOTE_SERVICE";
    }

    /**
     * A sign-in failure may be skipped only while OooOO0o still holds and the result's o00Ooo() is
     * false. OooO0O0 clears OooOO0o when a client that needs sign-in has a false flag.
     */
    @GuardedBy("mLock")
    private final boolean OooOOo0(ConnectionResult connectionResult) {
        return OooOO0o && !connectionResult.o00Ooo();
    }

    // ----- Static accessors used by other classes of the package -----
    static Context OooOOoo(OoooOoo_2 connectionController) { return connectionController.OooO0OO; }
    static o00Oo0_2 OooOo0(OoooOoo_2 connectionController) { return connectionController.OooO00o; }
    static com.google.android.gms.common.OooO0oo_2 OooOo00(OoooOoo_2 connectionController) { return connectionController.OooO0Oo; }
    static com.google.android.gms.common.internal.OooO0o_2 OooOo0O(OoooOoo_2 connectionController) { return connectionController.OooOOo; }
    static com.google.android.gms.common.internal.OooOOO0_2 OooOo0o(OoooOoo_2 connectionController) { return connectionController.OooOOOO; }
    static Lock OooOoO(OoooOoo_2 connectionController) { return connectionController.OooO0O0; }
    static com.google.android.gms.signin.OooO0o_2 OooOo(OoooOoo_2 connectionController) { return connectionController.OooOO0O; }

    // Scopes of the client settings plus those of APIs not marked as failed.
    static Set OooOoO0(OoooOoo_2 connectionController) {
        com.google.android.gms.common.internal.OooO0o_2 clientSettings = connectionController.OooOOo;
        Set hashSet;
        // Without client settings the result is an empty set.
        if (clientSettings == null) {
            hashSet = Collections.emptySet();
        } else {
            hashSet = new HashSet(clientSettings.OooO());
            Map apiMap = connectionController.OooOOo.OooOOO();
            for (com.google.android.gms.common.api.OooO00o_2 client : (Set<com.google.android.gms.common.api.OooO00o_2>) apiMap.keySet()) {
                // An API with a recorded result, such as code 17 from OooO, adds none of its
                // scopes.
                if (!connectionController.OooO00o.Ooooo00.containsKey(client.OooO0O0())) {
                    hashSet.addAll(((com.google.android.gms.common.internal.Oooo0O0_2) apiMap.get(client)).OooO00o);
                }
            }
        }
        return hashSet;
    }

    static void OooOoOO(OoooOoo_2 connectionController) { connectionController.OooO(); }
    static void OooOoo(OoooOoo_2 connectionController, ConnectionResult connectionResult) { connectionController.OooOO0o(connectionResult); }

    // Handles the sign-in response.
    static void OooOoo0(OoooOoo_2 connectionController, zak signInResponse) {
        // The response is accepted only in step 0; otherwise OooOOOO has already failed the
        // attempt.
        if (!connectionController.OooOOOO(0)) return;
        ConnectionResult resultCode = signInResponse.OooOo0O();
        // When the outer result's o0O0O00() holds, the nested resolve-account response decides the
        // outcome. Its success stores the account and both flags and tries to advance; anything
        // else fails the attempt with that result.
        if (resultCode.o0O0O00()) {
            zav resolveAccountResponse = com.google.android.gms.common.internal.OooOo0_2.OooOO0o(signInResponse.OooOo0o());
            ConnectionResult connectionResult = resolveAccountResponse.OooOo0O();
            if (connectionResult.o0O0O00()) {
                connectionController.OooOOO = true;
                connectionController.OooOOOO = com.google.android.gms.common.internal.OooOo0_2.OooOO0o(resolveAccountResponse.OooOo0o());
                connectionController.OooOOOo = resolveAccountResponse.OooOoOO();
                connectionController.OooOOo0 = resolveAccountResponse.o00Ooo();
                connectionController.OooOOO();
            } else {
                String valueOf = String.valueOf(connectionResult);
                Exception exception = new Exception();
                Log.wtf("GACConnecting", new StringBuilder(53 + valueOf.length()).append("Sign-in succeeded with resolve account failure: ").append(valueOf).toString(), exception);
                connectionController.OooOO0o(connectionResult);
            }
        } else if (connectionController.OooOOo0(resultCode)) {
            connectionController.OooO();
            connectionController.OooOOO();
        } else {
            connectionController.OooOO0o(resultCode);
        }
    }

    static void OooOooO(OoooOoo_2 connectionController, ConnectionResult connectionResult, com.google.android.gms.common.api.OooO00o_2 client, boolean requireResolution) {
        connectionController.OooOOO0(connectionResult, client, requireResolution);
    }

    static void OooOooo(OoooOoo_2 connectionController) { connectionController.OooOOO(); }
    static boolean Oooo0(OoooOoo_2 connectionController, ConnectionResult connectionResult) { return connectionController.OooOOo0(connectionResult); }
    static boolean Oooo000(OoooOoo_2 connectionController) { return connectionController.OooOOO0; }
    static boolean Oooo00O(OoooOoo_2 connectionController, int n) { return connectionController.OooOOOO(0); }
    static boolean Oooo00o(OoooOoo_2 connectionController) { return connectionController.OooOOOo(); }

    // ----- Instance methods (implementations) -----
    // Cancels the pending background tasks.
    private final void Oooo0O0() {
        // Each Future is cancelled with interruption, which OoooOoO_2.run checks before its work,
        // and the list is then emptied.
        List<Future<?>> futures = OooOo0;
        int size = futures.size();
        for (int i = 0; i < size; i++) {
            futures.get(i).cancel(true);
        }
        OooOo0.clear();
    }

    @Override
    @GuardedBy("mLock")
    public final void OooO00o(@androidx.annotation.OoooO00_2 Bundle bundle) {
        // This is the step-1 success callback: hints are merged and the callback is counted, and
        // the last one finishes the connection.
        if (!OooOOOO(1)) return;
        if (bundle != null) OooO.putAll(bundle);
        if (OooOOOo()) OooOO0O();
    }

    @Override
    @GuardedBy("mLock")
    public final void OooO0O0() {
        // Results and flags are reset for a fresh attempt, and OooOO0o starts as true.
        OooO00o.Ooooo00.clear();
        OooOOO0 = false;
        OooO0o0 = null;
        OooO0oO = 0;
        OooOO0o = true;
        OooOOO = false;
        OooOOOo = false;

        HashMap<com.google.android.gms.common.api.OooO00o_2.OooO0o_2, Oooo_2> connectionProbeMap = new HashMap<>();
        boolean skipSignIn = false;
        for (com.google.android.gms.common.api.OooO00o_2<?> clientApiKey : OooOOoo.keySet()) {
            com.google.android.gms.common.api.OooO00o_2.OooO0o_2 client = OooO00o.OoooOoo.get(clientApiKey.OooO0O0());
            com.google.android.gms.common.internal.OooOo0_2.OooOO0o(client);
            // An API whose OooO0OO().OooO0O0() equals 1 disables sign-in for the whole attempt
            // once the loop ends.
            skipSignIn |= clientApiKey.OooO0OO().OooO0O0() == 1;
            boolean booleanValue = this.OooOOoo.get(clientApiKey).booleanValue();
            // A client with OooOO0() true needs sign-in. With its flag true, its key is collected
            // for code 17 in case sign-in is skipped; with its flag false, sign-in failures can no
            // longer be skipped.
            if (client.OooOO0()) {
                OooOOO0 = true;
                if (booleanValue) OooOO0.add(clientApiKey.OooO0O0());
                else OooOO0o = false;
            }
            // One Oooo_2 is made per client, carrying its API and flag, for the OoooO0O_2 task.
            connectionProbeMap.put(client, new Oooo_2(this, clientApiKey, booleanValue));
        }

        if (skipSignIn) OooOOO0 = false;

        if (this.OooOOO0) {
            com.google.android.gms.common.internal.OooOo0_2.OooOO0o(OooOOo);
            com.google.android.gms.common.internal.OooOo0_2.OooOO0o(OooOo00);
            // The settings get the identity hash of OoooooO, and the sign-in client is then built
            // on the owner's looper. OoooOOo_2 serves as both callback arguments.
            OooOOo.OooOOOO(System.identityHashCode(OooO00o.OoooooO));
            OoooOOo_2 clientConnectionCallbacks = new OoooOOo_2(this, null);
            com.google.android.gms.common.api.OooO00o_2.OooO00o_3<? extends com.google.android.gms.signin.OooO0o_2, com.google.android.gms.signin.OooO00o_2> factory = OooOo00;
            Context context = this.OooO0OO;
            Looper looper = OooO00o.OoooooO.OooOOo();
            com.google.android.gms.common.internal.OooO0o_2 settings = this.OooOOo;
            this.OooOO0O = factory.OooO0OO(context, looper, settings, settings.OooOO0O(), clientConnectionCallbacks, clientConnectionCallbacks);
        }

        // Step 0 expects one callback per client in OoooOoo, and the probe task's Future is kept
        // for cancellation.
        this.OooO0oo = OooO00o.OoooOoo.size();
        OooOo0.add(o00Ooo_2.OooO00o().submit(new OoooO0O_2(this, connectionProbeMap)));
    }

    @Override
    public final void OooO0OO() {
        // no-op
    }

    @Override
    @GuardedBy("mLock")
    public final void OooO0Oo(ConnectionResult connectionResult, com.google.android.gms.common.api.OooO00o_2<?> client, boolean requireResolution) {
        if (!OooOOOO(1)) return;
        // This is the step-1 failure callback: the result is recorded by OooOOO0, then counted
        // like a success.
        OooOOO0(connectionResult, client, requireResolution);
        if (OooOOOo()) OooOO0O();
    }

    @Override
    public final <A extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, R extends com.google.android.gms.common.api.OooOo00_2, T extends OooO0o0_2.OooO00o_2<R, A>> T OooO0o(T t) {
        // While connecting, calls are queued on OoooooO.OooOO0O and returned unchanged.
        OooO00o.OoooooO.OooOO0O.add(t);
        return t;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, T extends OooO0o0_2.OooO00o_2<? extends com.google.android.gms.common.api.OooOo00_2, A>> T OooO0oo(T t) {
        // The other call kind always throws in this state.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    @GuardedBy("mLock")
    public final void OooO0o0(int cause) {
        // Any suspension while connecting fails the attempt with code 8, and cause is not used.
        OooOO0o(new ConnectionResult(8, null));
    }

    @Override
    @GuardedBy("mLock")
    public final boolean OooO0oO() {
        // Disconnecting cancels tasks, disconnects sign-in with the account cleared, and tells the
        // owner with a null result.
        Oooo0O0();
        OooOO0(true);
        OooO00o.OooOOo(null);
        return true;
    }
}
