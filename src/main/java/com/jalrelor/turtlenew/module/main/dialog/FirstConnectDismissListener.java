/*
 * Click listener that dismisses the FirstConnectDialog passed to its constructor and does nothing
 * else on a click.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class FirstConnectDismissListener implements View.OnClickListener {
    final FirstConnectDialog dialog;
    FirstConnectDismissListener(FirstConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
