package com.jalrelor.turtlenew.entity;

/**
 * A news item.
 */
public class NewsBean {
    private String title;
    private String content;
    /**
     * time stays the string the server sent and is never parsed here.
     */
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
