/*
 * Background job that downloads the cloud config, installs it in the manager and saves it to disk.
 * When it completes, it frees the manager's fetch slot and notifies listeners, but only if a
 * config was loaded.
 */
package com.xiaomi.push.service;

import android.util.Base64;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.AppContext;
import com.xiaomi.push.CloudConfigData;
import com.xiaomi.push.HttpClient;
import com.xiaomi.push.Jobs;

class ConfigFetchJob extends Jobs.Job
{
    final CloudConfigManager manager;

    boolean loaded = false;

    ConfigFetchJob(CloudConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void execute()
    {
        try {
            String data = HttpClient.get(AppContext.getContext(), "https://resolver.push.example/psc/?t=a", null);
            // Base64 flags 10 are URL_SAFE | NO_WRAP. A null parse result leaves the current
            // config and loaded untouched.
            CloudConfigData.Config config = CloudConfigData.Config.fromBytes(Base64.decode(data, 10));

            if (config != null) {
                this.manager.cloudConfig = config;
                this.loaded = true;
                this.manager.saveConfig();
            }
        } catch (Exception e) {
            Logger.info("fetch config failure: " + e.getMessage());
        }
    }

    @Override
    public void onCompleted()
    {
        // This runs whether or not the fetch succeeded, so a later newer-version event can start
        // another fetch.
        this.manager.fetchJob = null;

        if (this.loaded) {
            CloudConfigManager.CloudConfigListener[] listeners;
            synchronized (this.manager) {
                listeners = this.manager.listeners.toArray(new CloudConfigManager.CloudConfigListener[this.manager.listeners.size()]);
            }
            CloudConfigManager.CloudConfigListener[] args = listeners;
            for (CloudConfigManager.CloudConfigListener listener : args)
                listener.onConfigUpdated(this.manager.cloudConfig);
        }
    }
}
