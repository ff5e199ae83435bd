package com.jalrelor.turtlenew.entity;

/**
 * One connection of the user: the line and when.
 */
public class UseRecordBean {
    private String lineName;
    /**
     * Both fields are strings as the server sent them.
     */
    private String time;

    public String getLineName() {
        return lineName;
    }

    public String getTime() {
        return time;
    }
}
