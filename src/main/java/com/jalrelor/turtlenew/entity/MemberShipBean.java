package com.jalrelor.turtlenew.entity;

/**
 * When the membership ends, as the server words it.
 */
public class MemberShipBean {
    /**
     * Display text only. It holds no date to compute with.
     */
    private String title;

    public String getTitle() {
        return title;
    }
}
