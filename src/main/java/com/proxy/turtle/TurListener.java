package com.proxy.turtle;

/**
 * Receives proxy state changes. TurVpnImpl always delivers them on the main thread.
 */
public interface TurListener {
    /**
     * 代理状态
     * @param proxyState 当前代理状态
     * @param turError 错误提示信息
     */
    void proxyState(int proxyState, TurError turError);
}
