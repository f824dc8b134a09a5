/*
 * Static shared slots for a call event handler and the chat manager, both null until assigned.
 */
package app.ui;

import cn.wildfirechat.remote.ChatManager;

public class AppGlobals {
    public static CallConfig eventHandler;
    public static ChatManager chatManager;
}
