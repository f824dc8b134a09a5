/*
 * Gives the service manager's listener interface a reference to the push client; it adds no
 * methods of its own.
 */
package com.xiaomi.mipush.sdk;

import com.xiaomi.push.service.PushServiceManager;

class PushServiceCallback implements PushServiceManager.ServiceListener {
    final PushServiceClient pushManager;

    PushServiceCallback(PushServiceClient pushServiceClient) {
        this.pushManager = pushServiceClient;
    }
}
