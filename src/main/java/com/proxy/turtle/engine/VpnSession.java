package com.proxy.turtle.engine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Holds the context given to init and the activity in front, which asks for VPN permission.
 */
final class VpnSession {
    private static Context context;

    private static Activity activity;

    private VpnSession() {
    }

    static void init(Context ctx) {
        // Only the application context is kept here, so an activity passed in is not held through
        // this field.
        context = ctx.getApplicationContext();
        if (ctx instanceof Activity) {
            activity = (Activity) ctx;
        }
        // The callbacks need an Application. Otherwise the activity stays whatever init set.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity created, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity started) {
                }

                @Override
                public void onActivityResumed(Activity resumed) {
                    // The last resumed activity is the one used to ask for permission.
                    activity = resumed;
                }

                @Override
                public void onActivityPaused(Activity paused) {
                }

                @Override
                public void onActivityStopped(Activity stopped) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    // The field is cleared only when the held activity is the one destroyed, so a
                    // newer resumed activity is kept.
                    if (activity == destroyed) {
                        activity = null;
                    }
                }
            });
        }
    }

    static Context getContext() {
        return context;
    }

    static Activity getActivity() {
        return activity;
    }

    /**
     * This needs init first, because context is null before it.
     */
    static String sessionName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
