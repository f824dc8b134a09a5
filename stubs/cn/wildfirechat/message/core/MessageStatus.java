// Stand-in for the IM SDK (stubs/): the state of a message on this client.
package cn.wildfirechat.message.core;

public enum MessageStatus {
    Sending, Sent, Send_Failure, Mentioned, AllMentioned, Unread, Readed, Played
}
