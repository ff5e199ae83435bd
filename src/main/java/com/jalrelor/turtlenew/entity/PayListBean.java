package com.jalrelor.turtlenew.entity;

import java.util.List;

/**
 * The packages on sale.
 */
public class PayListBean {
    /**
     * Null when the answer lacks the list.
     */
    private List<PayBean> mPayList;

    public List<PayBean> getmPayList() {
        return mPayList;
    }
}
