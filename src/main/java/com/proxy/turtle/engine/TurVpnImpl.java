/*
 * Implements the public TurVpn API. init stores the context in VpnSession, initializes the native
 * SDK, binds TurService, builds a default ProxyConfig and registers for the permission broadcast.
 * Every setter then writes into that single config object. startProxy requests VPN permission when
 * it is missing; otherwise it validates the config and sends it to the service through the
 * LocalBinder. State changes from the service and from this class both go through notifyState,
 * which posts them to the listener.
 */
package com.proxy.turtle.engine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import com.proxy.turtle.TurActivity;
import com.proxy.turtle.TurConnectMode;
import com.proxy.turtle.TurError;
import com.proxy.turtle.TurListener;
import com.proxy.turtle.TurService;
import com.proxy.turtle.TurVpn;

import turtle.Turtle;

/**
 *
 * Api提供
 */
public class TurVpnImpl extends TurVpn {
    private ProxyConfig config;

    /**
     * Null until ServiceConnectionImpl.onServiceConnected stores the service's LocalBinder. Calls
     * that need it are skipped while it is null.
     */
    VpnController.LocalBinder binder;

    private ServiceConnection serviceConnection = new ServiceConnectionImpl(this);
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * notifyState checks it before posting and StateNotifier reads it again when it runs, so
     * events are queued only while a listener is set.
     */
    TurListener listener;

    private BroadcastReceiver permissionReceiver = new PermissionReceiver(this);

    public TurVpnImpl() {
        TurLog.log("versionCode: " + Turtle.getVersionCode());
    }

    @Override
    public void init(Context context) {
        VpnSession.init(context);
        connectService();
    }

    private void connectService() {
        TurLog.log("VersionCode: " + this.getVersionCode());

        try {
            Turtle.initSdk();
        } catch (Exception e) {
            TurLog.log(e.getMessage());
        }

        Intent intent = new Intent(VpnSession.getContext(), TurService.class);
        // BIND_AUTO_CREATE creates TurService if it is not running. The binder arrives later in
        // ServiceConnectionImpl, not by the time bindService returns.
        VpnSession.getContext().bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        this.initConfig();

        // register receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VpnConstants.ACTION_VPN_PERMISSION);
        VpnSession.getContext().registerReceiver(this.permissionReceiver, intentFilter);
    }

    /**
     * Defaults for a fresh session. Because this creates a new ProxyConfig, calling init again
     * throws away every value set earlier through the setters.
     */
    private void initConfig() {
        this.config = new ProxyConfig();
        this.config.mode = TurConnectMode.VPN_NORMAL_MODE;
        this.config.dns = "114.114.114.114";
        this.config.localIp = "172.27.0.2";
        this.config.netmask = "255.255.0.0";

        this.config.mtu = 1390;
        this.config.port = 9192;
    }

    /**
     * State 0 also triggers NetUtil.fetchPublicIp, and both that call and the post happen only
     * when a listener is set. For example, a failed checkConfig sends state 0, so the fetch runs
     * along with the error event.
     */
    final void notifyState(int state, TurError error) {
        if (this.listener != null) {
            if (state == 0) {
                NetUtil.fetchPublicIp();
            }
            // The event is posted to the main looper, so listeners always run on the main thread,
            // whichever thread reported the state.
            this.mainHandler.post(new StateNotifier(this, state, error));
        }
    }

