package com.jalrelor.turtlenew.service;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.R;

import java.io.IOException;

/**
 * The VPN of lines that the server marks closeVpn "1": an interface that carries no route, held
 * from the action START until any other (STOP).
 */
public class CpnService extends VpnService {
    public static final String ACTION_START = "com.jalrelor.turtlenew.START";

    private ParcelFileDescriptor tun;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system gives when it restarts a sticky service, counts as a stop.
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            // A repeated START keeps the interface already held.
            if (tun == null) {
                // establish returns null when the app is not prepared for VPN, so tun can stay
                // null.
                tun = new Builder().addAddress("10.8.0.2", 32).setSession(getString(R.string.app_name)).establish();
            }
            return START_STICKY;
        }
        // Any other action closes the interface before stopping the service.
        close();
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Closed here too for a stop that does not come through onStartCommand.
        close();
        super.onDestroy();
    }

    private void close() {
        if (tun != null) {
            try {
                tun.close();
            } catch (IOException e) {
                LogUtils.e(e);
            }
            // Cleared so close runs once and a later START builds a new interface.
            tun = null;
        }
    }
}
