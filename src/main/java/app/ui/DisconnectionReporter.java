/*
 * Turns a list of disconnection records into one flat key/value map per record and hands each map
 * to CallbackDispatcher under the "disconnection_event" name. The identifier placed under the uuid
 * key is fetched once per call and shared by every map in that batch. The public final fields only
 * hold the key names the maps use.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field holds a map key; the constructor sets nothing else, so instances carry no per-call
 * state.
 */
public class DisconnectionReporter {
    public final String disconnectionEventKey = "disconnection_event";
    public final String countKey = "count";
    public final String hostKey = "host";


    public final String networkStateKey = "network_state";
    public final String reasonKey = "reason";
    public final String pingIntervalKey = "ping_interval";


    public final String networkTypeKey = "network_type";
    public final String wifiDigestKey = "wifi_digest";
    public final String durationKey = "duration";


    public final String disconnectTimeKey = "disconnect_time";
    public final String connectTimeKey = "connect_time";
    public final String xmsfVcKey = "xmsf_vc";


    public final String androidVcKey = "android_vc";
    public final String uuidKey = "uuid";


    public DisconnectionReporter() {
    }

    /**
     * A null or empty list returns at once, with no log line, no identifier lookup and no
     * dispatch.
     */
    public void reportDisconnections(Context context, List<DisconnectionInfo> list) {
        if (list != null && list.size() != 0) {
            AppNotifier.log("upload size = " + list.size());
            // Fetched once before the loop, so every map sent in this call carries the same uuid
            // value.
            String uuid = com.xiaomi.push.service.OooOOOo.OooO0Oo(context);
            for (DisconnectionInfo event : list) {
                // A fresh map per record, so no dispatched map shares entries with the next one.
                Map<String, Object> hashMap = new HashMap<>();

                hashMap.put(countKey, event.getCount());
                hashMap.put(hostKey, event.getHost());
                hashMap.put(networkStateKey, event.getNetworkState());


                hashMap.put(reasonKey, event.getReason());
                hashMap.put(pingIntervalKey, event.getPingInterval());
                hashMap.put(networkTypeKey, event.getNetworkType());


                hashMap.put(wifiDigestKey, event.getWifiDigest());
                // This key is written as a literal rather than through a field, so renaming the
                // fields leaves it unchanged.
                hashMap.put("connected_network_type", event.getConnectedNetworkType());
                hashMap.put(durationKey, event.getDuration());


                hashMap.put(disconnectTimeKey, event.getDisconnectTime());
                hashMap.put(connectTimeKey, event.getConnectTime());
                hashMap.put(xmsfVcKey, event.getXmsfVersionCode());


                hashMap.put(androidVcKey, event.getAndroidVersionCode());
                hashMap.put(uuidKey, uuid);
                // The event name literal matches the value of disconnectionEventKey; a change to
                // one is not carried over to the other.
                CallbackDispatcher.getInstance().dispatch("disconnection_event", hashMap);
            }
        }
    }
}
