/*
 * Long-click handler for the protocol page that returns true for every long press, marking it
 * consumed.
 */
package com.webank.facelight.ui;

import android.view.View;

class ProtocolLongClickListener implements View.OnLongClickListener {

    final FaceProtocalActivity activity;

    ProtocolLongClickListener(FaceProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
