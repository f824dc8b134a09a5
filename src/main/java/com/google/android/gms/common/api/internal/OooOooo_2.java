/*
 * Splits one set of API clients into two o00Oo0_2 managers, authClient for clients whose OooOO0()
 * is true and anonClient for the rest, and routes each call by the API's client key through
 * clientsByApi. Connect, disconnect and the listener path drive both managers together, and each
 * manager's outcome is stored in authResult or anonResult through the package-level static helpers
 * at the bottom. finishSuccess combines those two results, and the connectionMode value (0, 1 or
 * 2) decides which callbacks run. An anonResult with code 4, planted by OooO0o0, blocks
 * auth-routed requests by answering them at once with status 4 and a sign-in PendingIntent. The
 * shared Lock guards this state.
 */
package com.google.android.gms.common.api.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import javax.annotation.concurrent.GuardedBy;

/**
 * A composite connection manager, used when at least one API requires sign-in. It routes each
 * API to the right internal client.
 *
 * For anonymous APIs, {@link OooOooo_2#anonClient} will be used.
 * For APIs that require sign in, {@link OooOooo_2#authClient} will be used.
 */
final class OooOooo_2 implements o000000o_2 {
    private final Context context;
    private final Lock lock;
    @Nullable
    private final com.google.android.gms.common.api.OooO00o_2.OooO0o_2 signInClient;
    private final o00Oo0_2 anonClient;
    private final o00Oo0_2 authClient;
    /**
     * Key sets of the two client maps are disjoint, because create puts each entry into only one
     * map, so every key resolves to exactly one manager.
     */
    private final Map<com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?>, o00Oo0_2> clientsByApi;
    /**
     * Listeners are held weakly, so an unreachable listener drops out without being notified;
     * completeListeners empties the set after each notification round.
     */
    private final Set<OooOo0o_2> listeners =
            Collections.newSetFromMap(new WeakHashMap<OooOo0o_2, Boolean>());
    @Nullable
    private Bundle savedBundle;

    /**
     * A null result means that manager has not reported since the last reset, and finishSuccess
     * waits while a needed result is still null.
     */
    @Nullable
    private ConnectionResult authResult = null;
    @Nullable
    private ConnectionResult anonResult = null;

    private boolean signInInProgress = false;

    @GuardedBy("mLock")
    private int connectionMode = 0;

    private final Ooooooo_2 clientImpl;

    private final Looper looper;

    /**
     * Responsible for calling the right callbacks based on the connection mode.
     *
     * @param failureResult The result to pass along, if the mode is 1 this will be ignored.
     */
    @GuardedBy("mLock")
    private final void dispatchFailure(ConnectionResult failureResult) {
        // In mode 1 the failure result is dropped and only listeners are completed. In mode 2,
        // clientImpl.OooO0OO receives the result first.
        switch (connectionMode) {
            case 1:
                completeListeners();
                break;
            case 2:
                clientImpl.OooO0OO(failureResult);
                completeListeners();
                break;
            default:
                Log.wtf(
                        "CompositeGAC",
                        "Attempted to call failure callbacks in CONNECTION_MODE_NONE."
                                + " Callbacks should be disabled via GmsClientSupervisor",
                        new Exception());
                break;
        }
        // The reset happens on every branch, including the logged mode-0 case, so one round of
        // callbacks never fires twice.
        connectionMode = 0;
    }

    @GuardedBy("mLock")
    private final void completeListeners() {
        for (OooOo0o_2 listener : listeners) {
            listener.onComplete();
        }
        listeners.clear();
    }

