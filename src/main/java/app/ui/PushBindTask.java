/*
 * Records the outcome of a push-service bind and reports it as a stats event. start hands this
 * object to listener.OooO and saves the result of the service's a_15(). Each OooO00o status
 * callback passes service.a a task that runs reportBindStats. That method calls listener.OooOOO
 * and, when a binding outcome was captured, submits a StatsEvent whose type depends on the final
 * status and the result code.
 */
package app.ui;

import com.xiaomi.push.service.XMPushService;

public class PushBindTask implements com.xiaomi.push.service.OooO0Oo.OooO0O0.OooO0O0_2 {
    public int bindResult;
    public BaseConnection bindInfo;
    /**
     * Set by the first callback whose first status argument is binding, so later callbacks cannot
     * overwrite status or bindResult.
     */
    public boolean bound = false;
    public com.xiaomi.push.service.OooO0Oo.OooO0O0 listener;
    public XMPushService service;
    public com.xiaomi.push.service.OooO0Oo.OooO0OO status;

    public static void postBindStats(PushBindTask pushBindTask) {
        pushBindTask.reportBindStats();
    }

    public PushBindTask(XMPushService service, com.xiaomi.push.service.OooO0Oo.OooO0O0 listener) {
        com.xiaomi.push.service.OooO0Oo.OooO0OO clientStatus = com.xiaomi.push.service.OooO0Oo.OooO0OO.binding;
        this.service = service;
        this.status = clientStatus;
        this.listener = listener;
    }

    @Override
    public void OooO00o(com.xiaomi.push.service.OooO0Oo.OooO0OO clientStatus, com.xiaomi.push.service.OooO0Oo.OooO0OO clientStatus2, int i) {
        if (!this.bound && clientStatus == com.xiaomi.push.service.OooO0Oo.OooO0OO.binding) {
            this.status = clientStatus2;
            this.bindResult = i;
            this.bound = true;
        }
        // Every callback schedules a report, including the ones that recorded nothing above.
        this.service.a(new XMPushService.OooOo(4) {
            @Override
            public String OooO00o() {
                return "Handling bind stats";
            }

            @Override
            public void OooO0O0() {
                PushBindTask.postBindStats(PushBindTask.this);
            }
        });
    }

    public void start() {
        this.listener.OooO(this);
        // reportBindStats reads bindInfo whenever it sends an event, so start must run before a
        // report can submit one.
        this.bindInfo = this.service.a_15();
    }

    public final void finish() {
        this.listener.OooOOO(this);
    }

    public final void reportBindStats() {
        finish();
        // No event is sent when no binding outcome was captured or when the result code is 11.
        if (!this.bound || this.bindResult == 11) {
            return;
        }
        StatsEvent event = StatsHost.getInstance().createEvent();
        // unbind maps result 17 and 21 to timeout keys and any other code to the resolved last
        // error; binded maps to BIND_SUCCESS; any other status keeps the event but sets no type.
        switch (this.status) {
            case unbind: {
                int i = this.bindResult;
                if (i == 17) {
                    event.type = StatKey.BIND_TCP_READ_TIMEOUT.getValue();
                } else if (i == 21) {
                    event.type = StatKey.BIND_TIMEOUT.getValue();
                } else {
                    try {
                        ErrorCodes.Result result = ErrorCodes.resolve(StatsHost.getErrorSource().getLastError());
                        event.type = result.key.getValue();
                        event.setDetail(result.detail);
                    } catch (NullPointerException unused) {
                        // no error details available; the event is not reported
                        event = null;
                    }
                }
                break;
            }
            case binded:
                event.type = StatKey.BIND_SUCCESS.getValue();
                break;
            default:
                break;
        }
        if (event != null) {
            event.setHost(this.bindInfo.getHost());
            event.setClientId(this.listener.OooO0O0_4);
            event.value = 1;
            try {
                // The channel id is parsed as an int and then narrowed to a byte, so "300" becomes
                // 44; a non-numeric id leaves the channel unset.
                event.setChannelId((byte) Integer.parseInt(this.listener.OooO0oo));
            } catch (NumberFormatException unused2) {
                // non-numeric channel id: leave it unset
            }
            StatsHost.getInstance().submitEvent(event);
        }
    }
}
