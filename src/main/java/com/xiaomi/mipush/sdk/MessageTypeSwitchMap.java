/*
 * Maps each MessageType constant's ordinal to a fixed case number from 1 to 7 so a switch can look
 * cases up by ordinal. Slots left unassigned stay 0. Each assignment has its own try block, so a
 * constant missing from MessageType at runtime raises NoSuchFieldError, leaves only its own slot
 * at 0 and does not stop the class from loading.
 */
package com.xiaomi.mipush.sdk;

import com.xiaomi.push.MessageType;

class MessageTypeSwitchMap {
    static final int[] $SwitchMap$com$xiaomi$push$MessageType;

    static {
        // The array is sized from the runtime values() list, so every ordinal present at runtime
        // is a valid index.
        int[] iArr = new int[MessageType.values().length];
        $SwitchMap$com$xiaomi$push$MessageType = iArr;
        try {
            iArr[MessageType.SendMessage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$MessageType[MessageType.Registration.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$xiaomi$push$MessageType[MessageType.UnRegistration.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$xiaomi$push$MessageType[MessageType.Subscription.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$xiaomi$push$MessageType[MessageType.UnSubscription.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$xiaomi$push$MessageType[MessageType.Command.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            $SwitchMap$com$xiaomi$push$MessageType[MessageType.Notification.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
