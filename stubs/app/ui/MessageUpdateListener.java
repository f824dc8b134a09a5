// Stand-in for the IM SDK (stubs/): told when stored messages change or are deleted.
package app.ui;

import java.util.List;

import cn.wildfirechat.message.Message;

public interface MessageUpdateListener {
    void onMessageUpdated(Message message);

    void onMessageChanged(Message message);

    void onMessagesDeleted(List<Long> messageUids);
}
