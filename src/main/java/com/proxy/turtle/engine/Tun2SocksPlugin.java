/*
 * Runs a proxy mode that establishes a VPN interface, starts the engine's local SOCKS listener and
 * launches a bundled tun2socks process that carries the interface's traffic to that listener.
 * configure must come first. start does the work on a background thread and reports state 2 on
 * success, or state 0 with an error on failure. stop kills the process, stops the engine proxy and
 * closes the interface, and it reports state 0 only the first time it runs.
 */
package com.proxy.turtle.engine;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.proxy.sdk.core.TurNative;
import com.proxy.turtle.TurError;
import com.proxy.turtle.TurService;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import turtle.Turtle;

public class Tun2SocksPlugin implements ProxyMode {

    private ParcelFileDescriptor tunFd;
    private String filesDir;

    private static final String tun2socksLib = "libtun2socks.so";
    private static final String TAG = Tun2SocksPlugin.class.getSimpleName();

    private ProxyStateCallback listener;

    private ProxyConfig config;
    private WeakReference<TurService> serviceRef;

    private Process process;

    /**
     * Set once this plugin has reported its end, which a later stop (a switch of mode) does not
     * report again.
     */
    private boolean ended;

    @Override
    public void onProxyState(int state, TurError error) {
        if (listener != null) {
            listener.onProxyState(state, error);
        }
    }

    private void destroyProcess() {
        if (this.process != null) {
            this.process.destroy();
            this.process = null;
        }
    }

    private void startTun2Socks() throws IOException {
        int dnsPort = this.config.port + 53;
        List<String> args = new ArrayList<>();
        // The executable is the library file in the app's native library directory, which needs
        // the service to be alive here.
        args.add(new File(this.serviceRef.get().getApplicationInfo().nativeLibraryDir, tun2socksLib).getAbsolutePath());
        args.add("--netif-ipaddr");
        args.add(this.config.localIp);
        args.add("--netif-netmask");
        // The /16 netmask matches the prefix length given to addAddress in createBuilder.
        args.add("255.255.0.0");
        args.add("--socks-server-addr");
        args.add("127.0.0.1:" + this.config.port);
        args.add("--tunfd");
        args.add("" + this.tunFd.getFd());
        args.add("--tunmtu");
        args.add("" + this.config.mtu);
        args.add("--sock-path");
        // sendTunFd uses the same socket path, so the two must stay in step.
        args.add(this.filesDir + "/sock_path");
        args.add("--loglevel");
        args.add("3");
        args.add("--enable-udprelay");
        args.add("--dnsgw");
        args.add("127.0.0.1:" + dnsPort);
        // Credentials are passed only when both are non-empty; one alone is dropped.
        if (!TextUtils.isEmpty(this.config.username) && !TextUtils.isEmpty(this.config.password)) {
            args.add("--username");
            args.add("" + this.config.username);
            args.add("--password");
            args.add(this.config.password);
        }

        ProcessBuilder processBuilder = new ProcessBuilder();
        // The child is started before the descriptor is sent, and the send then waits for the
        // child to open its socket.
        this.process = processBuilder.command(args).redirectErrorStream(false).start();
        boolean fdSent = this.sendTunFd(this.tunFd.getFd());
        if (!fdSent) {
            throw new IOException("tun2socks did not take the tun descriptor");
        }
        Log.e(TAG, "ok");
    }

    // Retries with a growing delay until tun2socks accepts the tun fd on its socket.
    private boolean sendTunFd(int fd) {
        // The loop makes attempts 1 through 4 and sleeps 1, 2, 3 and 4 seconds before each send,
        // so it gives up after about 10 seconds. An fd of -1 fails at once.
        if (-1 != fd) {
            int attempt = 1;
            while (attempt < 5) {
                try {
                    Thread.sleep(attempt * 1000);
                    TurNative.sendFd(fd, this.filesDir + "/sock_path");
                    return true;
                } catch (Exception e) {
                    attempt++;
                }
            }
        }
        return false;
    }

    @Override
    public void configure(ProxyConfig config, TurService service, ProxyStateCallback listener) {
        this.config = config;
        this.serviceRef = new WeakReference<>(service);
        // Reads the service right away, so configure must be called with a live service before
        // start.
        this.filesDir = this.serviceRef.get().getFilesDir().getAbsolutePath();
        this.listener = listener;
    }

    @Override
    public void start() {
        // Returns immediately; the outcome arrives through onProxyState from the thread.
        new EstablishThread().start();
    }

    @Override
    public void stop() {
        this.destroyProcess();
        // Ends the engine's SOCKS listener.
        Turtle.stopProxy();
        try {
            // Any failure while closing, including when no interface was ever established, is
            // ignored so the state report below still happens.
            tunFd.close();
        } catch (Exception ignored) {
        }
        // ended makes sure only the first stop reports state 0.
        if (!ended) {
            ended = true;
            this.onProxyState(0, new TurError());
        }
    }

    private VpnService.Builder createBuilder() {
        VpnService.Builder builder = this.serviceRef.get().createBuilder();
        builder.setMtu(this.config.mtu);
        builder.addAddress(this.config.localIp, 16);
        // The default route sends all IPv4 traffic into the interface.
        builder.addRoute("0.0.0.0", 0);
        builder.addDnsServer(this.config.dns);
        builder.setSession(VpnSession.sessionName());
        return builder;
    }

    @Override
    public void reconnect() {
    }

    private class EstablishThread extends Thread {
        @Override
        public void run() {
            VpnService.Builder builder = createBuilder();
            try {
                // If establish fails, state 0 is reported before the listener or process is
                // started.
                tunFd = builder.establish();
            } catch (Exception e) {
                onProxyState(0, new TurError(-1, "网卡创建失败"));
                return;
            }
            Turtle.startSocksListener(config.port);
            try {
                startTun2Socks();
            } catch (Exception e) {
                Log.e(TAG, "" + e);
                // On failure the child is killed and the interface closed so no half-started mode
                // stays up, then state 0 carries the exception text.
                destroyProcess();
                try {
                    tunFd.close();
                } catch (Exception e2) {
                    Log.e(TAG, "" + e2);
                }
                onProxyState(0, new TurError(-1, "" + e));
                return;
            }
            // State 2 is reported only after tun2socks has taken the descriptor.
            onProxyState(2, new TurError());
        }
    }
}
