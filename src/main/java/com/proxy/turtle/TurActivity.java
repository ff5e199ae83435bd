/*
 * Gets the user's consent to run a VPN and has no layout of its own. onCreate asks
 * VpnService.prepare whether consent is needed. If it is, the activity shows the system dialog,
 * reports the user's answer as a broadcast and then closes.
 */
package com.proxy.turtle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import com.proxy.turtle.engine.VpnConstants;

/**
 *     请求VPN权限
 */
public class TurActivity extends Activity {
    private static final int ACTIVITY_START_CODE = 0;

    /**
     * Works from any Context. TurVpnImpl passes the Activity it gets from VpnSession.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TurActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestVpnPermission();
    }

    private void requestVpnPermission() {
        Intent intent = VpnService.prepare(this);
        // A null intent means consent is already held, so the activity closes without sending any
        // broadcast and nobody gets a result.
        if (intent != null) {
            startActivityForResult(intent, ACTIVITY_START_CODE);
        } else {
            finish();
        }
    }

    /**
     * requestCode is not checked here, because the consent dialog is the only request this
     * activity makes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The outcome goes back as a broadcast with ACTION_VPN_PERMISSION. Receivers read it from
        // EXTRA_RESULT_CODE: 1 when granted, 0 otherwise.
        Intent intent = new Intent();
        intent.setAction(VpnConstants.ACTION_VPN_PERMISSION);

        if (resultCode == RESULT_OK) {
            intent.putExtra(VpnConstants.EXTRA_RESULT_CODE, 1);
        } else {
            intent.putExtra(VpnConstants.EXTRA_RESULT_CODE, 0);
        }

        sendBroadcast(intent);
        finish();
    }
}
