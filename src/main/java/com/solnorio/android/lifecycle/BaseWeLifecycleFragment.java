/*
 * Does the same subscription cleanup as the activity variant, tied to the fragment's own
 * lifecycle, so ON_DESTROY of the fragment instance, not of its view, disposes every added
 * Disposable.
 */
package com.solnorio.android.lifecycle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.LifecycleObserver;

/**
 * 自动调用生命周期的方法
 */
public class BaseWeLifecycleFragment extends Fragment implements LifecycleObserver {

    public CompositeDisposable delegate = new CompositeDisposable();

    public void addCallback(Disposable callback) {
        this.delegate.add(callback);
    }

    public void removeCallback(Disposable callback) {
        this.delegate.remove(callback);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFrgDestroy() {
        // clear, unlike dispose, leaves the container open, so later addCallback calls still store
        // their Disposable.
        delegate.clear();
    }

}
