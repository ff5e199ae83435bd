package com.jalrelor.turtlenew.entity;

/**
 * The login answer. radius is the VPN password, encrypted.
 */
public class LoginBean {
    private int uid;
    private String username;
    private String sessionId;
    /**
     * Encrypted, so it must be decrypted before use as the VPN password.
     */
    private String radius;
    private String hasRegDay;
    private String yunqueShow;
    /**
     * awardFlag is an int while awardDay and awardTitle are strings. UserBean carries the same
     * three fields.
     */
    private int awardFlag;
    private String awardDay;
    private String awardTitle;

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRadius() {
        return radius;
    }

    public String getHasRegDay() {
        return hasRegDay;
    }

    public String getYunqueShow() {
        return yunqueShow;
    }

    public int getAwardFlag() {
        return awardFlag;
    }

    public String getAwardDay() {
        return awardDay;
    }

    public String getAwardTitle() {
        return awardTitle;
    }
}
