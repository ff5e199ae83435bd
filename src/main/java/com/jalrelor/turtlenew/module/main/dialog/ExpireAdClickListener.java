/*
 * Click listener for the ad in ExpireDialog. It opens the target described by the dialog's bean
 * through Navigator, tagged "ad_click", and then dismisses the dialog.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

import com.jalrelor.turtlenew.navigation.Navigator;

class ExpireAdClickListener implements View.OnClickListener {
    final ExpireDialog dialog;
    ExpireAdClickListener(ExpireDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Navigator.openLinkWithParams(dialog.getActivity(), dialog.bean.getIsActive(), dialog.bean.getJumpTitle(), dialog.bean.getJumpUrl(), "", "ad_click", dialog.bean.getBtnShow(), dialog.bean.getBtnName(), dialog.bean.getBtnUrl());
        // Marked beans also trigger checkExpiry, which runs after the link is opened and before
        // dismiss.
        if (dialog.bean.isMark()){
            dialog.checkExpiry();
        }
        dialog.dismiss();
    }
}
