/*
 * Names the permission-result broadcast and its extra, which TurActivity and TurVpnImpl share.
 */
package com.proxy.turtle.engine;

/**
 * 请求权限回调action
 * 拿返回结果 值用resultCode
 */
public class VpnConstants {
    public static final String ACTION_VPN_PERMISSION = "com.proxy.sosdk.req_vpn_permission";

    public static final String EXTRA_RESULT_CODE = "result_code";
}
