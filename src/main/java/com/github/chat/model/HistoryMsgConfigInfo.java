package com.github.chat.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The history-message policy from the app server: for the whole account (global) and per group, the time
 * (ms) from which earlier messages are shown, 0 when history is not kept.
 */
public class HistoryMsgConfigInfo implements Serializable {
    public long global;
    public Map<String, Long> groups = new HashMap<>();

    public boolean isGlobalEnabled() {
        return global > 0;
    }
}
