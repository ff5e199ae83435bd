package com.proxy.turtle.engine;

import com.proxy.turtle.TurError;

class StateNotifier implements Runnable {
    final TurVpnImpl owner;

    final int state;

    final TurError error;

    StateNotifier(TurVpnImpl owner, int state, TurError error) {
        this.owner = owner;
        this.state = state;
        this.error = error;
    }

    @Override
    public void run() {
        // Runs on the main thread. notifyState posts it only when the listener was not null at
        // that moment.
        this.owner.listener.proxyState(this.state, this.error);
    }
}
