package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * A newer version of the app.
 */
public class VersionBean implements Serializable {
    /**
     * versionName is text, not a number to compare.
     */
    private String versionName;
    private String content;
    private String url;

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
