package com.github.chat.model;

import java.io.Serializable;

/**
 * A group's operation setting from the app server; value 1 allows the operation (e.g. members changing
 * their alias), anything else forbids it.
 */
public class OperateConfigInfo implements Serializable {
    public int value;

    public int getValue() {
        return value;
    }
}
