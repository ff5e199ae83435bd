package com.proxy.turtle.engine;

import com.proxy.turtle.TurError;
import com.proxy.turtle.TurService;

/**
 * A tunnel strategy. configure must come before start, and stop ends the current session.
 */
public interface ProxyMode {
    void onProxyState(int state, TurError error);

    void configure(ProxyConfig config, TurService service, ProxyStateCallback callback);

    void start();

    void stop();

    void reconnect();
}
