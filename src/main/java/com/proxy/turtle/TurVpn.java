/*
 * The public entry point of the SDK: an abstract API whose only instance is a TurVpnImpl returned
 * by getInstance. Callers first call init with a Context, then fill in server, credential and
 * device settings through the setters and register a listener. After that they call startProxy,
 * stopProxy or reconnect. The implementation carries out that contract, while the version code and
 * name are fixed here.
 */
package com.proxy.turtle;

import android.content.Context;

import com.proxy.turtle.engine.TurVpnImpl;

public abstract class TurVpn {
    private static volatile TurVpn instance = null;

    /**
     * Double-checked locking. The volatile field makes an instance written inside the lock visible
     * to threads that take the lock-free path. The second null check keeps two threads that both
     * saw null from each creating an instance.
     */
    static public TurVpn getInstance() {
        if (instance == null) {
            synchronized (TurVpn.class) {
                if (instance == null) {
                    instance = new TurVpnImpl();
                }
            }
        }

        return instance;
    }

    /**
     * Reports this wrapper's own version. TurVpnImpl logs the native library's version code
     * separately in its constructor.
     */
    public int getVersionCode() {
        return 1;
    }

    public String getVersionName() {
        return "1.0";
    }

    /**
     * 初始化上下文
     */
    public abstract void init(Context context);

    /**
     * 设置代理连接服务器地址
     *
     * @param proxyUrl [ip]:[端口]
     */
    public abstract void startProxy(String proxyUrl);

    /**
     * 设置代理连接服务器地址
     *
     * @param proxyUrl 服务器地址
     * @param uid 用户ID
     * @param password 用户密码
     */
    public abstract void startProxy(String proxyUrl, long uid, String password);

    /**
     * 设置代理连接服务器地址
     *
     * @param proxyUrl 服务器地址
     * @param username 用户名
     * @param password 用户密码
     */
    public abstract void startProxy(String proxyUrl, String username, String password);

    /**
     * 设置用户名
     */
    public abstract void setUsername(String username);

    /**
     * 设置代理password
     */
    public abstract void setPassword(String password);

    /**
     * 设置uid
     */
    public abstract void setUid(Long uid);

    /**
     * 设置用户ip
     */
    public abstract void setUserIp(String userIp);

    /**
     * 设置sessionId
     */
    public abstract void setSessionID(String sessionId);

    /**
     * 设置设备类型
     */
    public abstract void setDeviceType(String deviceType);

    /**
     * 设置设备标识
     */
    public abstract void setDeviceSn(String deviceSn);

    /**
     * 设置设备imei
     */
    public abstract void setImei(String imei);

    /**
     * 设置用户sip时间
     */
    public abstract void setVipTime(Long vipTime);

    /**
     * 设置版本号
     */
    public abstract void setVersion(String version);

    /**
     * 设置oe版本型号
     */
    public abstract void setOem(String oem);

    /**
     * 设置调试日志开关
     * 默认关闭
     */
    public abstract void setLogEnable(Boolean logEnable);

    /**
     * 指定应用加入vpn
     */
    public abstract void setAllowedPackages(String packageNameArr);

    /**
     * 指定应用拒绝加入vpn
     */
    public abstract void setDisAllowedPackages(String packageNameArr);

    /**
     * 设置DNS 默认114.114.114.114
     */
    public abstract void setDNS(String dns);

    /**
     * 设置连接模式 详见 {@see TurConnectMode}
     */
    public abstract void setConnectMode(TurConnectMode mode);

    /**
     * 取消代理
     */
    public abstract void stopProxy();

    /**
     * 请求vpn权限
     */
    public abstract void enableProxy();

    /**
     * 重连
     */
    public abstract void reconnect();

    /**
     * 设置代理监听
     */
    public abstract void setProxyListener(TurListener proxyListener);

    /**
     * 获取代理IP
     */
    public abstract String getProxyIP();
}
