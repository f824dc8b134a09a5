// Stand-in for the IM SDK (stubs/): whether a message was sent or received by the current user.
package cn.wildfirechat.message.core;

public enum MessageDirection {
    Send, Receive
}
