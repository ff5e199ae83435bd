package com.jalrelor.turtlenew.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A group of lines.
 */
public class NewLineBean implements Serializable {
    private String name;
    /**
     * May be null for an empty group. name is display text.
     */
    private List<LineBean> lineBeans;

    public String getName() {
        return name;
    }

    public List<LineBean> getLineBeans() {
        return lineBeans;
    }
}
