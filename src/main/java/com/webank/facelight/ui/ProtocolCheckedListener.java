/*
 * Keeps the guide page's confirm button in step with the protocol checkbox: checking enables it
 * and unchecking disables it. The background comes from the SDK's color mode, with the custom
 * drawables when the mode equals "custom" and the protocol drawables otherwise.
 */
package com.webank.facelight.ui;

import android.widget.CompoundButton;

import com.webank.facelight.R;
import com.webank.normal.util.LogUtil;

/**
 * desc   :检查checkbox的点击事件
 */

class ProtocolCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final FaceGuideActivity activity;

    ProtocolCheckedListener(FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        LogUtil.info("FaceGuideActivity", "protocalCb onCheckedChanged");
        if (checked) {
            // equals is called on the mode itself, so the color mode must be non-null here; for
            // example, mode "custom" with checked true selects the custom checked drawable.
            if (activity.verifySdk.getColorMode().equals("custom")) {
                activity.confirmButton.setBackgroundResource(R.drawable.wbcf_custom_auth_btn_checked);
            } else {
                activity.confirmButton.setBackgroundResource(R.drawable.wbcf_protocol_btn_checked);
            }
            activity.confirmButton.setEnabled(true);
        } else {
            if (activity.verifySdk.getColorMode().equals("custom")) {
                activity.confirmButton.setBackgroundResource(R.drawable.wbcf_custom_auth_btn_unchecked);
            } else {
                activity.confirmButton.setBackgroundResource(R.drawable.wbcf_protocol_btn_unchecked);
            }
            activity.confirmButton.setEnabled(false);
        }
    }
}
