package com.proxy.turtle.engine;

import com.proxy.turtle.TurError;
import com.proxy.turtle.TurListener;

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
        // Runs on the main thread. The listener may have been cleared since notifyState posted it.
        TurListener listener = this.owner.listener;
        if (listener != null) {
            listener.proxyState(this.state, this.error);
        }
    }
}
