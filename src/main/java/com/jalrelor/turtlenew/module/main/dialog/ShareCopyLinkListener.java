/*
 * Click listener that delegates to ShareDialog.copyShareUrl, which copies the link, shows a toast
 * and dismisses the sheet itself.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class ShareCopyLinkListener implements View.OnClickListener {
    final ShareDialog dialog;
    ShareCopyLinkListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.copyShareUrl();
    }
}
