package com.jalrelor.turtlenew.navigation;

/**
 * 导航目的地
 */
public enum Screen {
    /**
     * The constants have no fields; reordering them changes each ordinal() value.
     */
    BUY_RECORD,
    ABOUT,
    SETTING,
    PERMISSION,
    ACCOUNT_INFO,
    PERSONAL_CENTER,
    USE_RECORD,
    LOGIN,
    SPEED_TYPE,
    SPEED_LINE,
    FORGET_PASSWORD,
    NEWS,
    PAY_PACKAGE,
    INVITATION_CODE,
    COUPON,
    BIND_EMAIL,
    ORDER_DETAIL
}
