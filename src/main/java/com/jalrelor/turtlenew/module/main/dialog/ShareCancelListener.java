/*
 * Click listener that closes the ShareDialog given to its constructor, with no further action.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {
    final ShareDialog dialog;
    ShareCancelListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
