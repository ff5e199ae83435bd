/*
 * Runs the engine's own tunnel mode. A connect thread authenticates with the auth key, stores the
 * returned addresses in the shared config, establishes the VPN interface and hands the network and
 * the interface descriptor to the engine. When that succeeds it sets running and starts four loops
 * that read the network, read the interface, send keep-alives and send heartbeats, and each loop
 * exits when running drops. stop and the connect thread lock this object, so a stop that races a
 * connect either ends the session or makes the connect close its interface. Failures report state
 * 0 with an error through the listener.
 */
package com.proxy.turtle.engine;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.proxy.turtle.TurError;
import com.proxy.turtle.TurService;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import turtle.AuthResult;
import turtle.BaseError;
import turtle.Turtle;

public class TurTunPlugin implements ProxyMode {

    private static final String TAG = "TurTunPlugin";
    /**
     * Threads of the current attempt; start interrupts those of any earlier attempt before
     * replacing connectThread.
     */
    private Thread keepAliveThread, netReadThread, tunReadThread, connectThread;
    private HeartBeatThread heartBeatThread;

    private ProxyStateCallback listener;

    /**
     * True only while a session is up. It is volatile because the worker loops, the engine
     * callback and stop all read or write it from different threads.
     */
    volatile boolean running;

    private WeakReference<TurService> serviceRef;
    private ParcelFileDescriptor tunFd;
    private ProxyConfig config;

    @Override
    public void configure(ProxyConfig config, TurService service, ProxyStateCallback callback) {
        this.serviceRef = new WeakReference<>(service);
        this.listener = callback;
        this.config = config;

        try {
            // A failure to set the session id is logged and configure continues.
            Turtle.setSID(this.config.sessionId);
        } catch (Exception ex) {
            TurLog.log(ex.getMessage());
        }

        // Registers the callback that lets the engine clear running when it begins stopping.
        Turtle.setServiceCallback(new PluginCallback(this));
    }

    @Override
    public void onProxyState(int state, TurError error) {
        if (this.listener != null) {
            this.listener.onProxyState(state, error);
        }
    }

    @Override
    public void start() {
        // Each worker loop checks its interrupt flag at the top, so an interrupted worker exits
        // after its current engine call returns.
        if (connectThread != null) {
            connectThread.interrupt();
            if (netReadThread != null) {
                netReadThread.interrupt();
            }
            if (tunReadThread != null) {
                tunReadThread.interrupt();
            }
            if (keepAliveThread != null) {
                keepAliveThread.interrupt();
            }
            if (heartBeatThread != null) {
                heartBeatThread.interrupt();
            }
        }

        connectThread = new ConnectThread();
        connectThread.start();
    }

    @Override
    public synchronized void stop() {
        try {
            // When a session runs, clearing running ends the worker loops and stopProxy ends the
            // engine session; this branch reports no state itself.
            if (running) {
                running = false;
                Turtle.stopProxy();
            } else if (connectThread != null && connectThread.isAlive()) {
                // A stop while connecting ends that attempt, which then goes no further.
                connectThread.interrupt();
                // State 0 is reported here because the interrupted attempt returns without
                // reporting anything.
                onProxyState(0, new TurError());
            }
            // Closing the descriptor takes the VPN interface down.
            if (tunFd != null) {
                tunFd.close();
                tunFd = null;
            }
        } catch (Exception ex) {
            TurLog.log(ex.getMessage());
        }
    }

    /**
     * Closes the descriptor of an attempt that ends before its session runs, taking the VPN
     * interface down.
     */
    private void closeTun() {
        try {
            // Callers reach this only after establish has given a non-null descriptor.
            tunFd.close();
        } catch (Exception ex) {
            TurLog.log(ex.getMessage());
        }
        tunFd = null;
    }

    @Override
    public void reconnect() {
        try {
            // If the engine's reconnect throws, the session is ended through stop.
            Turtle.reconnect();
        } catch (Exception ex) {
            stop();
        }
    }

