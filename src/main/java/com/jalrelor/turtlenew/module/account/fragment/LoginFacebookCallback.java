package com.jalrelor.turtlenew.module.account.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * Facebook login result handler for the login screen; only a success continues to the app's own
 * third-party login.
 */
class LoginFacebookCallback
    implements FacebookCallback
{

    @Override
    public void onSuccess(Object obj)
    {
        // The raw callback type is used, so the object is cast to LoginResult here and a different
        // type would throw.
        handleResult((LoginResult)obj);
    }

    public void handleResult(LoginResult loginResult)
    {
        LogUtils.e(new Object[] {
            (new StringBuilder()).append("onSuccess").append(loginResult.getAccessToken().toString()).toString()
        });
        // The Facebook user id from the access token is the identity passed on, tagged with the
        // provider name "facebook".
        LoginFragment.loginWithThirdParty(fragment, loginResult.getAccessToken().getUserId(), "facebook");
    }

    @Override
    public void onCancel()
    {
        // A cancelled login is only logged and shows the user nothing.
        LogUtils.e(new Object[] {
                "onCancel"
        });
    }

    @Override
    public void onError(FacebookException exception)
    {
        LogUtils.e(new Object[] {
                (new StringBuilder()).append("onError").append(exception.toString()).toString()
        });
        // Errors are logged and a toast is shown; no login attempt follows.
        ToastUtil.show("Facebook\u8FDE\u63A5\u5931\u8D25\uFF01");
    }

    LoginFacebookCallback(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    final LoginFragment fragment;
}
