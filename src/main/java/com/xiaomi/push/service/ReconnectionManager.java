/*
 * Works out when the push connection should next be attempted and schedules the connect job on the
 * service. reconnect uses failCount to choose between an immediate try and a delayed one, and
 * getNextDelay turns failCount, lastReconnectTime, retryDelay and quickRetryCount into a delay in
 * milliseconds. reset clears failCount and records the time of the last reconnect.
 */
package com.xiaomi.push.service;

import push.core.FailureReporter;
import push.core.Logger;
import push.core.StatsHost;

public class ReconnectionManager {

    public static int MAX_DELAY_MS = 5 * 60 * 1000;

    public XMPushService service;

    /**
     * Incremented on each delayed schedule and on an immediate try when a_16(1) is false; only
     * reset sets it back to 0.
     */
    public int failCount = 0;

    /**
     * Grows by 1.5 times during quick retries and is set back to 1000 after a gap of 310 s or
     * more.
     */
    public int retryDelay;

    public long lastReconnectTime;

    public int quickRetryCount = 0;

    public ReconnectionManager(XMPushService xmPushService) {
        this.service = xmPushService;
        this.retryDelay = 500;//500毫秒
        this.lastReconnectTime = 0;
    }

    /**
     *
     * 计算得到下次重连的时间，单位为毫秒
     *
     * @return 下次重连的时间，单位为毫秒
     */
    public final int getNextDelay() {
        // Because Math.random is in [0, 1), the factor is in [1, 3). With failCount 2 to 4 the
        // delay is 10 to 30 s, with 5 to 8 it is 60 to 180 s, and above 8 it is a fixed 300 s.
        double random2center = 2 * Math.random() + 1; // 1到3，随机因子
        if (this.failCount > 8) {
            return 5 * 60 * 1000;
        }
        int temp;
        if (this.failCount > 4) {  // 5到8次
            temp = (int) (60.0 * 1000.0 * random2center);
        } else if (this.failCount > 1) { // 2到4次
            temp = (int) (10.0 * 1000.0 * random2center);
        } else {
            // 从未重连过则立即连接
            if (this.lastReconnectTime == 0) {
                temp = 0;
            } else {
                // 距上次重连不足310秒时采用快速重连机制，否则重置计数并立即连接
                if (System.currentTimeMillis() - this.lastReconnectTime < 310 * 1000) {
                    // Example from a fresh manager: the quick delays returned are 500, then 750,
                    // then 1125 ms, and the fourth quick call returns MAX_DELAY_MS, since
                    // quickRetryCount is reset only after a long gap.
                    if (this.retryDelay < MAX_DELAY_MS) {
                        if (++this.quickRetryCount >= 4) {
                            // 快速重连4次后使用最大间隔
                            temp = MAX_DELAY_MS;
                        } else {
                            int tempDelay = this.retryDelay;
                            this.retryDelay = (int) (retryDelay * 1.5);
                            temp = tempDelay;
                        }
                    } else {
                        temp = this.retryDelay;
                    }
                } else {
                    this.retryDelay = 1000;
                    this.quickRetryCount = 0;
                    temp = 0;
                }
            }
        }
        return temp;
    }


    public void reset() {
        // 清除失败计数
        this.lastReconnectTime = System.currentTimeMillis();
        service.a(1);
        this.failCount = 0;
    }

    /**
     * Schedules a connection attempt, either immediately or after a delay that depends on the
     * failed attempts so far.
     */
    public void reconnect(boolean immediately) {
        // Does nothing when service.a_13() is false.
        if (!service.a_13()) {
            Logger.logInfo("should not reconnect as no client or network.");
            return;
        }

        if (immediately) {
            if (!service.a_16(1)) {
                this.failCount++;
            }
            service.a(1);
            Logger.logDebug("ReconnectionManager", "-->tryReconnect(): exec ConnectJob");
            service.a(service.new OooOOoo());
        } else {
            if (service.a_16(1)) {
                return;
            }
            // 否则，加大连接间隔，有小到大
            int delay = getNextDelay();
            this.failCount++;
            Logger.logDebug("schedule reconnect in " + delay + "ms");
            service.a(service.new OooOOoo(), delay);
            // The second failure is reported only while statistics are enabled, but the third is
            // reported regardless.
            if (failCount == 2 && StatsHost.getInstance().isEnabled()) {
                FailureReporter.reportSecondFailure();
            }

            if (failCount == 3) {
                FailureReporter.reportThirdFailure();
            }

        }
    }

}
