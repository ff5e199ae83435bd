/*
 * Completion listener for an account settings action: it hides the fragment's loading state and
 * then sends the activity to the login screen.
 */
package com.jalrelor.turtlenew.module.account.fragment;


import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.navigation.Navigator;

class AccountSettingCallback implements OnCompleteListener {
    final AccountSettingFragment fragment;

    AccountSettingCallback(AccountSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void complete(int errorCode, String message) {
        // The error code and message are ignored, so a failure also ends at the login screen.
        this.fragment.hideLoading();
        Navigator.navigateToLogin(this.fragment.getActivity());
    }
}
