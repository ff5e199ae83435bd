package com.proxy.turtle;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The host's part of a VPN: the JVM cannot parse numeric addresses the way Android does, and
 * Robolectric's establish gives no interface. This one gives a file as the tun descriptor.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        // Accepts any address and records nothing, so the numeric text is never parsed.
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return builder;
    }

    /**
     * The installed packages given to addAllowedApplication; tests clear it.
     */
    public static final List<String> allowed = new ArrayList<>();

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        // Like the real one, refuses a package that is not installed.
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        allowed.add(packageName);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        return builder;
    }

    /**
     * When a test sets it, establish waits for it to be counted down.
     */
    public static CountDownLatch hold;

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        // Read once, so establish waits on the latch that was set at the time of the call even if
        // a test then clears the field.
        CountDownLatch wait = hold;
        // Like the real one, not ended by an interrupt; the interrupt stays set for the caller.
        boolean interrupted = false;
        // An interrupt only sets the flag and the wait starts again; only a normal return from
        // await ends the loop.
        while (wait != null) {
            try {
                wait.await();
                wait = null;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // The name starts with "tun", which TurVpnTest looks for among the tun2socks process's
        // open descriptors.
        File tun = File.createTempFile("tun", null);
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
