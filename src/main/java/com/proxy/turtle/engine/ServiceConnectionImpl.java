/*
 * Finishes the binding that TurVpnImpl starts. On connect it casts the service binder to
 * VpnController.LocalBinder and stores it in the owner. It then installs a forwarder so that
 * controller state reaches TurVpnImpl.notifyState.
 */
package com.proxy.turtle.engine;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ServiceConnectionImpl implements ServiceConnection {
    final TurVpnImpl owner;

    ServiceConnectionImpl(TurVpnImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.owner.binder = (VpnController.LocalBinder) service;
        this.owner.binder.setCallback(new ServiceStateForwarder(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
