/*
 * Handles the agree button on the guide page. It logs the agreement, tracks an authpage_confirm
 * event with no label or properties, then hands control to the activity's onProtocolAgreed.
 */
package com.webank.facelight.ui;

import android.view.View;

import com.webank.normal.util.LogUtil;
import com.webank.simple.wbanalytics.AnalyticsService;

/**
 * desc   :点击同意用户协议的点击事件
 */

class ProtocolAgreeClickListener implements View.OnClickListener {

    final FaceGuideActivity activity;

    ProtocolAgreeClickListener(FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtil.info("FaceGuideActivity", "user agreed protocal!");
        AnalyticsService.trackCustomEvent(activity.getApplicationContext(), "authpage_confirm", null, null);
        activity.onProtocolAgreed();
    }
}