    @Nullable
    private final PendingIntent createSignInPendingIntent() {
        if (signInClient == null) {
            return null;
        }

        // identityHashCode(clientImpl) serves as the request code, so each clientImpl instance
        // gets its own intent. FLAG_UPDATE_CURRENT makes an existing matching intent take the new
        // extras.
        return com.google.android.gms.internal.base.OooOO0o_2.OooO00o(
                context,
                System.identityHashCode(clientImpl),
                signInClient.OooOo0(),
                com.google.android.gms.internal.base.OooOO0o_2.OooO00o | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @GuardedBy("mLock")
    private final boolean anonNeedsResolution() {
        // True only after anonResult is set to a ConnectionResult whose OooOo0O() is 4, which is
        // exactly what OooO0o0 stores.
        return anonResult != null && anonResult.OooOo0O() == 4;
    }

    private static boolean isResultSuccess(@Nullable ConnectionResult r) {
        // A null result counts as not successful, so a missing report is never mistaken for
        // success.
        return r != null && r.o0O0O00();
    }

    /**
     * Checks if this request is related to auth manager.
     *
     * @param request a api request
     */
    private final boolean isAuthRequest(
            OooO0o0_2.OooO00o_2<? extends Result, ? extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2> request) {
        com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<? extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2> client = request.OooOoO0();
        o00Oo0_2 clientManager = clientsByApi.get(client);

        com.google.android.gms.common.internal.OooOo0_2.OooOOO0(
                clientManager, "GoogleApiClient is not configured to use the API required for this call.");

        // Compares against authClient, so any other mapped manager (here only anonClient) counts
        // as a non-auth request.
        return clientManager.equals(authClient);
    }

    public static OooOooo_2 create(
            Context context,
            Ooooooo_2 clientImpl,
            Lock lock,
            Looper looper,
            com.google.android.gms.common.OooO0oo_2 apiAvailability,
            Map<com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?>, com.google.android.gms.common.api.OooO00o_2.OooO0o_2> clients,
            com.google.android.gms.common.internal.OooO0o_2 clientSettings,
            Map<com.google.android.gms.common.api.OooO00o_2<?>, Boolean> isOptionalMap,
            com.google.android.gms.common.api.OooO00o_2.OooO00o_3<? extends com.google.android.gms.signin.OooO0o_2, com.google.android.gms.signin.OooO00o_2> signInClientBuilder,
            ArrayList<o000OO0O_2> clientCallbacks) {
        final Map<com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?>, com.google.android.gms.common.api.OooO00o_2.OooO0o_2> authClients = new ArrayMap<>();
        final Map<com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?>, com.google.android.gms.common.api.OooO00o_2.OooO0o_2> anonClients = new ArrayMap<>();
        com.google.android.gms.common.api.OooO00o_2.OooO0o_2 signInClient = null;
        for (Map.Entry<com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?>, com.google.android.gms.common.api.OooO00o_2.OooO0o_2> clientEntry : clients.entrySet()) {
            com.google.android.gms.common.api.OooO00o_2.OooO0o_2 client = clientEntry.getValue();
            // When several clients report true, later entries overwrite earlier ones.
            if (true == client.OooO0Oo()) {
                signInClient = client;
            }

            if (client.OooOO0()) {
                authClients.put(clientEntry.getKey(), client);
            } else {
                anonClients.put(clientEntry.getKey(), client);
            }
        }

        com.google.android.gms.common.internal.OooOo0_2.OooOOoo(
                !authClients .isEmpty(),
                "CompositeGoogleApiClient should not be used without any APIs that require sign-in.");

        // split the optional flags by whether the API's client requires sign-in
        final Map<com.google.android.gms.common.api.OooO00o_2<?>, Boolean> authOptionalMap = new ArrayMap<>();
        final Map<com.google.android.gms.common.api.OooO00o_2<?>, Boolean> anonOptionalMap = new ArrayMap<>();

        // Each optional-flag entry follows its API's client key into the matching half. For
        // example, an API whose key is in authClients lands in authOptionalMap, and a key found in
        // neither map throws IllegalStateException.
        for (com.google.android.gms.common.api.OooO00o_2<?> api : isOptionalMap.keySet()) {
            com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?> client = api.OooO0O0();
            if (authClients.containsKey(client)) {
                authOptionalMap.put(api, isOptionalMap.get(api));
            } else if (anonClients.containsKey(client)) {
                anonOptionalMap.put(api, isOptionalMap.get(api));
            } else {
                throw new IllegalStateException(
                        "Each API in the isOptionalMap must have a corresponding client in the clients map.");
            }
        }

        final ArrayList<o000OO0O_2> authCallbacks = new ArrayList<>();
        final ArrayList<o000OO0O_2> anonCallbacks = new ArrayList<>();
        // Callbacks are routed by the API in their o000oOoO field against the optional maps just
        // built, so this loop must run after the split above.
        for (o000OO0O_2 callback : clientCallbacks) {
            if (authOptionalMap.containsKey(callback.o000oOoO)) {
                authCallbacks.add(callback);
            } else if (anonOptionalMap.containsKey(callback.o000oOoO)) {
                anonCallbacks.add(callback);
            } else {
                throw new IllegalStateException(
                        "Each ClientCallbacks must have a corresponding API in the isOptionalMap");
            }
        }

        return new OooOooo_2(
                context,
                clientImpl,
                lock,
                looper,
                apiAvailability,
                authClients,
                anonClients,
                clientSettings,
                signInClientBuilder,
                signInClient,
                authCallbacks,
                anonCallbacks,
                authOptionalMap,
                anonOptionalMap);
    }

    private OooOooo_2(
            Context context,
            Ooooooo_2 clientImpl,
            Lock lock,
            Looper looper,
            com.google.android.gms.common.OooO0oo_2 apiAvailability,
            Map<com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?>, com.google.android.gms.common.api.OooO00o_2.OooO0o_2> authClients,
            Map<com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?>, com.google.android.gms.common.api.OooO00o_2.OooO0o_2> anonClients,
            com.google.android.gms.common.internal.OooO0o_2 clientSettings,
            com.google.android.gms.common.api.OooO00o_2.OooO00o_3<? extends com.google.android.gms.signin.OooO0o_2, com.google.android.gms.signin.OooO00o_2> signInClientBuilder,
            @Nullable com.google.android.gms.common.api.OooO00o_2.OooO0o_2 signInClient,
            ArrayList<o000OO0O_2> authCallbacks,
            ArrayList<o000OO0O_2> anonCallbacks,
            Map<com.google.android.gms.common.api.OooO00o_2<?>, Boolean> authOptionalMap,
            Map<com.google.android.gms.common.api.OooO00o_2<?>, Boolean> anonOptionalMap) {
        this.context = context;
        this.clientImpl = clientImpl;
        this.lock = lock;
        this.looper = looper;
        this.signInClient = signInClient;
        // Only the auth manager receives clientSettings and signInClientBuilder; the anon manager
        // gets null for both.
        this.anonClient =
                new o00Oo0_2(
                        context,
                        clientImpl,
                        lock,
                        looper,
                        apiAvailability,
                        anonClients,
                        null,
                        anonOptionalMap,
                        null,
                        anonCallbacks,
                        new o000O0oo_2(this, null));
        this.authClient =
                new o00Oo0_2(
                        context,
                        clientImpl,
                        lock,
                        looper,
                        apiAvailability,
                        authClients,
                        clientSettings,
                        authOptionalMap,
                        signInClientBuilder,
                        authCallbacks,
                        new o000OO00_2(this, null));

        ArrayMap<com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?>, o00Oo0_2> clientsByApi =
                new ArrayMap<>();
        // Auth keys are inserted last, though the two key sets never overlap.
        for (com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?> api : anonClients.keySet()) {
            clientsByApi.put(api, this.anonClient);
        }
        for (com.google.android.gms.common.api.OooO00o_2.OooO0OO_2<?> api : authClients.keySet()) {
            clientsByApi.put(api, this.authClient);
        }
        this.clientsByApi = Collections.unmodifiableMap(clientsByApi);
    }


    @Nullable
    @Override
    @GuardedBy("mLock")
    public final ConnectionResult OooO(@NonNull com.google.android.gms.common.api.OooO00o_2<?> api) {
        // Takes this branch when OooOOoo_2.OooO0O0 holds for the API's mapped manager and
        // authClient. Here a pending anon code-4 result wins over authClient's own answer, giving
        // ConnectionResult(4) with the sign-in intent.
        if (com.google.android.gms.common.internal.OooOOoo_2.OooO0O0(clientsByApi.get(api.OooO0O0()), authClient)) {
            if (anonNeedsResolution()) {
                return new ConnectionResult(4, createSignInPendingIntent());
            }
            return authClient.OooO(api);
        }
        return anonClient.OooO(api);
    }

    @Override
    @GuardedBy("mLock")
    public final ConnectionResult OooO0O0() {
        throw new UnsupportedOperationException();
    }

    @Override
    @GuardedBy("mLock")
    public final void OooO0OO() {
        // Results and the sign-in flag are cleared before both managers start, so finishSuccess
        // only combines outcomes from this attempt.
        connectionMode = 2;
        signInInProgress = false;
        anonResult = null;
        authResult = null;

        anonClient.OooO0OO();
        authClient.OooO0OO();
    }

    @Override
    @GuardedBy("mLock")
    public final void OooO0Oo() {
        anonClient.OooO0Oo();
        authClient.OooO0Oo();
    }

    @Override
    @GuardedBy("mLock")
    public final void OooO0o() {
        // Clearing state before the managers are told means late reports cannot be combined with
        // stale results; any waiting listeners are completed afterwards.
        anonResult = null;
        authResult = null;
        connectionMode = 0;
        anonClient.OooO0o();
        authClient.OooO0o();
        completeListeners();
    }

    @Override
    public final void OooO0o0() {
        lock.lock();
        try {
            // Connection state is read before authClient is stopped, because stopping it may
            // change what OooOO0() would report.
            boolean wasConnected = OooOO0();
            authClient.OooO0o();
            // Planting code 4 makes anonNeedsResolution true, so later auth-routed requests are
            // answered with status 4 and the sign-in intent.
            anonResult = new ConnectionResult(4);
            if (wasConnected) {
                // After a full connection, o000O0o0_2 is posted to a handler on looper instead of
                // running under the lock; otherwise listeners complete at once.
                new com.google.android.gms.internal.base.OooOOo0_2(looper)
                        .post(
                                new o000O0o0_2(this));
            } else {
                completeListeners();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean OooO0oO(OooOo0o_2 listener) {
        lock.lock();
        try {
            // Refuses unless mode is 2 or OooOOO0() holds, and also refuses while
            // authClient.OooOOO0() is true.
            if (!(OooOO0() || OooOOO0()) || authClient.OooOOO0()) {
                return false;
            }
            listeners.add(listener);
            // Mode 2 is kept as it is, so a listener joining a full connect does not downgrade it
            // to listener-only completion.
            if (connectionMode == 0) {
                connectionMode = 1;
            }
            // Clearing anonResult removes any code-4 marker before authClient restarts.
            anonResult = null;
            authClient.OooO0OO();
            return true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void OooO0oo(String prefix, @Nullable FileDescriptor fd, PrintWriter writer, @Nullable String[] args) {
        writer.append(prefix).append("authClient").println(":");
        authClient.OooO0oo(prefix + "  ", fd, writer, args);
        writer.append(prefix).append("anonClient").println(":");
        anonClient.OooO0oo(prefix + "  ", fd, writer, args);
    }

    @Override
    public final boolean OooOO0() {
        lock.lock();
        try {
            // Only mode 2 counts; mode 1 (listener-only) reports false here.
            return connectionMode == 2;
        } finally {
            lock.unlock();
        }
    }

    @Override
    @GuardedBy("mLock")
    public final ConnectionResult OooOO0O(long timeout, @NonNull TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    @GuardedBy("mLock")
    public final <A extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, R extends Result,
            T extends OooO0o0_2.OooO00o_2<R, A>>
    T OooOO0o(@NonNull T request) {
        // While the code-4 marker is set, auth-routed requests fail immediately through
        // request.OooO0O0 and never reach authClient; anon-routed requests always pass through.
        if (isAuthRequest(request)) {
            if (anonNeedsResolution()) {
                request.OooO0O0(new Status(4, null, createSignInPendingIntent()));
                return request;
            }
            authClient.OooOO0o(request);
            return request;
        } else {
            anonClient.OooOO0o(request);
            return request;
        }
    }

    @Override
    @GuardedBy("mLock")
    public final <A extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, T extends OooO0o0_2.OooO00o_2<? extends Result, A>> T OooOOO(
            @NonNull T request) {
        // Uses the same gate as OooOO0o, but returns what the chosen manager returns instead of
        // the original request.
        if (isAuthRequest(request)) {
            if (anonNeedsResolution()) {
                request.OooO0O0(new Status(4, null, createSignInPendingIntent()));
                return request;
            }
            return authClient.OooOOO(request);
        } else {
            return anonClient.OooOOO(request);
        }
    }

    @Override
    public final boolean OooOOO0() {
        lock.lock();
        try {
            // Needs anonClient.OooOOO0() plus one of the three auth-side conditions. For example,
            // with the anon manager true, the auth manager false and mode 1, the result is true;
            // with the anon manager false it is always false.
            if (anonClient.OooOOO0()) {
                if (authClient.OooOOO0()
                        || anonNeedsResolution()
                        || connectionMode == 1) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * These package-level static helpers expose and change the manager's private state for other
     * classes; they do not take the lock themselves.
     */
    static boolean getSignInInProgress(OooOooo_2 manager) {
        return manager.signInInProgress;
    }

    static Lock getLock(OooOooo_2 manager) {
        return manager.lock;
    }

    /**
     * The first bundle is kept as given; each later non-null bundle is merged in with putAll,
     * overwriting equal keys. A null first bundle leaves the field null until a non-null one
     * arrives.
     */
    static void mergeSavedBundle(OooOooo_2 manager, Bundle bundle) {
        if (manager.savedBundle == null) {
            manager.savedBundle = bundle;
        } else {
            if (bundle != null) {
                manager.savedBundle.putAll(bundle);
            }
        }
    }

    /**
     * Needs both results to decide. Auth success with anon success or code 4 runs success
     * callbacks. Auth success with another anon result completes listeners in mode 1, otherwise
     * fails with anonResult and stops anonClient. Auth failure with anon success stops authClient
     * and fails with authResult. Two failures pick one result below. If either result is still
     * null (apart from the anon-failure case above), nothing happens yet.
     */
    static void finishSuccess(OooOooo_2 manager) {
        if (isResultSuccess(manager.authResult)) {
            if (isResultSuccess(manager.anonResult) || manager.anonNeedsResolution()) {
                switch (manager.connectionMode) {
                    case 1:
                        manager.completeListeners();
                        break;
                    case 2:
                        // Only mode 2 hands savedBundle to the object obtained from
                        // OooOo0_2.OooOO0o(clientImpl), before the listeners run.
                        com.google.android.gms.common.internal.OooOo0_2.OooOO0o(manager.clientImpl).OooO00o(manager.savedBundle);
                        manager.completeListeners();
                        break;
                    default:
                        Log.wtf(
                                "CompositeGAC",
                                "Attempted to call success callbacks in CONNECTION_MODE_NONE."
                                        + " Callbacks should be disabled via GmsClientSupervisor",
                                new AssertionError());
                        break;
                }
                manager.connectionMode = 0;

            } else if (manager.anonResult != null) {
                if (manager.connectionMode == 1) {
                    manager.completeListeners();
                } else {
                    manager.dispatchFailure(manager.anonResult);
                    manager.anonClient.OooO0o();
                }
            }
        } else if (manager.authResult != null && isResultSuccess(manager.anonResult)) {
            manager.authClient.OooO0o();
            manager.dispatchFailure(com.google.android.gms.common.internal.OooOo0_2.OooOO0o(manager.authResult));
        } else if (manager.authResult != null && manager.anonResult != null) {
            ConnectionResult failureResult = manager.authResult;
            // Reports authResult unless authClient.Oooooo is strictly lower. For example, auth 1
            // and anon 2 selects anonResult, while equal values keep authResult.
            if (manager.authClient.Oooooo < manager.anonClient.Oooooo) {
                failureResult = manager.anonResult;
            }
            manager.dispatchFailure(failureResult);
        }
    }

    static void setSignInInProgress(OooOooo_2 manager, boolean signInInProgress) {
        manager.signInInProgress = signInInProgress;
    }

    static void setAuthResult(OooOooo_2 manager, ConnectionResult authResult) {
        manager.authResult = authResult;
    }

    static void setAnonResult(OooOooo_2 manager, ConnectionResult anonResult) {
        manager.anonResult = anonResult;
    }

    static ConnectionResult getAnonResult(OooOooo_2 manager) {
        return manager.anonResult;
    }

    /**
     * Forwards cause and signOut to clientImpl.OooO0O0, then clears both results so the next round
     * starts from empty.
     */
    static void disconnectAndClear(OooOooo_2 manager, int cause, boolean signOut) {
        manager.clientImpl.OooO0O0(cause, signOut);
        manager.anonResult = null;
        manager.authResult = null;
    }

    static o00Oo0_2 getAuthClient(OooOooo_2 manager) {
        return manager.authClient;
    }

    static o00Oo0_2 getAnonClient(OooOooo_2 manager) {
        return manager.anonClient;
    }
}
