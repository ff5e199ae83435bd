package com.jalrelor.turtlenew.entity;

/**
 * A gift pack's redeem code; click: whether its description is open.
 */
public class ParcelBean {
    private String code;
    private String des;
    /**
     * Only click has a setter. Toggling it opens or closes this item's des.
     */
    private boolean click;

    public String getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
