/*
 * Callback for a status code and an array of user online states.
 */
package app.ui;

import cn.wildfirechat.model.UserOnlineState;

public interface OnlineStateListener {
	void onStatus(int state);
	void onUserStates(UserOnlineState[] states);
}
