package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * The daily activity notice.
 */
public class ActivityBean implements Serializable {
    /**
     * Serializable so EverydayActivityDialog can carry the bean in its arguments Bundle.
     */
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
