/*
 * Turns native connection updates into ProxyStateCallback calls, narrowing the long state and code
 * to int. Updates are dropped while the controller has no callback.
 */
package com.proxy.turtle.engine;

import com.proxy.turtle.TurError;

import turtle.StateListener;

class StateListenerAdapter implements StateListener {
    final VpnController owner;

    StateListenerAdapter(VpnController owner) {
        this.owner = owner;
    }

    @Override
    public void updateConnect(long state, long code, String message) {
        if (this.owner.callback != null) {
            this.owner.callback.onProxyState((int) state, new TurError((int) code, message));
        }
    }
}
