// Stand-in for the Facebook login SDK (com.facebook.login), a sign-in service that is not rebuilt
// here: a sign-in comes back to the fragment as a cancelled activity result, which the host hands
// to its CallbackManager; no one is signed in, and logging out has nothing to end.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    /**
     * The request code of the sign-in's activity result.
     */
    private static final int LOGIN_REQUEST_CODE = 64206;

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Registry) callbackManager).register(LOGIN_REQUEST_CODE, (resultCode, data) -> callback.onCancel());
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null));
    }

    public void logOut() {
    }
}
