package com.jalrelor.turtlenew.api;

import com.jalrelor.turtlenew.callback.BaseResultCallback;

/**
 * The signed-in user's calls.
 */
public class UserApi {

    public static void getUserInfo(BaseResultCallback<?> callback, Object tag) {
        ApiClient.getUserInfo(callback, tag);
    }
}
