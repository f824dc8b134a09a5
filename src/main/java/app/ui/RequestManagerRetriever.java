package app.ui;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import android.util.ArrayMap;
import com.bumptech.glide.RequestManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds or creates the RequestManager for a context. Activities and fragments get one stored in a
 * headless fragment, so its lifecycle follows theirs. Application contexts and background threads
 * share one application-level manager. Fragments not yet committed are held in the pending maps;
 * handleMessage removes them from there.
 */
public class RequestManagerRetriever implements Handler.Callback {
    /**
     * The top application level RequestManager.
     */
    public volatile RequestManager requestManager;
    public final RequestManagerFactory requestManagerFactory;
    /**
     * Both lookups find the headless fragment by this tag. If it changes, fragments that were
     * already added can no longer be found.
     */
    @ScaleLevel
    public static final String FRAGMENT_TAG = "com.bumptech.glide.manager";
    /**
     * Message ids that handleMessage uses to pick which pending map to clear. They must differ.
     */
    public static final int ID_REMOVE_FRAGMENT_MANAGER = 1;
    public static final int ID_REMOVE_SUPPORT_FRAGMENT_MANAGER = 2;
    public final Handler handler;
    /**
     * Pending adds for RequestManagerFragments.
     */
    @ScaleLevel
    public final Map<FragmentManager, RequestManagerFragment> pendingRequestManagerFragments =
            new HashMap<FragmentManager, RequestManagerFragment>();
    /**
     * Pending adds for SupportRequestManagerFragments.
     */
    @ScaleLevel
    public final Map<androidx.fragment.app.FragmentManager, SupportRequestManagerFragment> pendingSupportRequestManagerFragments =
            new HashMap<>();
    /**
     * Used by {@link #findSupportFragmentForView(android.view.View,
     * androidx.fragment.app.FragmentActivity)} to store support {@link android.view.View} to {@link
     * androidx.fragment.app.Fragment} mappings in order to find nested support fragments.
     */
    public final ArrayMap<View, Fragment> tempViewToSupportFragment = new ArrayMap<>();
    /**
     * Used by {@link #findFragmentForView(android.view.View, android.app.Activity)} to store
     * {@link android.view.View} to {@link android.app.Fragment} mappings in order to find nested
     * fragments.
     */
    public final ArrayMap<View, android.app.Fragment> tempViewToFragment = new ArrayMap<>();
    /**
     * Used to look up framework fragments by index.
     */
    public final Bundle tempBundle = new Bundle();

    /**
     * Creates a retriever using the given factory, or the default factory when it is null.
     *
     * @param factory The factory to use to create {@link RequestManager}s.
     */
    public RequestManagerRetriever(@Nullable RequestManagerFactory factory) {
        this.requestManagerFactory = factory != null ? factory : DEFAULT_FACTORY;
        // The handler runs on the main looper. Removal messages are queued behind the fragment
        // transaction that the same main-thread call has just committed.
        handler = new Handler(Looper.getMainLooper(), this /* Callback */);
    }

    /**
     * The factory used when none is given.
     */
    public static final RequestManagerFactory DEFAULT_FACTORY =
            new RequestManagerFactory() {
                @NonNull
                @Override
                public RequestManager build(
                        @NonNull Glide glide,
                        @NonNull LifecycleProvider lifecycle,
                        @NonNull KeySetProvider requestManagerTreeNode,
                        @NonNull Context context) {
                    return new RequestManager(glide, lifecycle, requestManagerTreeNode, context);
                }
            };

    /**
     * The bundle key under which fragment indexes are stored for the legacy fragment lookup.
     */
    public static final String KEY = "key";

    public static final String TAG = "RMRetriever";

    /**
     * True when no Activity wraps the context, or when the Activity is not finishing. Callers pass
     * the result as isParentVisible.
     */
    public static boolean isContextAlive(Context context) {
        Activity activity = findActivity(context);
        return activity == null || !activity.isFinishing();
    }

