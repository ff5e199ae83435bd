package com.jalrelor.turtlenew.entity;

/**
 * The signed-in user's info. vipTime is when VIP ends, in seconds since 1970.
 */
public class UserBean {
    private String username;
    private String email;
    /**
     * Seconds, so multiply by 1000 for Java millisecond times, as in 86400 to 86400000.
     */
    private long vipTime;
    /**
     * isCoupon is a string flag.
     */
    private String isCoupon;
    /**
     * The same award fields as in LoginBean.
     */
    private int awardFlag;
    private String awardDay;
    private String awardTitle;

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public long getVipTime() {
        return vipTime;
    }

    public String getIsCoupon() {
        return isCoupon;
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
