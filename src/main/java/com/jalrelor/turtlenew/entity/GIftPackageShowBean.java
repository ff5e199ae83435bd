package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * Whether a paid order brings a gift pack (show 1), and what it holds.
 */
public class GIftPackageShowBean implements Serializable {
    /**
     * show is an int, not a string flag, so compare it with 1.
     */
    private int show;
    private String content;

    public int getShow() {
        return show;
    }

    public String getContent() {
        return content;
    }
}
