/*
 * A service job that detaches a dead peer's messenger from its client record and logs the channel
 * id when it does so.
 */
package com.xiaomi.push.service;

import com.xiaomi.channel.commonutils.logger.Logger;

class ClearPeerJob extends XMPushService.Job {
    final ClientManager.ClientInfo.ClientDeathRecipient deathRecipient;

    ClearPeerJob(ClientManager.ClientInfo.ClientDeathRecipient deathRecipient, int i) {
        super(i);
        this.deathRecipient = deathRecipient;
    }

    @Override // com.xiaomi.push.service.XMPushService.Job
    public String getJobName() {
        return "clear peer job";
    }

    @Override // com.xiaomi.push.service.XMPushService.Job
    public void run() {
        ClientManager.ClientInfo.ClientDeathRecipient recipient = this.deathRecipient;
        // Compares references: the messenger is cleared only if it is still the one this recipient
        // captured, so a different messenger assigned since then is kept.
        if (recipient.messenger == recipient.client.messenger) {
            Logger.info("clean peer, chid = " + this.deathRecipient.client.channelId);
            this.deathRecipient.client.messenger = null;
        }
    }
}
