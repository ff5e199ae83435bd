/*
 * Click handler for the top-left back control; it opens the same exit-confirmation dialog as the
 * hardware back key, with a detail string naming this control.
 */
package com.webank.facelight.ui.result;

import android.view.View;

import com.webank.normal.tools.WLogger;

class LeftClickListener implements View.OnClickListener {
    final FaceFragment fragment;
    LeftClickListener(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
        WLogger.i(FaceFragment.TAG, "onLeftClick() ");
        fragment.showExitDialog("左上角返回键：用户验证中取消");
    }
}
