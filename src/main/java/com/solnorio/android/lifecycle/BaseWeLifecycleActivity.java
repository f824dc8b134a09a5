/*
 * Collects RxJava subscriptions in one CompositeDisposable and disposes them when the activity's
 * lifecycle reaches ON_DESTROY, with the activity observing its own lifecycle.
 */
package com.solnorio.android.lifecycle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.LifecycleObserver;

/**
 * 自动调用生命周期的方法
 */
public class BaseWeLifecycleActivity extends AppCompatActivity implements
        LifecycleObserver {

    public CompositeDisposable delegate = new CompositeDisposable();

    public void addCallback(Disposable callback) {
        this.delegate.add(callback);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Registering itself is what lets ON_DESTROY reach onFrgDestroy; a subclass that skips
        // super.onCreate gets no cleanup.
        getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFrgDestroy() {
        delegate.clear();
    }

    public void removeCallback(Disposable callback) {
        // CompositeDisposable.remove also disposes the callback it removes.
        delegate.remove(callback);
    }
}
