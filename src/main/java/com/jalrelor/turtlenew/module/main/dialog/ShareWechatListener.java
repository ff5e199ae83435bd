/*
 * Click listener that ShareDialog attaches to its WeChat option, holding a reference to that
 * dialog.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class ShareWechatListener implements View.OnClickListener {
    final ShareDialog dialog;
    ShareWechatListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
