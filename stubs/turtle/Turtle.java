// Stand-in for the gomobile binding of the native VPN engine "turtle", which cannot be had. It
// moves no packets: it opens and protects its socket to the server, answers the auth with a tun
// address, holds its loops until stopProxy and reports the states that the engine reports. Its
// SOCKS listener (SOCKS mode) serves SOCKS5 on this machine, connecting each request itself.
package turtle;

import android.os.ParcelFileDescriptor;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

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
    private static ServerSocket socksServer;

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

    /**
     * Serves SOCKS5 (no authentication, CONNECT) on 127.0.0.1:port until stopProxy.
     */
    public static void startSocksListener(long port) {
        closeSocks();
        try {
            ServerSocket server = new ServerSocket((int) port, 50, InetAddress.getLoopbackAddress());
            socksServer = server;
            new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket client = server.accept();
                        new Thread(() -> serveSocks(client)).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
        } catch (IOException e) {
            System.err.println("SOCKS listener on " + port + ": " + e);
        }
    }

    /**
     * One SOCKS5 client: its greeting, its CONNECT request, then the bytes both ways.
     */
    private static void serveSocks(Socket client) {
        try (Socket socket = client; Socket target = new Socket()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            if (in.readUnsignedByte() != 5) {
                return;
            }
            byte[] methods = new byte[in.readUnsignedByte()];
            in.readFully(methods);
            boolean noAuth = false;
            for (byte method : methods) {
                noAuth |= method == 0;
            }
            out.write(new byte[]{5, (byte) (noAuth ? 0 : 0xFF)});
            if (!noAuth) {
                return;
            }
            in.readUnsignedByte();
            int command = in.readUnsignedByte();
            in.readUnsignedByte();
            int type = in.readUnsignedByte();
            byte[] address = new byte[type == 1 ? 4 : type == 4 ? 16 : type == 3 ? in.readUnsignedByte() : 0];
            in.readFully(address);
            int port = in.readUnsignedShort();
            if (command != 1 || address.length == 0) {
                reply(out, command != 1 ? 7 : 8);
                return;
            }
            InetAddress host = type == 3 ? InetAddress.getByName(new String(address, "US-ASCII")) : InetAddress.getByAddress(address);
            try {
                target.bind(null);
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.fromSocket(target)) {
                    protector.protectSocks(fd.getFd());
                }
                target.connect(new InetSocketAddress(host, port), 10000);
            } catch (Exception e) {
                reply(out, 5);
                return;
            }
            reply(out, 0);
            Thread back = new Thread(() -> copy(target, socket));
            back.start();
            copy(socket, target);
            back.join();
        } catch (IOException | InterruptedException e) {
            // The client or the target went away.
        }
    }

    private static void reply(OutputStream out, int code) throws IOException {
        out.write(new byte[]{5, (byte) code, 0, 1, 0, 0, 0, 0, 0, 0});
    }

    /**
     * Copies from one socket to the other until the first ends, then ends the other's output.
     */
    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // Either side closed.
        }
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

    /**
     * Ends the session and the SOCKS listener; a tunnel session that was up reports 0.
     */
    public static void stopProxy() {
        if (callback != null) {
            callback.stopBegin();
        }
        boolean wasConnected;
        synchronized (lock) {
            wasConnected = connected;
            connected = false;
            lock.notifyAll();
        }
        closeSocket();
        closeSocks();
        if (wasConnected) {
            listener.updateConnect(0, 0, "stopped");
        }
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

    private static void closeSocks() {
        if (socksServer != null) {
            try {
                socksServer.close();
            } catch (IOException e) {
                // Already closed.
            }
            socksServer = null;
        }
    }

    private static void closeSocket() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
