package com.proxy.turtle.engine;

import com.proxy.turtle.TurConnectMode;

/**
 * Session settings written by TurVpnImpl and read by the controller and the selected mode. Both
 * hold the same object, since the service runs in-process.
 */
public class ProxyConfig {
    public TurConnectMode mode;
    public String dns;
    public String localIp;
    public String netmask;
    public int mtu;
    public int port;
    public String serverAddress;
    /**
     * The uid is boxed, so it can be null when none was set.
     */
    public Long uid;
    public String password;
    public String username;
    public String userIp;
    public String sessionId;
    public String deviceType;
    public String deviceSn;
    public String imei;
    public long vipTime;
    public String version;
    public String oem;
    public boolean logEnabled;
    public String allowedPackages;
    public String disallowedPackages;
    /**
     * Server IP answered by the auth.
     */
    public String proxyIp;
    public String authKey;
}
