// Stand-in for the Facebook SDK (com.facebook), a sign-in service that is not rebuilt here.
package com.facebook;

public class AccessToken {
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
