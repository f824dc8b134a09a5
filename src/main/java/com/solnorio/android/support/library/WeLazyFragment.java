/*
 * Holds back a fragment's first data load until it is both visible to the user and past
 * onActivityCreated, whichever comes last. Separately it tracks a registered state, entered on
 * becoming visible or resuming and left on pause or becoming invisible. Data loads once unless
 * forced, and onLazyLoad and onLazyUnload run at most once per transition.
 */
package com.solnorio.android.support.library;

import android.os.Bundle;

import app.ui.ErrorLogger;

public abstract class WeLazyFragment extends BaseWeFragment {

    /**
     * 当前界面是否可见
     */
    public boolean isUserVisible;

    public boolean isViewCreated;

    public boolean isDataLoaded;

    public boolean isRegistered = false;

    public abstract void onUserInvisible();

    public boolean lazyLoad(boolean force) {
        // Example: visible and created but already loaded returns false, and force true loads
        // again. onPreLazyLoad runs before the flag is set, so if it throws, isDataLoaded stays
        // false.
        if (isUserVisible && isViewCreated && (!isDataLoaded || force)) {
            onPreLazyLoad();
            tryRegister();
            this.isDataLoaded = true;
            return true;
        }
        return false;
    }

    public abstract void onPreLazyLoad();

    public final boolean lazyLoadIfNeeded() {
        return lazyLoad(false);
    }

    public void onUserVisibleChanged(boolean visible) {
        if (visible) {
            ErrorLogger.log(TAG, "onUserVisible(true)");
            tryRegister();
        } else {
            onUserInvisible();
            tryUnregister2();
            ErrorLogger.log(TAG, "onUserVisible(false)");
        }
    }

    public void onLazyLoad() {

    }

    public void onLazyUnload() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.isViewCreated = true;
        lazyLoadIfNeeded();
    }

    @Override
    public void onPause() {
        super.onPause();
        tryUnregister2();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryRegister();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        // Before the fragment is attached this step is skipped, but the flag is kept, so a later
        // onActivityCreated can still load.
        if (getActivity() != null) {
            onUserVisibleChanged(isVisibleToUser);
        }
        lazyLoadIfNeeded();
    }

    public final void tryRegister() {
        if (this.isUserVisible && this.isViewCreated) {
            if (!isRegistered) {
                this.isRegistered = true;
                onLazyLoad();
            }
        }
    }

    public final void tryUnregister2() {
        ErrorLogger.log(TAG, "tryUnregister()");
        // The flag keeps repeated pause or invisible events from calling onLazyUnload twice.
        if (this.isRegistered) {
            this.isRegistered = false;
            onLazyUnload();
        }
    }
}
