package com.jalrelor.turtlenew.entity;

import java.util.List;

/**
 * A page of line groups.
 */
public class LineList {
    /**
     * Each entry is a group holding its own lines. The list is null when the answer lacks it.
     */
    private List<NewLineBean> lineList;

    public List<NewLineBean> getLineList() {
        return lineList;
    }
}
