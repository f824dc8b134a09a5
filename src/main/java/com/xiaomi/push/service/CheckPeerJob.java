/*
 * A service job that unbinds a client's channel when that client is still registered but has lost
 * its messenger.
 */
package com.xiaomi.push.service;

class CheckPeerJob extends XMPushService.Job {
    final ClientManager.ClientInfo.ClientDeathRecipient deathRecipient;

    CheckPeerJob(ClientManager.ClientInfo.ClientDeathRecipient deathRecipient, int i) {
        super(i);
        this.deathRecipient = deathRecipient;
    }

    @Override // com.xiaomi.push.service.XMPushService.Job
    public String getJobName() {
        return "check peer job";
    }

    @Override // com.xiaomi.push.service.XMPushService.Job
    public void run() {
        ClientManager.ClientInfo client = ClientManager.getInstance().getClient(this.deathRecipient.client.channelId, this.deathRecipient.client.resource);
        // Lookup goes through the ClientManager singleton by channelId and resource, so an already
        // removed client (null) is left alone; only a live record with a null messenger triggers
        // unbindChannel, passing 2 and two nulls.
        if (client != null && client.messenger == null) {
            this.deathRecipient.clientInfo.service.unbindChannel(this.deathRecipient.client.channelId, this.deathRecipient.client.resource, 2, null, null);
        }
    }
}
