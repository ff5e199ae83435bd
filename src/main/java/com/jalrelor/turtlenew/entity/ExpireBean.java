package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * The VIP expiry notice, and the page it offers. mark: shown at start, when a click also confirms
 * it.
 */
public class ExpireBean implements Serializable {
    /**
     * mark is the only flag with a setter. The rest of the notice stays as the server sent it.
     */
    private boolean mark;
    private String title;
    private String content;
    /**
     * isActive and the jump and btn fields use the same names and string flags as AdChildBean.
     */
    private String isActive;
    private String jumpTitle;
    private String jumpUrl;
    private String btnShow;
    private String btnName;
    private String btnUrl;

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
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
