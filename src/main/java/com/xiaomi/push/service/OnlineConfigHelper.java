/*
 * Turns incoming config messages into key/value pairs, hands them to OnlineConfigStore and then
 * fires the store's callbacks. Custom messages go through toPairs with cleared items kept as null
 * values, which saveCustomConfigs treats as removals. Normal messages gather each entry's type and
 * version plus its items, and replaceNormalConfigs rewrites the whole normal store from them.
 * getConfigFlag reads the stored version for a ConfigType.
 */
package com.xiaomi.push.service;

import android.util.Pair;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.CollectionUtils;
import com.xiaomi.push.ConfigItem;
import com.xiaomi.push.ConfigEntry;
import com.xiaomi.push.ConfigType;
import com.xiaomi.push.CustomConfigMessage;
import com.xiaomi.push.NormalConfigMessage;
import com.xiaomi.push.ValueType;

import java.util.ArrayList;
import java.util.List;

public class OnlineConfigHelper {
    /**
     * With no stored version, MISC_CONFIG yields 1 and every other type yields 0; a stored version
     * is returned as is.
     */
    public static int getConfigFlag(OnlineConfigStore onlineConfig, ConfigType type) {
        int defaultFlag = 0;
        switch (type) {
            case MISC_CONFIG:
                defaultFlag = 1;
                break;
        }
        return onlineConfig.getConfigVersion(type, defaultFlag);
    }

    /**
     * Returns null, not an empty list, for null or empty input, and callers test the result with
     * isEmpty. Normal items that carry a clear flag are still stored with their value, since only
     * custom items turn a clear into a null value.
     */
    private static List<Pair<Integer, Object>> toPairs(List<ConfigItem> configItems, boolean isCustomConfig) {
        if (CollectionUtils.isEmpty(configItems)) return null;

        List<Pair<Integer, Object>> configs = new ArrayList<>();
        for (ConfigItem configItem : configItems) {
            int key = configItem.getKey();
            Pair<Integer, Object> pair = null;
            ValueType valueType = ValueType.fromValue(configItem.getType());
            // This check comes before the clear check, so an item whose type code maps to no
            // ValueType is dropped even when it is marked as cleared.
            if (valueType == null) continue;
            // a cleared custom item is stored as a null value so that it gets removed
            if (isCustomConfig && configItem.clear) {
                configs.add(new Pair(key, null));
                continue;
            }

            switch (valueType) {
                case INT:
                    pair = new Pair<>(key, configItem.getIntValue());
                    break;
                case LONG:
                    pair = new Pair<>(key, configItem.getLongValue());
                    break;
                case STRING:
                    pair = new Pair<>(key, configItem.getStringValue());
                    break;
                case BOOLEAN:
                    pair = new Pair<>(key, configItem.getBoolValue());
                    break;
            }
            configs.add(pair);
        }
        return configs;
    }

    public static void updateCustomConfigs2(OnlineConfigStore onlineConfig, CustomConfigMessage configMessage) {
        Logger.debug("OnlineConfigHelper", "-->updateCustomConfigs(): onlineConfig=", onlineConfig, ", configMessage=", configMessage);
        // When the message has no items, toPairs returns null and saveCustomConfigs writes
        // nothing, but the callbacks below are still notified.
        List<Pair<Integer, Object>> customConfigs = toPairs(configMessage.getConfigItems(), true);
        onlineConfig.saveCustomConfigs(customConfigs);
        onlineConfig.notifyCallbacks();
    }

    public static void updateNormalConfigs2(OnlineConfigStore onlineConfig, NormalConfigMessage configMessage) {
        Logger.debug("OnlineConfigHelper", "-->updateNormalConfigs(): onlineConfig=", onlineConfig, ", configMessage=", configMessage);
        List<Pair<ConfigType, Integer>> configsVersions = new ArrayList<>();
        List<Pair<Integer, Object>> normalConfigs = new ArrayList<>();
        List<ConfigEntry> configEntries = configMessage.getConfigEntries();
        // Every entry's version is collected even when its items are empty, but
        // replaceNormalConfigs ignores the whole update unless at least one entry yields items.
        for (ConfigEntry entry : configEntries) {
            configsVersions.add(new Pair<>(entry.getType(), entry.getVersion()));
            List<Pair<Integer, Object>> normalConfig = toPairs(entry.configItems, false);
            if (CollectionUtils.isEmpty(normalConfig)) continue;
            normalConfigs.addAll(normalConfig);
        }
        // The store clears all normal prefs before writing, so keys and versions missing from this
        // message are gone afterwards.
        onlineConfig.replaceNormalConfigs(configsVersions, normalConfigs);
        onlineConfig.notifyCallbacks();
    }
}