    /**
     * Activity.isDestroyed exists only from API 17, hence the target.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void assertNotDestroyed(@NonNull Activity activity) {
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
    }

    /**
     * Guesses the {@link android.app.Activity} a {@link android.content.Context} is wrapping, if
     * any. Returns {@code null} if no {@link android.app.Activity} can be found.
     */
    @Nullable
    public static Activity findActivity(@NonNull Context context) {
        // Unwraps ContextWrapper layers recursively. A chain that ends in a base context that is
        // not an Activity yields null.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return findActivity(contextWrapper.getBaseContext());
        } else {
            return null;
        }
    }

    /**
     * Returns the RequestManager for the given context.
     *
     * @param context The context to use to find or create the RequestManager.
     * @return The matching RequestManager.
     */
    @NonNull
    public RequestManager getForContext(@NonNull Context context) {
        // Checked even though the parameter is @NonNull, so a null context fails with a clear
        // message.
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else if (CollectionUtils.isOnMainThread() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return getForSupportActivity((FragmentActivity) context);
            } else if (context instanceof Activity) {
                return getForActivity((Activity) context);
            } else if (context instanceof ContextWrapper
                    // Only unwrap a ContextWrapper if the baseContext has a non-null application context.
                    && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                return getForContext(((ContextWrapper) context).getBaseContext());
            }
        }

        // Also reached by a ContextWrapper whose base context has a null application context.
        return getApplicationRequestManager(context);
    }

    /**
     * Returns the top application level RequestManager, creating it if necessary.
     *
     * @param context The context to use to create the RequestManager.
     * @return The top level RequestManager.
     */
    @NonNull
    public final RequestManager getApplicationRequestManager(@NonNull Context context) {
        // Either an application context or we're on a background thread.
        if (requestManager == null) {
            // Double-checked locking: only one thread builds the manager. Because the field is
            // volatile, other threads see it fully built.
            synchronized (this) {
                if (requestManager == null) {
                    // The application context is used so that this long-lived manager never holds
                    // on to an Activity.
                    Glide glide = Glide.get(context.getApplicationContext());
                    requestManager =
                            requestManagerFactory.build(
                                    glide,
                                    new ConnectivityMonitorFactory(),
                                    new EmptyRequestManagerTreeNode(),
                                    context.getApplicationContext());
                }
            }
        }

        return requestManager;
    }

    /**
     * Adds the views of the given fragments and of their child fragments to the result.
     */
    public static void addFragmentViews(
            @Nullable Collection<Fragment> fragments, @NonNull Map<View, Fragment> result) {
        // A null collection adds nothing. Null fragments and fragments without a view are skipped,
        // and so are their child fragments.
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            // Recurses into child fragment managers so that views of nested fragments are mapped
            // too.
            addFragmentViews(fragment.getChildFragmentManager().getFragments(), result);
        }
    }

    /**
     * Collects the views of framework fragments and of their child fragments into the result.
     */
    @Deprecated
    @TargetApi(Build.VERSION_CODES.O)
    public final void collectFragments(
            @NonNull FragmentManager fragmentManager,
            @NonNull ArrayMap<View, android.app.Fragment> result) {
        // FragmentManager.getFragments for framework fragments needs API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (android.app.Fragment fragment : fragmentManager.getFragments()) {
                if (fragment.getView() != null) {
                    result.put(fragment.getView(), fragment);
                    collectFragments(fragment.getChildFragmentManager(), result);
                }
            }
        } else {
            // Older platforms go through the index lookup, which recurses back into this method
            // for child managers.
            collectFragmentsLegacy(fragmentManager, result);
        }
    }

    /**
     * Collects the views of framework fragments by looking them up one index after another.
     */
    @Deprecated
    public final void collectFragmentsLegacy(
            @NonNull FragmentManager fragmentManager,
            @NonNull ArrayMap<View, android.app.Fragment> result) {
        // FragmentManager#getFragments() needs API 26, so fragments are looked up by index instead.
        int index = 0;
        // Indexes are tried from 0 upward until the first one that gives no fragment. A gap in the
        // indexes ends the search early. tempBundle is shared, so only one caller may run this at
        // a time.
        while (true) {
            tempBundle.putInt(KEY, index++);
            android.app.Fragment fragment = null;
            try {
                fragment = fragmentManager.getFragment(tempBundle, KEY);
            } catch (Exception e) {
                // A failed lookup ends the search.
            }
            if (fragment == null) {
                break;
            }
            if (fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                collectFragments(fragment.getChildFragmentManager(), result);
            }
        }
    }

    /**
     * Returns the framework fragment that wraps this {@link android.view.View} or {@code null} if
     * none is found below the activity's content view.
     */
    @Nullable
    @Deprecated
    public final android.app.Fragment findFragmentForView(@NonNull View view, @NonNull Activity activity) {
        // Cleared before use and again afterwards, so the map keeps no references to views or
        // fragments between calls.
        tempViewToFragment.clear();
        collectFragments(activity.getFragmentManager(), tempViewToFragment);

        View activityRoot = activity.findViewById(android.R.id.content);
        android.app.Fragment result = null;
        // Walk up the view hierarchy until a fragment's view or the content view is reached.
        while (!view.equals(activityRoot)) {
            result = tempViewToFragment.get(view);

            // The view itself is checked first, so a fragment's root view maps to that fragment.
            // The walk also stops at the top of a tree that is not attached below the content
            // view.
            if (result != null || !(view.getParent() instanceof View)) {
                break;
            }
            view = (View) view.getParent();
        }

        // Returns null when the start view is the content view itself, or when no ancestor belongs
        // to a fragment.
        tempViewToFragment.clear();
        return result;
    }

    /**
     * Returns the support fragment that wraps this {@link android.view.View} or {@code null} if we
     * cannot find a support fragment.
     */
    @Nullable
    public final Fragment findSupportFragmentForView(@NonNull View view,
                                                            @NonNull FragmentActivity activity) {
        tempViewToSupportFragment.clear();
        // getFragments is always available on the support FragmentManager, so no API split is
        // needed here.
        addFragmentViews(activity.getSupportFragmentManager().getFragments(),
                tempViewToSupportFragment);

        View activityRoot = activity.findViewById(android.R.id.content);
        Fragment result = null;
        while (!view.equals(activityRoot)) {
            result = tempViewToSupportFragment.get(view);
            if (result != null || !(view.getParent() instanceof View)) {
                break;
            }
            view = (View) view.getParent();
        }

        tempViewToSupportFragment.clear();
        return result;
    }

    /**
     * Returns the RequestManager stored in the framework fragment of the given manager, creating
     * it if necessary.
     */
    @Deprecated
    @NonNull
    public final RequestManager getFragmentRequestManager(@NonNull Context context,
                                                     @NonNull FragmentManager fragmentManager,
                                                     @Nullable android.app.Fragment parentHint, boolean isParentVisible) {
        // The manager is cached on the headless fragment, so later calls for the same fragment
        // manager reuse it. It is built with that fragment's lifecycle and tree node.
        RequestManagerFragment current = getRequestManagerFragment(fragmentManager, parentHint, isParentVisible);
        RequestManager requestManager = current.getRequestManager();
        if (requestManager == null) {
            Glide glide = Glide.get(context);
            requestManager = requestManagerFactory.build(glide, current.getLifecycle(), current.getRequestManagerTreeNode(), context);
            current.setRequestManager(requestManager);
        }
        return requestManager;
    }

    /**
     * Returns the RequestManager stored in the support fragment of the given manager, creating
     * it if necessary.
     */
    @NonNull
    public final RequestManager getSupportFragmentRequestManager(@NonNull Context context,
                                                                        @NonNull androidx.fragment.app.FragmentManager fragmentManager,
                                                                        @Nullable Fragment parentHint, boolean isParentVisible) {
        SupportRequestManagerFragment current = getSupportRequestManagerFragment(fragmentManager,
                parentHint, isParentVisible);
        RequestManager requestManager = current.getRequestManager();
        if (requestManager == null) {
            Glide glide = Glide.get(context);
            requestManager =
                    requestManagerFactory.build(
                            glide,
                            current.getLifecycle(),
                            current.getRequestManagerTreeNode(),
                            context);
            current.setRequestManager(requestManager);
        }
        return requestManager;
    }

    @NonNull
    public final SupportRequestManagerFragment getSupportRequestManagerFragment(
            @NonNull androidx.fragment.app.FragmentManager fm, @Nullable Fragment parentHint, boolean isParentVisible) {
        // Lookup order: the committed fragment by tag, then the pending fragment whose add has not
        // run yet, and only then a new one.
        SupportRequestManagerFragment current = (SupportRequestManagerFragment) fm.findFragmentByTag(
                FRAGMENT_TAG);
        if (current == null) {
            current = pendingSupportRequestManagerFragments.get(fm);
            if (current == null) {
                current = new SupportRequestManagerFragment();
                current.setParentFragmentHint(parentHint);
                // When the parent is already visible, the lifecycle starts at once, so requests
                // begin without waiting for the new fragment to be started.
                if (isParentVisible) {
                    current.getLifecycle().onStart();
                }
                // Registered as pending before the add. A second call made before the transaction
                // runs then finds this instance instead of adding a duplicate.
                pendingSupportRequestManagerFragments.put(fm, current);
                // Add the fragment under FRAGMENT_TAG.
                fm.OooOOo().add(current, FRAGMENT_TAG).OooOOo();
                // When this message is handled, the fragment can be found by tag, so the pending
                // entry is no longer needed.
                handler.obtainMessage(ID_REMOVE_SUPPORT_FRAGMENT_MANAGER, fm).sendToTarget();
            }
        }
        return current;
    }

    @NonNull
    public final RequestManagerFragment getRequestManagerFragment(@NonNull FragmentManager fm,
                                                                         @Nullable android.app.Fragment parentHint,
                                                                         boolean isParentVisible) {
        RequestManagerFragment current = (RequestManagerFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (current == null) {
            current = pendingRequestManagerFragments.get(fm);
            if (current == null) {
                current = new RequestManagerFragment();
                current.setParentFragmentHint(parentHint);
                if (isParentVisible) {
                    current.getLifecycle().onStart();
                }
                pendingRequestManagerFragments.put(fm, current);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where commit would throw. The transaction runs later on the
                // main thread.
                fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
                handler.obtainMessage(ID_REMOVE_FRAGMENT_MANAGER, fm).sendToTarget();
            }
        }
        return current;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Unknown message ids return false, which lets the Handler's own handling run. If no
        // pending entry was removed, a warning is logged.
        Object removed = null;
        Object key = null;
        int i = message.what;
        boolean handled = true;
        if (i != ID_REMOVE_FRAGMENT_MANAGER) {
            if (i != ID_REMOVE_SUPPORT_FRAGMENT_MANAGER) {
                handled = false;
            } else {
                key = (androidx.fragment.app.FragmentManager) message.obj;
                removed = pendingSupportRequestManagerFragments.remove(key);
            }
        } else {
            key = (FragmentManager) message.obj;
            removed = pendingRequestManagerFragments.remove(key);
        }

        if (handled && removed == null && Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, "Failed to remove expected request manager fragment, manager: " + key);
        }

        return handled;
    }

    /**
     * Returns the RequestManager for the given activity.
     *
     * @param activity The activity the RequestManager is tied to.
     * @return The matching RequestManager.
     */
    @NonNull
    public RequestManager getForActivity(@NonNull Activity activity) {
        // Off the main thread the application-level manager is used and no fragment is touched.
        if (CollectionUtils.isOnBackgroundThread()) {
            return getForContext(activity.getApplicationContext());
        } else {
            // A destroyed activity fails with IllegalArgumentException. A finishing one does not
            // fail; its manager just does not start as visible.
            assertNotDestroyed(activity);
            return getFragmentRequestManager(
                    activity,
                    activity.getFragmentManager(),
                    /* parentHint= */ null,
                    isContextAlive(activity));
        }
    }

    /**
     * Returns the RequestManager for the given view.
     *
     * @param view The RequestManager is tied to the first Activity or Fragment found
     *     wrapping this view.
     * @return The matching RequestManager.
     */
    @NonNull
    public RequestManager getForView(@NonNull View view) {
        if (CollectionUtils.isOnBackgroundThread()) {
            return getForContext(view.getContext().getApplicationContext());
        }

        ResourceUtils.checkNotNull(view);
        ResourceUtils.checkNotNullWithMessage(
                view.getContext(), "Unable to obtain a request manager for a view without a Context");

        Activity activity = findActivity(view.getContext());
        // No Activity wraps the view's context.
        if (activity == null) {
            return getForContext(view.getContext().getApplicationContext());
        }

        // Support Fragments.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            Fragment fragment = findSupportFragmentForView(view, fragmentActivity);
            // Prefers the fragment that wraps the view. If there is none, falls back to the
            // activity.
            return fragment != null ? getForSupportFragment(fragment) : getForSupportActivity(fragmentActivity);
        }

        // Standard Fragments.

        android.app.Fragment fragment = findFragmentForView(view, activity);
        if (fragment == null) {
            return getForActivity(activity);
        } else {
            return getForFragment(fragment);
        }
    }

    @Deprecated
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @NonNull
    public RequestManager getForFragment(@NonNull android.app.Fragment fragment) {
        // A detached fragment has no activity, so this fails with IllegalArgumentException instead
        // of a NullPointerException.
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException(
                    "You cannot start a load on a fragment before it is attached");
        }
        if (CollectionUtils.isOnBackgroundThread()) {
            return getForContext(fragment.getActivity().getApplicationContext());
        } else {
            // The child fragment manager nests the headless fragment under this fragment, and the
            // fragment is passed as the parent hint.
            FragmentManager fm = fragment.getChildFragmentManager();
            return getFragmentRequestManager(fragment.getActivity(), fm, fragment, fragment.isVisible());
        }
    }

    @NonNull
    public RequestManager getForSupportActivity(@NonNull FragmentActivity activity) {
        if (CollectionUtils.isOnBackgroundThread()) {
            return getForContext(activity.getApplicationContext());
        } else {
            assertNotDestroyed(activity);
            androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
            return getSupportFragmentRequestManager(
                    activity, fm, /* parentHint= */ null, isContextAlive(activity));
        }
    }

    /**
     * Returns the RequestManager for the given support fragment.
     *
     * @param fragment The Fragment the RequestManager is tied to.
     * @return The matching RequestManager.
     */
    @NonNull
    public RequestManager getForSupportFragment(@NonNull Fragment fragment) {
        // getContext is null before attach and after destroy; both fail with this message.
        ResourceUtils.checkNotNullWithMessage(
                fragment.getContext(),
                "You cannot start a load on a fragment before it is attached or after it is destroyed");
        if (CollectionUtils.isOnBackgroundThread()) {
            return getForContext(fragment.getContext().getApplicationContext());
        } else {
            androidx.fragment.app.FragmentManager fm = fragment.getChildFragmentManager();
            return getSupportFragmentRequestManager(
                    fragment.getContext(), fm, fragment, fragment.isVisible());
        }
    }

    /**
     * Retrieves the framework fragment that stores the {@link RequestManager} for an
     * {@link android.app.Activity}.
     */
    @Deprecated
    @NonNull
    public RequestManagerFragment getRequestManagerFragment(Activity activity) {
        // Convenience overload: no parent hint, and visibility is taken from whether the activity
        // is alive.
        return getRequestManagerFragment(
                activity.getFragmentManager(), /* parentHint= */ null, isContextAlive(activity));
    }

    /**
     * Retrieves the {@link androidx.fragment.app.Fragment} that stores the
     * {@link RequestManager} for the given fragment manager.
     */
    @NonNull
    public SupportRequestManagerFragment getSupportRequestManagerFragment(
            Context context, androidx.fragment.app.FragmentManager fm) {
        return getSupportRequestManagerFragment(fm, /* parentHint= */ null, isContextAlive(context));
    }

    /**
     * Builds a RequestManager tied to the given lifecycle and tree node.
     */
    public interface RequestManagerFactory {
        @NonNull
        RequestManager build(
                @NonNull Glide glide,
                @NonNull LifecycleProvider lifecycle,
                @NonNull KeySetProvider requestManagerTreeNode,
                @NonNull Context context);
    }
}
