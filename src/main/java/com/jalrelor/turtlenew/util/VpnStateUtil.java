package com.jalrelor.turtlenew.util;

import com.proxy.sosdk.SoState;

/**
 * The VPN state that the speed screen holds, for the screens that must not change the line
 * meanwhile.
 */
public class VpnStateUtil {
    private static SoState state = SoState.DISCONNECTED;

    public static SoState getState() {
        return state;
    }

    public static void setState(int speedState) {
        // speedState is a SoState ordinal; a value outside the enum throws
        // ArrayIndexOutOfBoundsException.
        state = SoState.values()[speedState];
    }
}
