/*
 * Keeps the push connection on a host of its current bucket, and supplies the bucket fetcher with
 * a URL resolver and a connection factory. register wires one listener into both
 * CloudConfigManager and BucketFetcher. Pushed events then reach onEvent, which refetches bucket
 * data at most once an hour and forces a reconnect when the current host has left its region's
 * bucket. BucketUrlResolver adds device query parameters to each bucket URL and records connect
 * timings in ConnectStats. BucketConnection swaps in the cloud-config device id and records GSLB
 * failures.
 */
package com.xiaomi.push.service;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.AppContext;
import com.xiaomi.push.BucketConfig;
import com.xiaomi.push.BucketFetcher;
import com.xiaomi.push.BucketInfo;
import com.xiaomi.push.CloudConfigData;
import com.xiaomi.push.ConnectStats;
import com.xiaomi.push.ConnectionInfo;
import com.xiaomi.push.ErrorCodes;
import com.xiaomi.push.PushEvents;
import com.xiaomi.push.PushNetworkChecker;
import com.xiaomi.push.PushSwitch;
import com.xiaomi.push.StringUtils;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

public class BucketConfigListener extends CloudConfigManager.CloudConfigListener implements BucketFetcher.ConnectionFactory
{
    private XMPushService service;
    private long lastFetchTime;

    BucketConfigListener(XMPushService service) {
        this.service = service;
    }

    /**
     * The same instance serves as cloud-config listener and fetcher factory; the factory is
     * installed before init, both inside one lock on BucketFetcher.class.
     */
    public static void register(XMPushService service) {
        BucketConfigListener listener = new BucketConfigListener(service);

        CloudConfigManager.getInstance().addListener(listener);

        synchronized (BucketFetcher.class) {
            BucketFetcher.setConnectionFactory(listener);

            BucketFetcher.init(service, null, new BucketUrlResolver(), "0", "push", "2.2");
        }
    }

    @Override
    public BucketFetcher createConnection(Context context, BucketConfig config, BucketFetcher.UrlResolver resolver, String keyToken)
    {
        return new BucketConnection(context, config, resolver, keyToken);
    }

    /**
     * Left empty, so config updates have no effect on bucket handling.
     */
    @Override
    public void onConfigUpdated(CloudConfigData.Config config)
    {

    }

    @Override
    public void onEvent(PushEvents.Event event)
    {
        // 3600000 ms is one hour. lastFetchTime starts at 0, so the first bucket-changed event
        // always passes.
        if (event.isBucketEvent() && event.isBucketChanged() && System.currentTimeMillis() - this.lastFetchTime > 3600000) {
            Logger.info("fetch bucket :" + event.isBucketChanged());

            // The timestamp is set before fetching, so a failed or empty fetch still blocks
            // retries for an hour.
            lastFetchTime = System.currentTimeMillis();
            BucketFetcher fetcher = BucketFetcher.getInstance();
            // Clearing then reloading the cache makes getBucket below read fresh data instead of
            // the old in-memory bucket.
            fetcher.clear();
            fetcher.loadCache();
            ConnectionInfo info = service.getCurrentConnection();
            if (info != null) {
                BucketInfo bucketInfo = fetcher.getBucket(info.getConfig().getRegion());
                if (bucketInfo != null) {
                    ArrayList<String> hosts = bucketInfo.getHosts();
                    for (String s : hosts) {
                        // still connected to a host of the bucket, nothing to do
                        if (s.equals(info.getHost())) {
                            return;
                        }
                    }
                    // An empty host list leaves the connection alone, so the device is never
                    // reconnected to nothing.
                    if (!hosts.isEmpty()) {
                        Logger.info("bucket changed, force reconnect");
                        // Disconnect comes first so that reconnect(false) opens a new connection,
                        // picking from the new bucket.
                        service.disconnect(0, null);
                        service.reconnect(false);
                    }
                }
            }
        }
    }

    static class BucketUrlResolver implements BucketFetcher.UrlResolver
    {
        @Override
        public String resolveUrl(String url) throws IOException
        {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("sdkver", String.valueOf(48));
            builder.appendQueryParameter("osver", String.valueOf(Build.VERSION.SDK_INT));

            builder.appendQueryParameter("os", StringUtils.encode(Build.MODEL + ":" + Build.VERSION.INCREMENTAL));
            builder.appendQueryParameter("mi", String.valueOf(AppContext.getMiVersion()));
            String host = builder.toString();
            Logger.verbose("fetch bucket from : " + host);

            URL url2 = new URL(host);
            int port = url2.getPort() == -1 ? 80 : url2.getPort();
            try {
                long start = System.currentTimeMillis();
                String content = PushNetworkChecker.fetchUrl(AppContext.getContext(), url2);
                int time = (int) (System.currentTimeMillis() - start);
                // Elapsed time is logged in ms on success; the catch below logs -1 with the
                // exception and rethrows, so callers still see the failure.
                ConnectStats.recordConnect(url2.getHost() + ":" + port, time, null);
                return content;
            } catch (IOException e) {
                ConnectStats.recordConnect(url2.getHost() + ":" + port, -1, e);
                throw e;
            }
        }
    }

    static class BucketConnection extends BucketFetcher
    {
        protected BucketConnection(Context context, BucketConfig config, BucketFetcher.UrlResolver resolver, String keyToken)
        {
            super(context, config, resolver, keyToken);
        }

        @Override
        protected String request(ArrayList<String> paramArrayList, String url, String deviceIdParam, boolean fallback) throws IOException
        {
            // With PushSwitch enabled, the persisted id from CloudConfigManager replaces the
            // caller's device id parameter.
            String param = PushSwitch.getInstance().isEnabled() ? CloudConfigManager.getDeviceId() : deviceIdParam;
            try {
                return super.request(paramArrayList, url, param, fallback);
            } catch (IOException e) {
                // The stat records 1 when Wi-Fi is connected and 0 otherwise; the exception is
                // then rethrown unchanged.
                int conn = PushNetworkChecker.isWifiConnected(BucketFetcher.context) ? 1 : 0;
                ConnectStats.recordGslb(0, ErrorCodes.GSLB_ERR.getCode(), 1, null, conn);
                throw e;
            }
        }
    }
}
