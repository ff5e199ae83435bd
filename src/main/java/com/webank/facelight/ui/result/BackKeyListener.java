/*
 * Intercepts the hardware back key on release and opens the exit-confirmation dialog instead of
 * leaving, consuming the event; any other key or action is passed on unhandled.
 */
package com.webank.facelight.ui.result;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final FaceFragment fragment;
    BackKeyListener(FaceFragment fragment) { this.fragment = fragment; }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        fragment.showExitDialog("手机返回键：用户验证中取消");
        return true;
    }
}
