/*
 * Click listener that ShareDialog attaches to its WeChat Moments option, holding that dialog.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class ShareWxCircleListener implements View.OnClickListener {
    final ShareDialog dialog;
    ShareWxCircleListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
