/*
 * Handles the server reply to an email-binding request: on data it shows a success toast, stores
 * the bound email in the shared UserSession, then after 1.5 seconds runs an EmailBindFinishTask
 * that is given this callback.
 */
package com.jalrelor.turtlenew.module.account.fragment;

import android.content.Context;
import android.os.Handler;

import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.callback.LoadingCallback;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.ToastUtil;

class EmailBindCallback extends LoadingCallback<ApiResponse<Void>> {
    final EmailBindFragment fragment;
    final String email;
    final String code;

    EmailBindCallback(EmailBindFragment emailBindFragment, Context context, String email, String code) {
        super(context);
        this.fragment = emailBindFragment;
        this.email = email;
        this.code = code;
    }

    @Override
    public void onData(ApiResponse<Void> response) {
        ToastUtil.showSuccess("邮箱绑定成功");
        UserSession.getInstance().setEmail(this.email);
        // new Handler() attaches to the calling thread's Looper, so onData must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new EmailBindFinishTask(this), 1500L);
    }
}
