/*
 * String identifiers for actions on a conversation entry, such as removing, pinning,
 * unsubscribing, muting or marking read.
 */
package app.ui;

public interface ConversationActions {
    String removeAction = "remove";
    String stickTopAction = "stick_top";
    String cancelStickTopAction = "cancel_stick_top";
    String unsubscribeChannelAction = "unSubscribe_channel";
    String markAsReadAction = "mark_as_read";
    String markAsUnreadAction = "mark_as_unread";
    String markAsUnmuteAction = "mark_as_unmute";
    String markAsMuteAction = "mark_as_mute";
}
