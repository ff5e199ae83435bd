/*
 * Runs after a successful password change and sends the user to the login screen, using the
 * activity of the listener's fragment.
 */
package com.jalrelor.turtlenew.module.account.fragment;


import com.jalrelor.turtlenew.navigation.Navigator;

class PwdChangeRestartTask implements Runnable {

    @Override
    public void run() {
        Navigator.navigateToLogin(outer.fragment.getActivity());
    }

    PwdChangeRestartTask(PwdChangeCompleteListener listener) {
        outer = listener;
    }

    final PwdChangeCompleteListener outer;
}
