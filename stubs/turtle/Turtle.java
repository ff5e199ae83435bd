// Stand-in for the gomobile binding of the native VPN engine "turtle", which cannot be had. It
// moves no packets: it opens and protects its socket to the server, answers the auth with a tun
// address, holds its loops until stopProxy and reports the states that the engine reports.
package turtle;

import android.os.ParcelFileDescriptor;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public abstract class Turtle {
    /**
     * How long the keep-alive and heart-beat calls wait between two rounds.
     */
    private static final long INTERVAL_MS = 30000;

    private static final Object lock = new Object();

    private static SocketProtector protector;
    private static StateListener listener;
    private static ServiceCallback callback;
    private static String serverAddr;
    private static DatagramSocket socket;
    private static boolean connected;

    public static long getVersionCode() {
        return 1;
    }

    public static void initSdk() {
    }

    public static void protectConnections(SocketProtector socketProtector) {
        protector = socketProtector;
    }

    public static void setConnectListener(StateListener stateListener) {
        listener = stateListener;
    }

    public static void setServiceCallback(ServiceCallback serviceCallback) {
        callback = serviceCallback;
    }

    public static void setServerAddr(String addr) {
        serverAddr = addr;
    }

    public static void setUid(String uid) {
    }

    public static void setPassword(String password) {
    }

    public static void setDeviceType(String deviceType) {
    }

    public static void setDeviceSn(String deviceSn) {
    }

    public static void setImei(String imei) {
    }

    public static void setVipTime(long vipTime) {
    }

    public static void setVersion(String version) {
    }

    public static void setOem(String oem) {
    }

    public static void setUserIP(String userIp) {
    }

    public static void setDNSAddr(String dnsAddr) {
    }

    public static void setConnectMode(long mode) {
    }

    public static void setLogOpen(boolean open) {
    }

    public static void setSID(String sid) {
    }

    public static void setupNet(String authKey) {
    }

    public static void setupTun(long fd) {
    }

    public static void startSocksListener(long port) {
    }

    /**
     * Opens the socket to the server ("ip:port"), keeps it out of the tunnel and answers with the
     * tun address.
     */
    public static AuthResult clientReqAuth(String authKey) {
        int colon = serverAddr.lastIndexOf(':');
        String host = serverAddr.substring(0, colon);
        try {
            closeSocket();
            socket = new DatagramSocket();
            socket.connect(new InetSocketAddress(host, Integer.parseInt(serverAddr.substring(colon + 1))));
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.fromDatagramSocket(socket)) {
                protector.protectSocks(fd.getFd());
            }
        } catch (Exception e) {
            closeSocket();
            return new AuthResult(-1, "连接服务器失败:" + e, null, null);
        }
        return new AuthResult(0, "ok", "10.8.0.2", host);
    }

    public static void setConnectState(long state) {
        synchronized (lock) {
            connected = state == 1;
        }
        if (state == 1) {
            listener.updateConnect(2, 0, "connected");
        }
    }

    public static BaseError readTun() {
        return await(0);
    }

    public static BaseError readNet() {
        return await(0);
    }

    public static BaseError sendKeepAlive() {
        return await(INTERVAL_MS);
    }

    public static BaseError heartBeat() {
        return await(INTERVAL_MS);
    }

    public static void reconnect() throws Exception {
        synchronized (lock) {
            if (!connected) {
                throw new Exception("not connected");
            }
        }
        listener.updateConnect(1, 0, "reconnecting");
        listener.updateConnect(2, 0, "connected");
    }

    public static void stopProxy() {
        if (callback != null) {
            callback.stopBegin();
        }
        synchronized (lock) {
            connected = false;
            lock.notifyAll();
        }
        closeSocket();
        listener.updateConnect(0, 0, "stopped");
    }

    /**
     * Waits while connected, at most timeoutMs (0: until stopped); code 0 once the session is down.
     */
    private static BaseError await(long timeoutMs) {
        synchronized (lock) {
            if (connected) {
                try {
                    lock.wait(timeoutMs);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return connected ? new BaseError(1, "alive") : new BaseError(0, "closed");
        }
    }

    private static void closeSocket() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
