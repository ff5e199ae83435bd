/*
 * Does the VPN work inside TurService. On service creation it registers a socket protector and a
 * state listener with the native turtle library. Its LocalBinder is the handle TurVpnImpl receives
 * on binding. Through that binder the caller sets the state callback, applies a config, and stops
 * or reconnects the current mode. Applying a config pushes the settings to the native library and
 * then starts the tunnel mode that config.mode selects.
 */
package com.proxy.turtle.engine;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.proxy.turtle.TurConnectMode;
import com.proxy.turtle.TurError;
import com.proxy.turtle.TurService;

import turtle.Turtle;

/**
 *
 * Vpn服务控制器
 *
 */
public class VpnController {

    private static final String TAG = VpnController.class.getSimpleName();

    protected ParcelFileDescriptor tunFd;

    protected ProxyConfig config;

    TurService service;

    ProxyStateCallback callback;

    private LocalBinder binder = new LocalBinder();

    /**
     * The active tunnel strategy, which stays null until the first successful applyConfig. stop
     * and reconnect do nothing while it is null.
     */
    private ProxyMode mode;

    public VpnController(TurService service) {
        this.service = service;
    }

    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void initCallbacks() {
        // Both adapters hold this controller, so socket protection and state updates reach this
        // service's protect call and the current callback.
        Turtle.protectConnections(new SocketProtectorAdapter(this));
        Turtle.setConnectListener(new StateListenerAdapter(this));
    }

    public void onRevoke() {
        TurLog.log("onRevoke");
    }

    public void onDestroy() {
        TurLog.log("onDestroy");
    }

    private void notifyError(int state, int code, String message) {
        if (this.callback != null) {
            this.callback.onProxyState(state, new TurError(code, message));
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT asks the system to restart the service after it is killed and to
        // redeliver the last start intent.
        return Service.START_REDELIVER_INTENT;
    }

    class LocalBinder extends Binder {
        void setCallback(ProxyStateCallback callback) {
            VpnController.this.callback = callback;
        }

        void applyConfig(ProxyConfig config) {
            VpnController.this.config = config;
            // If any setter throws, the whole apply stops: state 0 with code -1 is reported and
            // the current mode keeps running untouched.
            try {
                TurLog.log("配置参数");
                Turtle.setServerAddr(VpnController.this.config.serverAddress);
                Turtle.setUid(String.valueOf(VpnController.this.config.uid));
                Turtle.setPassword(VpnController.this.config.password);
                Turtle.setDeviceType(VpnController.this.config.deviceType);
                Turtle.setDeviceSn(VpnController.this.config.deviceSn);
                Turtle.setImei(VpnController.this.config.imei);
                Turtle.setVipTime(VpnController.this.config.vipTime);
                Turtle.setVersion(VpnController.this.config.version);
                Turtle.setOem(VpnController.this.config.oem);
                Turtle.setUserIP(VpnController.this.config.userIp);
                Turtle.setDNSAddr(VpnController.this.config.dns + ":53");
                // The native connect mode is set to 0 whatever config.mode holds. The choice
                // between tunnel plugins is made in Java below.
                Turtle.setConnectMode(0L);
                Turtle.setLogOpen(VpnController.this.config.logEnabled);
            } catch (Exception e) {
                TurLog.log("配置参数错误" + e.getMessage());
                notifyError(0, -1, e.getMessage());
                return;
            }
            if (config.mode == TurConnectMode.VPN_NORMAL_MODE) {
                // An existing tunnel mode is stopped and reused; any other kind is stopped and
                // replaced.
                if (mode instanceof TurTunPlugin) {
                    mode.stop();
                } else {
                    if (mode != null) {
                        mode.stop();
                    }
                    mode = new TurTunPlugin();
                }
                mode.configure(config, service, callback);
                mode.start();
            } else if (config.mode == TurConnectMode.SOCKS_MODE) {
                // A new plugin is created each time; any previous mode is stopped first.
                if (mode != null) {
                    mode.stop();
                }
                mode = new Tun2SocksPlugin();
                mode.configure(config, service, callback);
                mode.start();
            } else {
                // Reached only when config.mode is null, because both enum values are handled
                // above.
                notifyError(0, -1, "不支持");
            }
        }

        void stop() {
            if (mode != null) {
                mode.stop();
            }
        }

        void reconnect() {
            if (mode != null) {
                mode.reconnect();
            }
        }

    }
}
