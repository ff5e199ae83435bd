package com.proxy.sosdk;

/**
 * The VPN's states, in the order of TurListener's numbers: 0 disconnected to 4 error.
 */
public enum SoState {
    /**
     * The ordinals are the state numbers 0 to 4, so the entries must keep this order.
     */
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    ERROR
}
