package com.jalrelor.turtlenew.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NotificationSettings {

    /**
     * Opens the system settings of this app's notifications.
     */
    public static void openSettings(Context context) {
        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26 on. NEW_TASK lets any context start
        // it.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
