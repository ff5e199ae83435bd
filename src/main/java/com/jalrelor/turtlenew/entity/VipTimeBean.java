package com.jalrelor.turtlenew.entity;

/**
 * How to connect to a line: the VPN server, the client's address and DNS, and the VIP seconds
 * left. closeVpn "1" runs the VPN through CpnService.
 */
public class VipTimeBean {
    /**
     * Seconds left, as in 3600 for one hour.
     */
    private long vipDuration;
    /**
     * A string flag, so compare with "1".
     */
    private String closeVpn;
    private String clientIp;
    private String dns;
    private String serverIp;
    /**
     * A string, so parse it to an int before opening a socket.
     */
    private String serverPort;

    public long getVipDuration() {
        return vipDuration;
    }

    public String getCloseVpn() {
        return closeVpn;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getDns() {
        return dns;
    }

    public String getServerIp() {
        return serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }
}
