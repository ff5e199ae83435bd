/*
 * Lets the native turtle library keep its own sockets out of the VPN by calling VpnService.protect
 * on the controller's service. A failed protect is only logged and never thrown.
 */
package com.proxy.turtle.engine;

import turtle.SocketProtector;

class SocketProtectorAdapter implements SocketProtector {
    final VpnController controller;

    SocketProtectorAdapter(VpnController controller) {
        this.controller = controller;
    }

    @Override
    public void protectSocks(long fd) throws Exception {
        if (this.controller.service.protect((int) fd)) {
            TurLog.log("protect " + fd);
        } else {
            TurLog.log("protect fail");
        }
    }

    @Override
    public void iNetMonitor(String name, byte[] addr) {

    }
}