    @Override
    public void enableProxy() {
        Activity activity = VpnSession.getActivity();

        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            TurActivity.start(activity);
        }
    }

    @Override
    public void startProxy(String proxyUrl, long uid, String password) {
        this.config.serverAddress = proxyUrl;
        this.config.uid = uid;
        this.config.password = password;

        this.startProxy(proxyUrl);
    }

    @Override
    public void startProxy(String proxyUrl, String username, String password) {
        // This overload sets no uid, so checkConfig stops at the uid check and reports state 0
        // unless setUid was called earlier.
        this.config.serverAddress = proxyUrl;
        this.config.username = username;
        this.config.password = password;

        this.startProxy(proxyUrl);
    }

    @Override
    public void startProxy(String proxyUrl) {
        this.config.serverAddress = proxyUrl;
        Activity activity = VpnSession.getActivity();

        // A non-null intent means permission is not held. TurActivity asks for it, nothing starts
        // here, and the answer comes back as the ACTION_VPN_PERMISSION broadcast. A null intent
        // means permission is held, so the connection starts at once.
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            TurActivity.start(activity);
        } else {
            this.startConnection();
        }
    }

    @Override
    public void setUsername(String username) {
        this.config.username = username;
    }

    @Override
    public void setPassword(String password) {
        this.config.password = password;
    }

    @Override
    public void setUserIp(String userIp) {
        this.config.userIp = userIp;
    }

    @Override
    public void setSessionID(String sessionId) {
        this.config.sessionId = sessionId;
    }

    @Override
    public void setDeviceType(String deviceType) {
        this.config.deviceType = deviceType;
    }

    @Override
    public void setDeviceSn(String deviceSn) {
        this.config.deviceSn = deviceSn;
    }

    @Override
    public void setImei(String imei) {
        this.config.imei = imei;
    }

    @Override
    public void setUid(Long uid) {
        this.config.uid = uid;
    }

    @Override
    public void setVipTime(Long vipTime) {
        this.config.vipTime = vipTime;
    }

    @Override
    public void setVersion(String version) {
        this.config.version = version;
    }

    @Override
    public void setOem(String oem) {
        this.config.oem = oem;
    }

    @Override
    public void setLogEnable(Boolean logEnable) {
        this.config.logEnabled = logEnable;
        TurLog.setLogEnabled(logEnable);
    }

    @Override
    public void setAllowedPackages(String packageNameArr) {
        this.config.allowedPackages = packageNameArr;
    }

    @Override
    public void setDisAllowedPackages(String packageNameArr) {
        this.config.disallowedPackages = packageNameArr;
    }

    @Override
    public void setDNS(String dns) {
        this.config.dns = dns;
    }

    @Override
    public void setConnectMode(TurConnectMode mode) {
        this.config.mode = mode;
    }

    @Override
    public void stopProxy() {
        if (VpnSession.getContext() == null) {
            return;
        }

        // State 3 reaches the listener even when the binder is not connected yet and nothing gets
        // stopped.
        this.notifyState(3, new TurError());
        if (this.binder != null) {
            binder.stop();
        }
    }

    @Override
    public void reconnect() {
        if (VpnSession.getContext() == null) {
            return;
        }

        if (this.binder != null) {
            binder.reconnect();
        }
    }

    @Override
    public void setProxyListener(TurListener proxyListener) {
        this.listener = proxyListener;
    }

    final void startConnection() {
        if (VpnSession.getContext() == null) {
            return;
        }

        if (!this.checkConfig()) {
            return;
        }

        this.notifyState(1, new TurError());
        // If the service has not connected yet, the config is not applied, even though state 1 was
        // already reported.
        if (this.binder != null) {
            binder.applyConfig(this.config);
        }
    }

    /**
     * 获取
     * sip服务器IP和分配给本地的IP
     */
    @Override
    public String getProxyIP() {
        return "代理IP:" + config.proxyIp + "\n本地IP:" + config.localIp;
    }

    /**
     * Checks serverAddress, uid and password in that order and reports only the first gap, as
     * state 0 with code 30001. The username is never checked. A uid of 0 counts as missing, and so
     * does an empty address or password.
     */
    private boolean checkConfig() {
        if (this.config.serverAddress == null || this.config.serverAddress.equals("")) {
            this.notifyState(0, new TurError(30001, "代理地址不能为空"));
            return false;
        }
        if (this.config.uid == null || this.config.uid == 0) {
            this.notifyState(0, new TurError(30001, "用户ID不能为空"));
            return false;
        }
        if (this.config.password == null || this.config.password.equals("")) {
            this.notifyState(0, new TurError(30001, "密码不能为空"));
            return false;
        }
        return true;
    }
}
