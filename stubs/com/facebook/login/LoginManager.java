// Stand-in for the Facebook login SDK (com.facebook.login), a sign-in service that is not rebuilt
// here: no one is ever signed in, so logging out has nothing to end.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
