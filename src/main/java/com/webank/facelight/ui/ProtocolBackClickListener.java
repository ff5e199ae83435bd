/*
 * Back button on the protocol page. It steps back through the web view's history while possible,
 * and only when no earlier page remains does it log, track an exit event and finish the activity.
 */
package com.webank.facelight.ui;

import android.view.View;

import com.webank.normal.util.LogUtil;
import com.webank.simple.wbanalytics.AnalyticsService;

/**
 * desc   :返回按钮的点击事件
 */

class ProtocolBackClickListener implements View.OnClickListener {

    final FaceProtocalActivity activity;

    ProtocolBackClickListener(FaceProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checked on every click, so each press goes back only one page until the history is
        // empty.
        if (activity.webView.canGoBack()) {
            LogUtil.info("FaceProtocalActivity", "左上角返回键，回到上一页");
            activity.webView.goBack();
        } else {
            LogUtil.info("FaceProtocalActivity", "左上角返回键，无上一页，退出授权sdk");
            AnalyticsService.trackCustomEvent(activity.getApplicationContext(),"authpage_detailpage_exit_self", "左上角返回", null);
            activity.finish();
        }
    }
}
