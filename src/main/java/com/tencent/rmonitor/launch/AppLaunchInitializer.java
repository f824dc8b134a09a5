/*
 * Startup initializer for the androidx.startup library. create installs the launch monitor with
 * the given context and returns its shared instance, and the empty dependencies list means no
 * other initializer must run first.
 */
package com.tencent.rmonitor.launch;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.tencent.bugly.proguard.AppLaunchMonitor;

import java.util.Collections;
import java.util.List;

public class AppLaunchInitializer implements Initializer<AppLaunchMonitor> {
    @NonNull
    @Override
    public AppLaunchMonitor create(@NonNull Context context) {
        AppLaunchMonitor.install(context);
        return AppLaunchMonitor.Companion.getInstance();
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
