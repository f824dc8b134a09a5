/*
 * Copies power-use counters from a PowerStatsModel into a key/value map and sends it as one
 * "power_consumption_stats" event through the CallbackDispatcher singleton. The keys come from the
 * constant fields. The off and on groups each carry up, down, ping and pong counts plus a
 * duration. Start and end times, two version codes and a uuid complete the map.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PowerStatsReporter {

    public final String eventName = "power_consumption_stats";
    public final String OFF_UP_COUNT = "off_up_ct";
    public final String OFF_DOWN_COUNT = "off_dn_ct";
    public final String OFF_PING_COUNT = "off_ping_ct";
    public final String OFF_PONG_COUNT = "off_pong_ct";
    public final String OFF_DURATION = "off_dur";

    public final String ON_UP_COUNT = "on_up_ct";
    public final String ON_DOWN_COUNT = "on_dn_ct";
    public final String ON_PING_COUNT = "on_ping_ct";
    public final String ON_PONG_COUNT = "on_pong_ct";
    public final String ON_DURATION = "on_dur";

    public final String START_TIME = "start_time";
    public final String END_TIME = "end_time";

    public final String XMSF_VERSION_CODE = "xmsf_vc";
    public final String ANDROID_VERSION_CODE = "android_vc";
    public final String UUID = "uuid";


    public void reportPowerStats(Context context, PowerStatsModel powerStatsModel) {
        // A null model sends no event.
        if (powerStatsModel == null) {
            return;
        }
        // A fresh map is built on each call, so one dispatched event never sees values from the
        // next report.
        Map<String, Object> params = new HashMap<>();
        params.put(OFF_UP_COUNT, powerStatsModel.getOffUpCount());
        params.put(OFF_DOWN_COUNT, powerStatsModel.getOffDownCount());
        params.put(OFF_PING_COUNT, powerStatsModel.getOffPingCount());
        params.put(OFF_PONG_COUNT, powerStatsModel.getOffPongCount());
        params.put(OFF_DURATION, powerStatsModel.getOffDuration());

        params.put(ON_UP_COUNT, powerStatsModel.getOnUpCount());
        params.put(ON_DOWN_COUNT, powerStatsModel.getOnDownCount());
        params.put(ON_PING_COUNT, powerStatsModel.getOnPingCount());
        params.put(ON_PONG_COUNT, powerStatsModel.getOnPongCount());
        params.put(ON_DURATION, powerStatsModel.getOnDuration());

        params.put(START_TIME, powerStatsModel.getStartTime());
        params.put(END_TIME, powerStatsModel.getEndTime());

        params.put(XMSF_VERSION_CODE, powerStatsModel.getXmsfVc());
        params.put(ANDROID_VERSION_CODE, powerStatsModel.getAndroidVc());
        // The uuid is not taken from the model; it comes from a call that is given the context.
        params.put(UUID, com.xiaomi.push.service.OooOOOo.OooO0Oo(context));
        CallbackDispatcher.getInstance().dispatch(eventName, params);
    }
}
