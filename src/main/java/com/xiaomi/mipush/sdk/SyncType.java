/*
 * Kinds of sync commands; their ordinals travel in Message.arg1 and index SyncTypeSwitchMap.
 */
package com.xiaomi.mipush.sdk;

public enum SyncType {
    DISABLE_PUSH,
    ENABLE_PUSH,
    UPLOAD_HUAWEI_TOKEN,
    UPLOAD_FCM_TOKEN,
    UPLOAD_COS_TOKEN,
    UPLOAD_FTOS_TOKEN
}
