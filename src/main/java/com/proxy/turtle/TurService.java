/*
 * An Android VpnService that passes its lifecycle callbacks to a VpnController created along with
 * it. A bind that uses the system VPN interface action gets the platform binder. Any other bind
 * gets the controller's LocalBinder, and that is how TurVpnImpl reaches the controller.
 * createBuilder lets other classes create a VpnService.Builder tied to this service.
 */
package com.proxy.turtle;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.IBinder;

import com.proxy.turtle.engine.VpnController;

/**
 * VPN-service
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TurService extends VpnService {
    private VpnController controller = new VpnController(this);

    @Override
    public IBinder onBind(Intent intent) {
        String action = intent.getAction();

        if (action != null && action.equals(SERVICE_INTERFACE)) {
            return super.onBind(intent);
        }

        return controller.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        controller.initCallbacks();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return controller.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onRevoke() {
        super.onRevoke();
        controller.onRevoke();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.onDestroy();
    }

    public Builder createBuilder() {
        return new Builder();
    }
}
