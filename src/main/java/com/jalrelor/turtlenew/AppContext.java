package com.jalrelor.turtlenew;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.proxy.turtle.TurVpn;

/**
 * The application: sets up the utilities and the VPN SDK before any screen starts.
 */
public class AppContext extends Application {

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else: ApiClient.baseUrl reads its string resource through
        // getInstance().
        instance = this;
        Utils.init(this);
        TurVpn.getInstance().init(this);
    }
}
