/*
 * Opens the protocol detail page from the guide page by starting FaceProtocalActivity with an
 * explicit intent, with no transition animation.
 */
package com.webank.facelight.ui;

import android.content.Intent;
import android.view.View;

import com.webank.normal.util.LogUtil;

/**
 * desc   :查看用户协议详情的点击事件
 */

class ProtocolDetailClickListener implements View.OnClickListener {

    final FaceGuideActivity activity;

    ProtocolDetailClickListener(FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtil.info("FaceGuideActivity", "点击跳转协议详情页面");
        Intent intent = new Intent();
        intent.setClass(activity, FaceProtocalActivity.class);
        activity.startActivity(intent);
        // Zero for both enter and exit resources means no animation; it comes right after
        // startActivity so it applies to this switch.
        activity.overridePendingTransition(0,0);
    }
}
