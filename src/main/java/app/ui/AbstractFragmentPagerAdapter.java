package app.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

/**
 * Pages are detached, not removed, when they leave the screen, so every fragment created stays in
 * the FragmentManager. All changes during one update go into a single transaction that
 * finishUpdate commits.
 */
@Deprecated
public abstract class AbstractFragmentPagerAdapter extends PagerAdapter {

    public static final String TAG = "FragmentPagerAdapter";
    public static final boolean FLAG_ENABLED = false;

    /**
     * Behavior for fragment lifecycle: visibility changes are reported through
     * {@link Fragment#setUserVisibleHint(boolean)}.
     */
    @Deprecated
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;

    /**
     * Behavior for fragment lifecycle: only the current fragment in view will be in the
     * {@link Lifecycle.State#RESUMED} state.
     * All other fragments will be capped at {@link Lifecycle.State#STARTED}.
     */
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;


    public final FragmentManager fragmentManager;
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    public boolean finishing;
    public final int behavior;

    /**
     * Constructor for {@link AbstractFragmentPagerAdapter} that sets the fragment manager for the
     * adapter and uses {@link #BEHAVIOR_SET_USER_VISIBLE_HINT}.
     *
     * @param fm fragment manager that will interact with this adapter
     */
    @Deprecated
    public AbstractFragmentPagerAdapter(@NonNull FragmentManager fm) {
        // 0 is BEHAVIOR_SET_USER_VISIBLE_HINT.
        this(fm, 0);
    }

    /**
     * Constructor for {@link AbstractFragmentPagerAdapter} that sets the fragment manager for the
     * adapter and determines the behavior of Fragments returned by
     * {@link #getItem(int)}. If <code>behavior</code> is set to
     * {@link #BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT} then only the current
     * Fragment (set by {@link #setPrimaryItem(ViewGroup, int, Object)}) will be in
     * the Lifecycle.State#RESUMED state. All other Fragments are capped at
     * {@link Lifecycle.State#STARTED}.
     * Otherwise there will be callbacks to
     * {@link Fragment#setUserVisibleHint(boolean)} as the visible Fragment changes.
     *
     * @param fm       fragment manager that will interact with this adapter
     * @param behavior determines if only current fragments are in a resumed state
     */
    public AbstractFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        fragmentManager = fm;
        this.behavior = behavior;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @NonNull
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragment tags include the container id, so a container without one could not find its
        // fragments again.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            // A fragment kept by an earlier detach or restored by tag is reattached instead of
            // being built again by getItem.
            currentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            currentTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId));
        }
        // New pages other than the primary start with menus hidden, and are either capped at
        // STARTED or given a false visibility hint.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        currentTransaction.detach(fragment);
        if (fragment.equals(currentPrimaryItem)) {
            // Cleared so the next setPrimaryItem does not try to demote a detached fragment.
            currentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            // The old primary is demoted before the new one is promoted, so at most one page is
            // resumed or marked visible.
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    if (currentTransaction == null) {
                        currentTransaction = fragmentManager.beginTransaction();
                    }
                    currentTransaction
                            .setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
                } else {
                    currentPrimaryItem.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (currentTransaction == null) {
                    currentTransaction = fragmentManager.beginTransaction();
                }
                currentTransaction
                        .setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (currentTransaction != null) {
            // We drop any transactions attempting to happen during a pending operation.
            if (!finishing) {
                try {
                    finishing = true;
                    // Runs synchronously and still commits after state has been saved.
                    currentTransaction.commitNowAllowingStateLoss();
                } finally {
                    finishing = false;
                }
            }
            // Cleared even when the commit was skipped, so those operations are dropped rather
            // than kept for later.
            currentTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page's view is its fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // No adapter state is saved; fragments come back through the FragmentManager by tag.
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    /**
     * Return a unique identifier for the item at the given position.
     *
     * <p>The default implementation returns the given position.
     * Subclasses should override this method if the positions of items can change.</p>
     *
     * @param position Position within this adapter
     * @return Unique identifier for the item at position
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example: view id 42 and item id 3 give "android:switcher:42:3". The tag must stay the same
     * across restarts for findFragmentByTag to find restored pages.
     */
    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
