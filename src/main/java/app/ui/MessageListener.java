/*
 * Callback interface that receives a chat message through onMessage.
 */
package app.ui;

import cn.wildfirechat.message.Message;

public interface MessageListener {
	void onMessage(Message message);
}
