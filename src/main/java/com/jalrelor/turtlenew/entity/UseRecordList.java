package com.jalrelor.turtlenew.entity;

import java.util.List;

/**
 * A page of use records.
 */
public class UseRecordList {
    /**
     * Null when the answer lacks the list.
     */
    private List<UseRecordBean> records;

    public List<UseRecordBean> getRecords() {
        return records;
    }
}
