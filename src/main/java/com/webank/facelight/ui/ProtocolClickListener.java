/*
 * Click handler for the protocol checkbox that only writes an info log and changes no state.
 */
package com.webank.facelight.ui;

import android.view.View;

import com.webank.normal.util.LogUtil;

class ProtocolClickListener implements View.OnClickListener {

    final FaceGuideActivity activity;

    ProtocolClickListener(FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtil.info("FaceGuideActivity", "protocalCb OnClickListener");
    }
}
