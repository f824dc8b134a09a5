// Stand-in for the IM SDK (stubs/): told when a sent message is delivered or changes send status.
package app.ui;

import cn.wildfirechat.message.Message;

public interface MessageDeliveryListener {
    void onMessageDelivered(Message message, long timestamp);

    void onMessageSendStatus(Message message, int status);
}
