/*
 * Builds packet ids from a random four-character prefix plus a rising counter, makes 32-character
 * random ids, and shortens long ids for logging.
 */
package com.xiaomi.push.service;

import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.StringHelper;

public class PacketIds {
    private static String prefix = "";
    private static long counter = 0;

    /**
     * With prefix "abcd", calls return "abcd0", "abcd1" and so on; the prefix is chosen once, on
     * the first call.
     */
    public static String nextId() {
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringHelper.randomString(4);
        }
        return prefix + (counter++);
    }

    /**
     * An id of 32 or more characters becomes "BlockId_" plus everything after its first 8
     * characters; shorter, empty or null ids come back unchanged.
     */
    public static String maskPacketId(String id) {
        if (!TextUtils.isEmpty(id) && id.length() >= 32) {
            String packetId = "UnexpectedId";
            try {
                packetId = "BlockId_" + id.substring(8);
            } catch (Exception e) {
                Logger.error("Exception occurred when filtering registration packet id for log. "
                        + e);
            }
            return packetId;
        }
        return id;
    }

    public static String newRandomId() {
        return StringHelper.randomString(32);
    }

}
