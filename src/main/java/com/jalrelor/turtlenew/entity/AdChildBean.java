package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * An ad in a list: its image and texts, and where it leads (isActive "1": in the app's web page).
 */
public class AdChildBean implements Serializable {
    /**
     * Serializable so an ad can be put in a Bundle as a whole.
     */
    private String img;
    private String textHead;
    private String text1;
    /**
     * The flags are strings, so compare them as text, as in isActive equals "1". A field the
     * answer lacks stays null.
     */
    private String isShow;
    private String isActive;
    private String jumpTitle;
    private String jumpUrl;
    private String btnShow;
    private String btnName;
    private String btnUrl;

    public String getImg() {
        return img;
    }

    public String getTextHead() {
        return textHead;
    }

    public String getText1() {
        return text1;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getBtnShow() {
        return btnShow;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnUrl() {
        return btnUrl;
    }
}
