/*
 * Static network helpers: one scans the device's interfaces for one named tun0 or ppp0 that is up
 * and has addresses, and the other runs IpFetcher on a new background thread.
 */
package com.proxy.turtle.engine;

import android.util.Log;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetUtil {

    public static boolean isVpnUsed() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if(niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    // Down interfaces and ones without addresses are skipped before the name
                    // check, so an idle tun0 does not count.
                    if(!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    Log.d("VpnCheckUtil", "isVpnUsed() NetworkInterface Name: " + intf.getName());
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())){
                        return true; // The VPN is up
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure while listing interfaces is printed and treated as no VPN.
            e.printStackTrace();
        }
        return false;
    }

    public static void fetchPublicIp() {
        // Returns at once; the fetched result appears only in the log.
        new Thread(new IpFetcher()).start();
    }
}
