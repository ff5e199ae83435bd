package com.proxy.turtle;

/**
 * Selects which proxy mode VpnController builds in applyConfig.
 */
public enum TurConnectMode // 连接模式 socks or vpn
{
    VPN_NORMAL_MODE,
    SOCKS_MODE
}
