// Stand-in for webank's analytics library: events go to the Android log and are sent nowhere.
package com.webank.simple.wbanalytics;

import android.content.Context;

import java.util.Properties;

public class AnalyticsService {

    public static void trackEvent(Context context, String event, String label, Properties properties) {
        WbAnalytics.track(context, event, label, properties);
    }

    public static void trackCustomEvent(Context context, String event, String label, Properties properties) {
        WbAnalytics.track(context, event, label, properties);
    }
}
