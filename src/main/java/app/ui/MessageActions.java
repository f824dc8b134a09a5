/*
 * String keys for message actions, plus integer resource ids taken from drawable and color
 * resources. Most ids are aliases of other ids rather than direct resource lookups.
 */
package app.ui;

import com.prilara.im.kit.ResourceIds;

public interface MessageActions {

    String MULTI_CHECK = "multiCheck";

    String FAVORITE = "fav";

    String RECALL = "recall";

    String QUOTE = "quote";

    String FORWARD = "forward";

    String CHANNEL_PRIVATE_CHAT = "channelPrivateChat";

    String STICKER_COLLECT = "sticker_collect";

    String CANCEL_SEND = "cancelSend";

    String DELETE = "delete";

    String CLIP = "clip";

    String SAVE_FILE = "saveFile";

    String EDITOR = "editor";

    /**
     * Interface constants are initialized in declaration order and cannot refer forward, so each
     * alias below must stay after the constant it copies.
     */
    int ACTION_ID_21 = ResourceIds.DrawableIds.actionIcon01;
    int ACTION_ID_25 = ResourceIds.Color2.actionColor02;
    int ACTION_ID_17 = ResourceIds.DrawableIds.actionIcon03;
    /**
     * This alias chain resolves to Color2.actionColor02: 24, 16, 12, 08, 04, 00, 06, 10, 14, 07
     * and 11 all end up holding that color id.
     */
    int ACTION_ID_24 = ACTION_ID_25;
    int ACTION_ID_13 = ResourceIds.DrawableIds.actionIcon05;
    int ACTION_ID_20 = ResourceIds.Color2.actionColor06;
    int ACTION_ID_09 = ResourceIds.DrawableIds.actionIcon07;
    int ACTION_ID_16 = ACTION_ID_24;
    int ACTION_ID_05 = ResourceIds.DrawableIds.actionIcon09;
    int ACTION_ID_12 = ACTION_ID_16;
    int ACTION_ID_01 = ResourceIds.DrawableIds.actionIcon11;
    int ACTION_ID_08 = ACTION_ID_12;
    int ACTION_ID_26 = ResourceIds.DrawableIds.actionIcon13;
    int ACTION_ID_04 = ACTION_ID_08;
    int ACTION_ID_22 = ResourceIds.DrawableIds.actionIcon15;
    int ACTION_ID_00 = ACTION_ID_04;
    /**
     * Second alias chain: 18, 02, 19 and 03 all resolve through ACTION_ID_17 to
     * DrawableIds.actionIcon03.
     */
    int ACTION_ID_18 = ACTION_ID_17;
    int ACTION_ID_06 = ACTION_ID_00;
    int ACTION_ID_02 = ACTION_ID_18;
    int ACTION_ID_10 = ACTION_ID_06;
    int ACTION_ID_19 = ACTION_ID_02;
    int ACTION_ID_14 = ACTION_ID_10;
    int ACTION_ID_23 = ResourceIds.DrawableIds.actionIcon23;
    int ACTION_ID_07 = ACTION_ID_14;
    int ACTION_ID_03 = ACTION_ID_19;
    int ACTION_ID_11 = ACTION_ID_07;
}
