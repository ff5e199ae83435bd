package com.jalrelor.turtlenew.account;

import com.jalrelor.turtlenew.listener.OnCompleteListener;

/**
 * Ends a login that the server refused with 60001: the caller still gets 60001, with the message
 * of the verification code request made for it.
 */
class LoginRetryListener implements OnCompleteListener {

    final LoginCallback parent;

    LoginRetryListener(LoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void complete(int errorCode, String message) {
        // A successful code request still ends as 60001; a failed one passes its own code on.
        parent.callback.complete(errorCode == 0 ? 60001 : errorCode, message);
    }
}
