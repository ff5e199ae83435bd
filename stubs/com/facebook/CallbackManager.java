// Stand-in for the Facebook SDK (com.facebook), a sign-in service that is not rebuilt here.
package com.facebook;

public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
