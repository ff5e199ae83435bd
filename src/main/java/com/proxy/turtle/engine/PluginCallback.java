/*
 * Engine callback that clears the plugin's running flag when a stop begins, ending its worker
 * loops.
 */
package com.proxy.turtle.engine;

import turtle.ServiceCallback;

class PluginCallback implements ServiceCallback {
    final TurTunPlugin plugin;

    PluginCallback(TurTunPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void stopBegin() {
        this.plugin.running = false;
    }

    @Override
    public void keepAliveRecv() {
    }
}
