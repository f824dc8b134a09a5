/*
 * Removes the score_info key from a MessageInfo's extras and returns the same instance; a null
 * message or null extras pass through unchanged.
 */
package app.ui;

public class ScoreInfoCleaner {

    public static MessageInfo removeScoreInfo(MessageInfo messageInfo) {
        if (messageInfo != null) {
            if (messageInfo.extras != null) {
                messageInfo.extras.remove("score_info");
            }
        }
        return messageInfo;
    }
}
