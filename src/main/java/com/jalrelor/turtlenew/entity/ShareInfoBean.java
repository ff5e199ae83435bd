package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * The invitation page and the link to share.
 */
public class ShareInfoBean implements Serializable {
    private String name;
    /**
     * url is the page to open and shareUrl the link to share. Do not swap them.
     */
    private String url;
    private String shareUrl;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
