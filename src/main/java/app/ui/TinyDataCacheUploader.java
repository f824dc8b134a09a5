/*
 * Prepares a batch of message events for upload and sends it one group at a time. Each event first
 * gets default values from the Context; the events are then bucketed by group key, and each
 * non-empty bucket goes to the ItemUploader. uploadTinyData runs both steps in order and logs
 * instead when there is nothing to send.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TinyDataCacheUploader {

    /**
     * Returns null for a null or empty list, and callers check for that null. Otherwise every
     * event lands in exactly one list, under its group key.
     */
    public static HashMap<String, ArrayList<MessageEvent>> groupByKey(Context context, List<MessageEvent> arrayList) {
        if (arrayList == null || arrayList.size() == 0) {
            return null;
        }
        HashMap<String, ArrayList<MessageEvent>> hashMap = new HashMap<>();
        for (MessageEvent item : arrayList) {
            // Defaults must be filled before reading the group key, because an empty key is
            // replaced by the package name inside that call.
            fillDefaults(context, item);
            ArrayList<MessageEvent> iList = hashMap.get(item.getGroupKey());
            if (iList == null) {
                iList = new ArrayList<>();
                hashMap.put(item.getGroupKey(), iList);
            }
            iList.add(item);
        }
        return hashMap;
    }

    /**
     * The package name of each group's first event is used for the whole group. An exception from
     * one group is swallowed, so the remaining groups are still uploaded.
     */
    public static void uploadGroups(Context context, ItemUploader uploader, HashMap<String, ArrayList<MessageEvent>> hashMap) {
        for (Map.Entry<String, ArrayList<MessageEvent>> entry : hashMap.entrySet()) {
            try {
                ArrayList<MessageEvent> itemsUploading = entry.getValue();
                if (itemsUploading != null && itemsUploading.size() != 0) {
                    uploader.upload(itemsUploading, itemsUploading.get(0).getPackageName(), entry.getKey());
                }
            } catch (Exception e) {
            }
        }
    }

    public static void uploadTinyData(Context context, ItemUploader uploader, List<MessageEvent> arrayList) {
        HashMap<String, ArrayList<MessageEvent>> groupByKey = groupByKey(context, arrayList);
        // The empty-map case cannot happen after a non-null return, but the check also covers the
        // null case.
        if (groupByKey == null || groupByKey.size() == 0) {
            Logger2.log("TinyData TinyDataCacheUploader.uploadTinyData itemsUploading == null || itemsUploading.size() == 0  ts:" + System.currentTimeMillis());
        } else {
            uploadGroups(context, uploader, groupByKey);
        }
    }

    /**
     * Order matters: the package name is filled before the group key, which copies it. For
     * example, an event with neither set gets the context's package name for both, so it is
     * grouped with other events from that package. The timestamp is always overwritten with the
     * current time.
     */
    public static void fillDefaults(Context context, MessageEvent tinyDataItem) {
        if (tinyDataItem.fromSdk) {
            tinyDataItem.setChannel("push_sdk_channel");
        }
        if (TextUtils.isEmpty(tinyDataItem.getId())) {
            tinyDataItem.setId(IdGenerator.newId());
        }
        tinyDataItem.setTimestamp(System.currentTimeMillis());
        if (TextUtils.isEmpty(tinyDataItem.getPackageName())) {
            tinyDataItem.setPackageName(context.getPackageName());
        }
        if (TextUtils.isEmpty(tinyDataItem.getGroupKey())) {
            tinyDataItem.setGroupKey(tinyDataItem.getPackageName());
        }
    }
}
