/*
 * Keeps local push settings in step with server data and schedules periodic sync.
 * checkSyncInfoInterval keeps a last-sync time, in seconds, in the "mipush_extra" preferences and
 * queues runSyncTask on the push task executor once the configured interval has passed.
 * updateLocalInfo replaces the stored accept time, aliases, topics and user accounts from a
 * command's extras. joinSortedList and hashSortedList turn a string list into an order-independent
 * string and a four-character fingerprint.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.ConfigKeys;
import com.xiaomi.push.CollectionUtils;
import com.xiaomi.push.MiPushCommand;
import com.xiaomi.push.PushTaskExecutor;
import com.xiaomi.push.StringHelper;
import com.xiaomi.push.service.OnlineConfigStore;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PushSyncHelper {
    public static void checkSyncInfoInterval(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_extra", 0);
        // -1 means no time has been recorded yet.
        long j = sharedPreferences.getLong("last_sync_info", -1L);
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // Interval in seconds, 14 days by default
        long i = OnlineConfigStore.getInstance(context).getInt(ConfigKeys.SyncInfoFrequency.getValue(), 1209600);
        // The first call only records the time, so the first sync comes one full interval later.
        if (j == -1) {
            sharedPreferences.edit().putLong("last_sync_info", currentTimeMillis).commit();
        } else if (Math.abs(currentTimeMillis - j) > i) {
            runSyncTask(context, true);
            // The task runs on the executor, so the stored time is the time it was queued, not
            // when it finished.
            sharedPreferences.edit().putLong("last_sync_info", currentTimeMillis).commit();
        }
    }

    public static void updateLocalInfo(Context context, MiPushCommand miPushCommand) {
        Logger.log("need to update local info with: " + miPushCommand.getExtra());
        // Each key is applied only when present, and a present key replaces its stored data as a
        // whole.
        String str = miPushCommand.getExtra().get("accept_time");
        if (str != null) {
            PushSettingsManager.clearAcceptTime(context);
            String[] split2 = str.split("-");
            // A value that does not split into exactly two parts still clears the old accept time
            // but leaves the paused flag unchanged.
            if (split2.length == 2) {
                PushSettingsManager.setAcceptTime(context, split2[0], split2[1]);
                // The window "00:00-00:00" sets the paused flag; any other two-part window clears
                // it.
                if ("00:00".equals(split2[0]) && "00:00".equals(split2[1])) {
                    PushSettings.getInstance(context).setPaused(true);
                } else {
                    PushSettings.getInstance(context).setPaused(false);
                }
            }
        }
        String str2 = miPushCommand.getExtra().get("aliases");
        if (str2 != null) {
            PushSettingsManager.clearAliases(context);
            // An empty value clears the list and adds nothing; without this check "".split(",")
            // would add one empty alias.
            if (!"".equals(str2)) {
                String[] split = str2.split(",");
                for (String str3 : split) {
                    PushSettingsManager.addAlias(context, str3);
                }
            }
        }
        String str4 = miPushCommand.getExtra().get("topics");
        if (str4 != null) {
            PushSettingsManager.clearTopics(context);
            if (!"".equals(str4)) {
                String[] split3 = str4.split(",");
                for (String str5 : split3) {
                    PushSettingsManager.addTopic(context, str5);
                }
            }
        }
        String str6 = miPushCommand.getExtra().get("user_accounts");
        if (str6 != null) {
            PushSettingsManager.clearUserAccounts(context);
            if (!"".equals(str6)) {
                for (String str7 : str6.split(",")) {
                    PushSettingsManager.addUserAccount(context, str7);
                }
            }
        }
    }

    public static void runSyncTask(Context context, boolean z) {
        PushTaskExecutor.getInstance(context).execute(new PushSyncTask(context, z));
    }

    static String hashSortedList(List<String> list) {
        String md5 = StringHelper.md5(joinSortedList(list));
        // Returns the first four MD5 characters in lower case, or "" when the hash is empty or
        // four characters or shorter.
        return (TextUtils.isEmpty(md5) || md5.length() <= 4) ? "" : md5.substring(0, 4).toLowerCase();
    }

    static String joinSortedList(List<String> list) {
        if (CollectionUtils.isEmpty(list)) {
            return "";
        }
        ArrayList<String> arrayList = new ArrayList<>(list);
        // A copy is sorted, so the caller's list is not changed and input order does not matter:
        // ["b","a"] and ["a","b"] both give "a,b".
        Collections.sort(arrayList, Collator.getInstance(Locale.CHINA));
        String str = "";
        for (String str2 : arrayList) {
            // The comma test checks the joined text, not the position, so empty elements add no
            // separator: ["", "a"] gives "a".
            if (!TextUtils.isEmpty(str)) {
                str = str + ",";
            }
            str = str + str2;
        }
        return str;
    }
}
