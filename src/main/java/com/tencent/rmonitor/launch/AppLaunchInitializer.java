package com.tencent.rmonitor.launch;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.tencent.bugly.proguard.lh;

import java.util.Collections;
import java.util.List;

/**
 * The empty dependencies list means App Startup runs this without waiting on any other
 * initializer.
 */
public class AppLaunchInitializer implements Initializer<lh> {
    @NonNull
    @Override
    public lh create(@NonNull Context context) {
        lh.install(context);
        return lh.a_2.gE();
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
