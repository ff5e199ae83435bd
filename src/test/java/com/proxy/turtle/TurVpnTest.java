package com.proxy.turtle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.proxy.turtle.engine.TurVpnImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Without these shadows, establish gives no interface and the JVM's sockets have no descriptor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowVpnBuilder.class, ShadowSocketDescriptor.class})
public class TurVpnTest {
    private final List<String> states = new ArrayList<>();
    private Activity activity;
    private TurVpn vpn;

    @Before
    public void setUp() {
        // The host binds TurService in-process, as Android does for the app's own service.
        Application app = RuntimeEnvironment.getApplication();
        TurService service = Robolectric.buildService(TurService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TurService.class),
                service.onBind(new Intent(app, TurService.class)));
        vpn = new TurVpnImpl();
        vpn.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        vpn.setProxyListener((state, error) -> states.add(state + ":" + error.getCode()));
    }

    @Test
    public void connectsAndDisconnects() {
        // A null prepare result means the permission is already held, so the start connects
        // without TurActivity.
        ShadowVpnService.setPrepareResult(null);
        vpn.setDisAllowedPackages("");
        vpn.setConnectMode(TurConnectMode.VPN_NORMAL_MODE);
        vpn.setUserIp("10.0.0.5");
        vpn.setDNS("8.8.8.8");
        vpn.startProxy("127.0.0.1:8388", 1001L, "secret");
        awaitStates(2);
        assertEquals(Arrays.asList("1:0", "2:0"), states);
        assertEquals("代理IP:127.0.0.1\n本地IP:10.8.0.2", vpn.getProxyIP());

        vpn.reconnect();
        awaitStates(4);
        vpn.stopProxy();
        awaitStates(6);
        // A reconnect reports 1 and 2 again with no 0 between; a stop reports 3 then 0.
        assertEquals(Arrays.asList("1:0", "2:0", "1:0", "2:0", "3:0", "0:0"), states);
    }

    @Test
    public void aStopWhileConnectingEndsTheConnection() throws InterruptedException {
        ShadowVpnService.setPrepareResult(null);
        vpn.setConnectMode(TurConnectMode.VPN_NORMAL_MODE);
        // The attempt is held while it makes the interface, so the stop comes while connecting.
        ShadowVpnBuilder.hold = new java.util.concurrent.CountDownLatch(1);
        vpn.startProxy("127.0.0.1:8388", 1001L, "secret");
        vpn.stopProxy();
        awaitStates(3);
        // The field is static, so it is cleared for later tests.
        ShadowVpnBuilder.hold.countDown();
        ShadowVpnBuilder.hold = null;
        // A connection that went on would report 2 by now.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1:0", "3:0", "0:0"), states);
    }

    @Test
    public void perAppModeSkipsAnAppThatIsNotInstalled() {
        ShadowVpnService.setPrepareResult(null);
        ShadowVpnBuilder.allowed.clear();
        String own = RuntimeEnvironment.getApplication().getPackageName();
        // The missing package must be skipped and the app's own installed package kept.
        vpn.setAllowedPackages("com.example.missing," + own);
        vpn.startProxy("127.0.0.1:8388", 1001L, "secret");
        awaitStates(2);
        assertEquals(Arrays.asList(own), ShadowVpnBuilder.allowed);
        vpn.stopProxy();
    }

    @Test
    public void refusesStartWithoutUid() {
        ShadowVpnService.setPrepareResult(null);
        // The uid given as the text "user" is refused: 0 with ERROR_CODE_VPN_INVALID, and no 1.
        vpn.startProxy("127.0.0.1:8388", "user", "secret");
        awaitStates(1);
        assertEquals(Arrays.asList("0:" + TurConstant.ERROR_CODE_VPN_INVALID), states);
    }

    @Test
    public void asksPermissionThenConnectsOnGrantOnly() {
        vpn.startProxy("127.0.0.1:8388", 1001L, "secret");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TurActivity.class.getName(), started.getComponent().getClassName());

        TurActivity denied = Robolectric.buildActivity(TurActivity.class, started).setup().get();
        // Refusing the request TurActivity started ends the start with 0 and
        // ERROR_CODE_VPN_INVALID.
        shadowOf(denied).receiveResult(shadowOf(denied).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        awaitStates(1);
        assertEquals(Arrays.asList("0:" + TurConstant.ERROR_CODE_VPN_INVALID), states);

        TurActivity granted = Robolectric.buildActivity(TurActivity.class, started).setup().get();
        shadowOf(granted).receiveResult(shadowOf(granted).getNextStartedActivity(), Activity.RESULT_OK, null);
        awaitStates(3);
        assertEquals("2:0", states.get(2));
        vpn.stopProxy();
    }

    @Test
    public void socksModeRunsTun2SocksAndItsListener() throws Exception {
        startSocks();
        assertEquals(Arrays.asList("1:0", "2:0"), states);
        ProcessHandle tun2socks = tun2socks();
        // The descriptor reaches the process shortly after the connection is reported.
        long end = System.currentTimeMillis() + 5000;
        while (!holdsTun(tun2socks) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(holdsTun(tun2socks));

        // An echo peer on a free loopback port; it sends back one byte and closes.
        try (ServerSocket echo = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket peer = echo.accept()) {
                    peer.getOutputStream().write(peer.getInputStream().read());
                } catch (IOException ignored) {
                }
            }).start();
            // SOCKS mode serves a SOCKS5 listener on local port 9192.
            try (Socket socks = new Socket(InetAddress.getLoopbackAddress(), 9192)) {
                DataOutputStream out = new DataOutputStream(socks.getOutputStream());
                DataInputStream in = new DataInputStream(socks.getInputStream());
                // Greeting: version 5, one method, method 0 (no authentication).
                out.write(new byte[]{5, 1, 0});
                assertEquals(0x0500, in.readShort());
                out.write(new byte[]{5, 1, 0, 1, 127, 0, 0, 1});
                out.writeShort(echo.getLocalPort());
                // An IPv4 reply is 10 bytes: 4 header, 4 address, 2 port; byte 1 is 0 on success.
                byte[] reply = new byte[10];
                in.readFully(reply);
                assertEquals(0, reply[1]);
                out.write(42);
                assertEquals(42, in.read());
            }
        }

        vpn.stopProxy();
        awaitStates(4);
        assertEquals(Arrays.asList("1:0", "2:0", "3:0", "0:0"), states);
        tun2socks.onExit().get(5, TimeUnit.SECONDS);

        vpn.setConnectMode(TurConnectMode.VPN_NORMAL_MODE);
        vpn.startProxy("127.0.0.1:8388", 1001L, "secret");
        awaitStates(6);
        assertEquals(Arrays.asList("1:0", "2:0"), states.subList(4, 6));
        vpn.stopProxy();
    }

    @Test
    public void aSecondSocksStartEndsTheFirstTunnel() throws Exception {
        startSocks();
        ProcessHandle first = tun2socks();
        vpn.startProxy("127.0.0.1:8388", 1001L, "secret");
        first.onExit().get(5, TimeUnit.SECONDS);
        awaitStates(5);
        // The second start reports 1 before the first tunnel's 0, with no 3 for that tunnel, and
        // then connects.
        assertEquals(Arrays.asList("1:0", "2:0", "1:0", "0:0", "2:0"), states);
        vpn.stopProxy();
    }

    /**
     * Starts a connection in SOCKS mode and waits until it is reported.
     */
    private void startSocks() {
        // The host's part: the installer puts the native executables in nativeLibraryDir.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("target/native").getAbsolutePath();
        ShadowVpnService.setPrepareResult(null);
        vpn.setConnectMode(TurConnectMode.SOCKS_MODE);
        vpn.setUserIp("10.0.0.5");
        vpn.setDNS("8.8.8.8");
        vpn.startProxy("127.0.0.1:8388", 1001L, "secret");
        awaitStates(2);
    }

    // The first direct child of this JVM whose command ends in libtun2socks.so; get throws if none
    // is running.
    private static ProcessHandle tun2socks() {
        return ProcessHandle.current().children()
                .filter(process -> process.info().command().orElse("").endsWith("libtun2socks.so")).findFirst().get();
    }

    // Polls for up to 5 s, running main-thread work on each pass; more states than count still
    // pass.
    private void awaitStates(int count) {
        long end = System.currentTimeMillis() + 5000;
        while (states.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("states: " + states, states.size() >= count);
    }

    // Linux only; matches a descriptor linked to a file named tun..., as
    // ShadowVpnBuilder.establish makes. A link that cannot be read counts as no match.
    private static boolean holdsTun(ProcessHandle process) throws IOException {
        try (Stream<Path> fds = Files.list(Paths.get("/proc/" + process.pid() + "/fd"))) {
            return fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).getFileName().toString().startsWith("tun");
                } catch (IOException e) {
                    return false;
                }
            });
        }
    }
}
