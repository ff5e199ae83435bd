package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * A coupon: money off a package. status 1: usable.
 */
public class CouponBean implements Serializable {
    private String sn;
    private String name;
    /**
     * money is a string and must be parsed before any arithmetic.
     */
    private String money;
    /**
     * status is an int, unlike the string flags in most beans. Only 1 means usable.
     */
    private int status;
    private String expireTime;
    private String packSn;
    private String type;

    public String getSn() {
        return sn;
    }

    /**
     * Only sn, packSn and type have setters. The other fields stay as the server sent them.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getPackSn() {
        return packSn;
    }

    public void setPackSn(String packSn) {
        this.packSn = packSn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
