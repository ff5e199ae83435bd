/*
 * Receives the outcome of a Facebook login. On success it logs the access token and passes the
 * token's user id, tagged "facebook", to the owning LoginFragment's third-party login. A cancel is
 * only logged, and an error is logged and shown as a toast.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.jalrelor.turtlenew.util.ToastUtil;

class LoginFacebookCallback
    implements FacebookCallback<LoginResult>
{

    @Override
    public void onSuccess(LoginResult loginResult)
    {
        handleResult(loginResult);
    }

    /**
     * Expects a non-null result carrying an access token, since both are dereferenced directly.
     */
    public void handleResult(LoginResult loginResult)
    {
        LogUtils.e("onSuccess" + loginResult.getAccessToken().toString());
        fragment.loginWithThirdParty(loginResult.getAccessToken().getUserId(), "facebook");
    }

    @Override
    public void onCancel()
    {
        LogUtils.e("onCancel");
    }

    @Override
    public void onError(FacebookException exception)
    {
        LogUtils.e("onError" + exception.toString());
        ToastUtil.show("Facebook连接失败！");
    }

    LoginFacebookCallback(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    final LoginFragment fragment;
}
