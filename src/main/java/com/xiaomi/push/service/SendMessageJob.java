/*
 * Job that sends one packet through the service. For a type-10 stanza it first sets the packet's
 * sequence to the milliseconds elapsed since the packet was created. A ConnectionException is
 * logged and passed, with code 10, to service.a.
 */
package com.xiaomi.push.service;

import app.ui.Blob;
import app.ui.ConnectionException;
import push.core.Logger;
import app.ui.StanzaTypeChecks;

public class SendMessageJob extends XMPushService.OooOo {

    public Blob packet;
    public XMPushService service;

    public SendMessageJob(XMPushService service, Blob packet) {
        super(4);
        this.service = service;
        this.packet = packet;
    }

    @Override
    public void OooO0O0() {
        try {
            if (packet != null) {
                if(StanzaTypeChecks.isType10(packet)){
                    packet.setSequence(System.currentTimeMillis() - packet.getCreateTime());
                }
                service.a(packet);
            }
        } catch (ConnectionException e) {
            Logger.logError(e);
            service.a(10, e);
        }
    }

    @Override
    public String OooO00o() {
        return "send a message.";
    }
}
