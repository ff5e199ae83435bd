package com.jalrelor.turtlenew.util;

import com.proxy.turtle.engine.NetUtil;

/**
 * Whether a VPN is up on this device.
 */
public class VpnUtils {

    public static boolean isVpnRunning() {
        return NetUtil.isVpnUsed();
    }
}
