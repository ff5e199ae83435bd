/*
 * Click listener for the bind button of WechatBindDialog. Using the dialog's activity, it opens
 * the profile page at the ACCOUNT_INFO screen through Navigator and then dismisses the dialog.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;

class WechatBindClickListener implements View.OnClickListener {
    final WechatBindDialog dialog;
    WechatBindClickListener(WechatBindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Navigator.startProfilePage(dialog.getActivity(), Screen.ACCOUNT_INFO);
        dialog.dismiss();
    }
}
