package com.jalrelor.turtlenew.entity;

import java.util.List;

/**
 * A page of coupons.
 */
public class CouponListBean {
    /**
     * Null when the answer lacks data, so check before iterating.
     */
    private List<CouponBean> data;

    public List<CouponBean> getData() {
        return data;
    }
}
