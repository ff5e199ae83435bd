package com.proxy.turtle.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.proxy.turtle.TurConstant;
import com.proxy.turtle.TurError;

/**
 * Receives TurActivity's permission result: a grant starts the connection.
 */
class PermissionReceiver extends BroadcastReceiver {
    final TurVpnImpl owner;

    PermissionReceiver(TurVpnImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a result code of 1 counts as granted. A missing extra reads as 0, which reports
        // state 0 with the VPN-invalid error.
        if (intent.getIntExtra(VpnConstants.EXTRA_RESULT_CODE, 0) == 1) {
            this.owner.startConnection();
        } else {
            this.owner.notifyState(0, new TurError(TurConstant.ERROR_CODE_VPN_INVALID, "未获得VPN权限"));
        }
    }
}
