/*
 * Completion listener for the login that follows a successful registration: it hides the loading
 * shown at submit, then opens the main screen on error code 0 or shows the error message
 * otherwise.
 */
package com.jalrelor.turtlenew.module.account.fragment;


import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.util.ToastUtil;

class RegisterLoginCallback implements OnCompleteListener {
    /**
     * The fragment is reached through the parent RegisterCallback.
     */
    final RegisterCallback parent;

    RegisterLoginCallback(RegisterCallback callback) {
        this.parent = callback;
    }

    @Override
    public void complete(int errorCode, String message) {
        this.parent.fragment.hideLoading();
        if (errorCode == 0) {
            ToastUtil.showSuccess(message);
            Navigator.navigateToMain(this.parent.fragment.getActivity());
            return;
        }
        ToastUtil.showError(message);
    }
}
