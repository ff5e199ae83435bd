/*
 * Receives proxy state changes as an int state with a TurError. ServiceStateForwarder implements
 * it.
 */
package com.proxy.turtle.engine;

import com.proxy.turtle.TurError;

public interface ProxyStateCallback {
    void onProxyState(int state, TurError error);
}
