package com.jalrelor.turtlenew.entity;

import java.util.List;

/**
 * A page of gift-pack codes.
 */
public class ParcelListBean {
    /**
     * Null when the answer lacks data, so check before iterating.
     */
    private List<ParcelBean> data;

    public List<ParcelBean> getData() {
        return data;
    }
}
