/*
 * Maps each SyncType ordinal to case numbers 1 to 6 in declaration order, with 0 for any
 * unassigned slot. Each assignment has its own try block, so a constant missing from SyncType at
 * runtime leaves only its own slot at 0 and the class still loads.
 */
package com.xiaomi.mipush.sdk;

class SyncTypeSwitchMap {
    static final int[] $SwitchMap$com$xiaomi$mipush$sdk$SyncType;

    static {
        // Sizing from values() keeps every runtime ordinal within the array bounds.
        int[] iArr = new int[SyncType.values().length];
        $SwitchMap$com$xiaomi$mipush$sdk$SyncType = iArr;
        try {
            iArr[SyncType.DISABLE_PUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$SyncType[SyncType.ENABLE_PUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$SyncType[SyncType.UPLOAD_HUAWEI_TOKEN.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$SyncType[SyncType.UPLOAD_FCM_TOKEN.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$SyncType[SyncType.UPLOAD_COS_TOKEN.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$SyncType[SyncType.UPLOAD_FTOS_TOKEN.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
    }
}
