package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * A package on sale. Prices are whole numbers in strings; mDefault "true" marks the one chosen;
 * couponNum counts the user's coupons for it.
 */
public class PayBean implements Serializable {
    private String sn;
    private String name;
    private String type;
    private String day;
    /**
     * price and payPrice are whole numbers held in strings, as in "30" and "25". Parse them before
     * comparing or subtracting.
     */
    private String price;
    private String payPrice;
    /**
     * A string, not a boolean. The chosen package holds "true", and setmDefault moves the choice.
     */
    private String mDefault;
    /**
     * couponNum is a count held as a string.
     */
    private String couponNum;
    private String activityCoupon;
    private boolean first;
    /**
     * The coupon applied to this package. It is null until setCouponBean is called.
     */
    private CouponBean couponBean;

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDay() {
        return day;
    }

    public String getPrice() {
        return price;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getmDefault() {
        return mDefault;
    }

    public void setmDefault(String mDefault) {
        this.mDefault = mDefault;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getActivityCoupon() {
        return activityCoupon;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public CouponBean getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }
}
