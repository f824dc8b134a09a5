/*
 * Holds the process-wide cloud configuration and fans push events out to registered listeners. The
 * config is loaded lazily from the private file "XMCloudCfg", falling back to an empty config. It
 * is replaced by ConfigFetchJob whenever an event reports a newer version than the one held.
 * fetchJob and cloudConfig are shared with ConfigFetchJob, which writes the new config, saves it
 * and clears fetchJob when it finishes. Listener lists are copied under the instance lock, so
 * callbacks run without holding it.
 */
package com.xiaomi.push.service;

import android.content.SharedPreferences;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.AppContext;
import com.xiaomi.push.CloudConfigData;
import com.xiaomi.push.DeviceIdUtils;
import com.xiaomi.push.IOUtils;
import com.xiaomi.push.JobManager;
import com.xiaomi.push.Jobs;
import com.xiaomi.push.PushEvents;
import com.xiaomi.push.ProtoWriter;
import com.xiaomi.push.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class CloudConfigManager
{
    private static CloudConfigManager instance;

    List<CloudConfigListener> listeners;

    CloudConfigData.Config cloudConfig;

    private static String deviceId;

    Jobs.Job fetchJob;

    public abstract static class CloudConfigListener
    {
        public void onEvent(PushEvents.Event event) {}

        public void onConfigUpdated(CloudConfigData.Config config) {}
    }

    static {
        instance = new CloudConfigManager();
    }

    private CloudConfigManager() {
        listeners = new ArrayList<>();
    }

    public static CloudConfigManager getInstance()
    {
        return instance;
    }

    /**
     * Lazily reads the id from SharedPreferences, or generates and stores one; a null result is
     * not cached, so the next call tries again.
     */
    public static synchronized String getDeviceId()
    {
        if (deviceId == null) {
            SharedPreferences sp = AppContext.getContext().getSharedPreferences("XMPushServiceConfig", 0);

            deviceId = sp.getString("DeviceUUID", null);
            if (deviceId == null) {
                deviceId = DeviceIdUtils.generateDeviceId(AppContext.getContext(), false);
                if (deviceId != null) {
                    sp.edit().putString("DeviceUUID", deviceId).commit();
                }
            }
        }
        return deviceId;
    }

    private void startFetch()
    {
        // Only one fetch runs at a time; ConfigFetchJob.onCompleted resets fetchJob, which allows
        // the next fetch.
        if (fetchJob != null) {
            return;
        }

        fetchJob = new ConfigFetchJob(this);
        JobManager.submit(fetchJob);
    }

    private void ensureLoaded() {
        if (cloudConfig == null) {
            loadConfig();
        }
    }

    private void loadConfig() {
        BufferedInputStream ins = null;
        try {
            ins = new BufferedInputStream(AppContext.getContext().openFileInput("XMCloudCfg"));
            // A missing file or a parse error lands in the catch, and then the empty-config
            // fallback below applies.
            cloudConfig = CloudConfigData.Config.parseFrom(StreamUtils.readBytes(ins));
            ins.close();
        } catch (Exception e) {
            Logger.info("load config failure: " + e.getMessage());
        } finally {
            IOUtils.closeQuietly(ins);
        }

        if (cloudConfig == null) {
            cloudConfig = new CloudConfigData.Config();
        }
    }

    final void saveConfig()
    {
        try {
            if (cloudConfig != null) {
                // Mode 0 is MODE_PRIVATE, so the file is overwritten in full on each save.
                FileOutputStream fos = AppContext.getContext().openFileOutput("XMCloudCfg", 0);
                OutputStream os = new BufferedOutputStream(fos);
                ProtoWriter writer = ProtoWriter.newInstance(os);
                cloudConfig.write(writer);
                writer.flush();
                os.close();
            }
        } catch (Exception e) {
            Logger.info("save config failure: " + e.getMessage());
        }
    }

    synchronized void clearListeners()
    {
        listeners.clear();
    }

    int getConfigVersion()
    {
        ensureLoaded();

        // After ensureLoaded, cloudConfig is non-null here in the shown paths.
        return cloudConfig != null ? cloudConfig.getVersion() : 0;
    }

    public CloudConfigData.Config getCloudConfig()
    {
        ensureLoaded();
        return cloudConfig;
    }

    void dispatchEvent(PushEvents.Event event)
    {
        // A config event carrying a higher version than the local one triggers a background fetch;
        // the event still goes to listeners.
        if (event.isConfig() && event.getVersion() > getConfigVersion()) {
            startFetch();
        }

        CloudConfigListener[] snapshot;
        synchronized (this) {
            // The snapshot lets listeners be added while dispatch runs, without a
            // ConcurrentModificationException and without calling out under the lock.
            snapshot = listeners.toArray(new CloudConfigListener[listeners.size()]);
        }
        CloudConfigListener[] args = snapshot;
        for (CloudConfigListener listener : args) {
            listener.onEvent(event);
        }
    }

    public synchronized void addListener(CloudConfigListener listener)
    {
        listeners.add(listener);
    }

}
