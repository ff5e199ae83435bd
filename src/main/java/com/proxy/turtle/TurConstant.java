/*
 * Integer error codes for the SDK. TurVpnImpl.checkConfig uses the literal 30001, which has the
 * same value as ERROR_CODE_VPN_INVALID.
 */
package com.proxy.turtle;

public class TurConstant {
    public static final int ERROR_CODE_VPN_INVALID = 30001;

    public static final int ERROR_CODE_VPN_BUILDER_FAIL = 30002;
    /**
     * 参数不正确
     */
    public static final int ERROR_CODE_PARAM = 20001;
    /**
     * 缺失用户名
     */
    public static final int ERROR_CODE_USERNAME = 20002;
    /**
     * 缺失密码
     */
    public static final int ERROR_CODE_PASSWORD = 20003;
}
