/*
 * Strips the "score_info" extra from a message in place, passing null through.
 */
package com.xiaomi.push.service;

import com.xiaomi.push.PushMessage;

public class ScoreInfoFilter {
    public static PushMessage removeScoreInfo(PushMessage pushMessage) {
        if (!(pushMessage == null || pushMessage.extras == null)) {
            pushMessage.extras.remove("score_info");
        }

        return pushMessage;
    }
}
