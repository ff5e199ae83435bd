package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

/**
 * Click listener for the close image of WechatBindDialog; a click dismisses the dialog and does
 * nothing else.
 */
class WechatCloseClickListener implements View.OnClickListener {
    final WechatBindDialog dialog;
    WechatCloseClickListener(WechatBindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
