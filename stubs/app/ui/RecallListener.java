// Stand-in for the IM SDK (stubs/): told when a message is recalled.
package app.ui;

import cn.wildfirechat.message.Message;

public interface RecallListener {
    void onMessageRecalled(Message message);
}
