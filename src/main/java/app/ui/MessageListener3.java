/*
 * Callback for batches of received messages and integer status changes.
 */
package app.ui;

import cn.wildfirechat.message.Message;

import java.util.List;

public interface MessageListener3 {
    void onMessagesReceived(List<Message> messages);

    void onStatusChanged(int i);
}
