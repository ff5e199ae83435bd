/*
 * Passes every state the controller reports, unchanged, through the connection to its TurVpnImpl's
 * notifyState.
 */
package com.proxy.turtle.engine;

import com.proxy.turtle.TurError;

class ServiceStateForwarder implements ProxyStateCallback {
    final ServiceConnectionImpl owner;

    ServiceStateForwarder(ServiceConnectionImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onProxyState(int state, TurError error) {
        this.owner.owner.notifyState(state, error);
    }
}
