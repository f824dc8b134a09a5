package com.github.chat.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages that group managers deleted on the server: group id to the deleted message uids.
 */
public class GroupDeletedMsgInfo implements Serializable {
    public Map<String, List<Long>> groups = new HashMap<>();

    public static GroupDeletedMsgInfo fromMap(Map<String, List<Long>> map) {
        GroupDeletedMsgInfo info = new GroupDeletedMsgInfo();
        if (map != null) {
            info.groups.putAll(map);
        }
        return info;
    }
}
