package com.jalrelor.turtlenew.entity;

import java.util.List;

/**
 * A page of purchases.
 */
public class PayRecordList {
    /**
     * Null when the answer lacks the list.
     */
    private List<PayRecordBean> listData;

    public List<PayRecordBean> getListData() {
        return listData;
    }
}
