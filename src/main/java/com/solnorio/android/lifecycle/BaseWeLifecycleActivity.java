package com.solnorio.android.lifecycle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;
import app.ui.LifecycleDelegate;
import app.ui.LifecycleHost;

/**
 * 自动调用生命周期的方法
 */
public class BaseWeLifecycleActivity extends AppCompatActivity implements
        LifecycleHost {

    public LifecycleDelegate delegate = new LifecycleDelegate();

    /**
     * Callbacks stay in delegate until they are removed or the activity is destroyed.
     */
    public void addCallback(Disposable callback) {
        this.delegate.addCallback(callback);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getLifecycle().OooO00o(this);
    }

    /**
     * Runs on ON_DESTROY and empties the delegate, so no added callback outlives the activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onFrgDestroy() {
        delegate.clear();
    }

    public void removeCallback(Disposable callback) {
        delegate.removeCallback(callback);
    }
}
