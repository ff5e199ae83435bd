/*
 * Click listener that closes the ExpireDialog given to its constructor, with no further action.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

class ExpireDismissListener implements View.OnClickListener {
    final ExpireDialog dialog;
    ExpireDismissListener(ExpireDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
