package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * A VPN line; isVip "1" means only VIP users may use it.
 */
public class LineBean implements Serializable {
    private String sn;
    private String name;
    /**
     * A string flag, so compare with "1" to restrict a line to VIP users.
     */
    private String isVip;
    /**
     * Only select has a setter. It marks the chosen line, while the rest stays as the server sent
     * it.
     */
    private boolean select;

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public String getIsVip() {
        return isVip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
