/*
 * Closes the real-name screen when the toolbar navigation icon is tapped, by finishing the
 * activity it holds.
 */
package com.jalrelor.turtlenew.module.account.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final RealNameAuthActivity activity;

    BackClickListener(RealNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