    private VpnService.Builder createBuilder() {
        VpnService.Builder builder = this.serviceRef.get().createBuilder();
        builder.setMtu(this.config.mtu);
        builder.addAddress(this.config.localIp, 16);
        builder.addRoute("0.0.0.0", 0);

        // Empty or null lists are skipped; entries are comma-separated package names with
        // surrounding spaces trimmed. A package that is not installed is skipped.
        if (this.config.allowedPackages != null && !this.config.allowedPackages.equals(""))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<String> appList = Arrays.asList(this.config.allowedPackages.split(","));
                for (String app : appList
                ) {
                    try {
                        builder.addAllowedApplication(app.trim());
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("VpnService", e.getMessage());
                    }
                }
            }
        if (this.config.disallowedPackages != null && !this.config.disallowedPackages.equals(""))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<String> appList = Arrays.asList(this.config.disallowedPackages.split(","));
                for (String app : appList
                ) {
                    try {
                        // Here every space in an entry is removed, not just the ends, and any
                        // exception, not only a missing package, is logged and skipped.
                        builder.addDisallowedApplication(app.replaceAll(" ", ""));
                    } catch (Exception e) {
                        Log.e("EEE", e.getMessage());
                    }
                }
            }

        builder.addDnsServer(this.config.dns);
        builder.setSession(VpnSession.sessionName());
        return builder;
    }

    /**
     * Sends keep-alives back to back while running. A result code of 201 triggers reconnect, which
     * stops the session if the engine's reconnect throws.
     */
    private class KeepAliveThread extends Thread {
        @Override
        public void run() {
            TurLog.log("SoKeepAliveThread Start");
            String errStr;
            while (running && !isInterrupted()) {
                BaseError err = Turtle.sendKeepAlive();
                // running is checked again after each blocking call, so a stop during the call
                // does not lead to a log entry or a reconnect.
                if (!running) {
                    break;
                }

                errStr = err.getMsg();
                TurLog.log(errStr);

                if (err.getCode() == 201L) {
                    TurLog.log("==============SoKeepAliveThread重连=========");
                    reconnect();
                }
            }
        }
    }

    /**
     * Calls heartBeat back to back and logs any non-null error until running drops or the thread
     * is interrupted.
     */
    private class HeartBeatThread extends Thread {
        @Override
        public void run() {
            TurLog.log("SoReadTunTread Start");
            while (running && !isInterrupted()) {
                BaseError err = Turtle.heartBeat();
                if (!running) {
                    break;
                }

                if (err != null) {
                    TurLog.log(err.toString());
                }
            }
        }
    }

    /**
     * A readTun result with code 0 ends the loop; any other code is logged and reading resumes.
     */
    private class TunReadThread extends Thread {
        @Override
        public void run() {
            TurLog.log("SoReadTunTread Start");
            while (running && !isInterrupted()) {
                BaseError err = Turtle.readTun();
                if (!running) {
                    break;
                }

                if (err.getCode() == 0) {
                    break;
                }

                String errStr = err.getMsg();
                TurLog.log(errStr);
            }
        }

    }

    /**
     * A readNet result with code 0 ends the loop; any other code is logged and reading resumes.
     */
    private class NetReadThread extends Thread {
        @Override
        public void run() {
            TurLog.log("SoReadNetThread Start");
            String errStr;
            while (running && !isInterrupted()) {
                BaseError err = Turtle.readNet();
                if (!running) {
                    break;
                }

                if (err.getCode() == 0) {
                    break;
                }

                errStr = err.getMsg();
                TurLog.log(errStr);
            }
        }
    }

    private class ConnectThread extends Thread {
        @Override
        public void run() {
            // Codes 0 and 1 count as success. Any other code is reported as state 0 with that code
            // and message.
            AuthResult authResult = Turtle.clientReqAuth(config.authKey);
            TurLog.log(authResult.toString());

            // Auth can block; an interrupt from a newer start makes this stale attempt give up
            // before touching the VPN.
            if (isInterrupted()) return;
            if (authResult.getCode() == 0 || authResult.getCode() == 1) {
                // These values change the shared config object, and createBuilder reads localIp
                // from it as the interface address.
                config.localIp = authResult.getUserIp();
                config.proxyIp = authResult.getServerIp();

                VpnService.Builder builder = createBuilder();
                try {
                    tunFd = builder.establish();
                } catch (Exception e) {
                    tunFd = null;
                }
                // establish gives null when the app is not prepared or the VPN was revoked.
                if (tunFd == null) {
                    onProxyState(0, new TurError(-1, "网卡创建失败"));
                    return;
                }

                // Each setup step that fails closes the interface before reporting, so the VPN
                // does not stay up without a session.
                try {
                    Turtle.setupNet(config.authKey);
                } catch (Exception ex) {
                    TurLog.log(ex.getMessage());
                    closeTun();
                    onProxyState(0, new TurError(-1, "连接服务器失败"));
                    return;
                }

                try {
                    // The engine gets the interface descriptor only after the network is set up.
                    Turtle.setupTun(tunFd.getFd());
                } catch (Exception e) {
                    TurLog.log(e.getMessage());
                    closeTun();
                    onProxyState(0, new TurError(-1, "网卡创建失败"));
                    return;
                }

                try {
                    // This check takes the same lock as stop. If stop interrupted the attempt in
                    // the meantime, it has already reported state 0, so this only closes the
                    // interface. Otherwise running is set before stop can see it.
                    synchronized (TurTunPlugin.this) {
                        if (isInterrupted()) {
                            tunFd.close();
                            tunFd = null;
                            return;
                        }
                        running = true;
                        Turtle.setConnectState(1);
                    }

                    // The workers start only after running is true, because each loop exits at
                    // once otherwise.
                    netReadThread = new NetReadThread();
                    netReadThread.start();

                    tunReadThread = new TunReadThread();
                    tunReadThread.start();

                    keepAliveThread = new KeepAliveThread();
                    keepAliveThread.start();


                    heartBeatThread = new HeartBeatThread();
                    heartBeatThread.start();
                } catch (Exception ex) {
                    TurLog.log(ex.getMessage());
                    // If a worker fails to start, running is cleared so the workers already
                    // started exit, and state 0 is reported with code 3008.
                    running = false;
                    Turtle.setConnectState(0);
                    onProxyState(0, new TurError(3008, ex.getMessage()));
                }
            } else {
                onProxyState(0, new TurError((int) authResult.getCode(), authResult.getMsg()));
            }
        }
    }
}
