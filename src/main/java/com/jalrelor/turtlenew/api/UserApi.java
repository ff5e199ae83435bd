package com.jalrelor.turtlenew.api;

import com.jalrelor.turtlenew.callback.BaseResultCallback;

/**
 * The signed-in user's calls.
 */
public class UserApi {

    public static void getUserInfo(BaseResultCallback<?> callback, Object tag) {
        // No form fields: the user is the one the session header names.
        ApiClient.post("/api/user/info", callback, tag);
    }

    public static void getInviteCode(BaseResultCallback<?> callback, Object tag) {
        ApiClient.post("/api/user/invite_code", callback, tag);
    }

    public static void fillInviteCode(String code, BaseResultCallback<?> callback, Object tag) {
        ApiClient.post("/api/user/fill_invite_code", callback, tag, "code", code);
    }
}
