/*
 * Click listener that ShareDialog attaches to its QQ option, holding a reference to that dialog.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class ShareQqListener implements View.OnClickListener {
    final ShareDialog dialog;
    ShareQqListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
