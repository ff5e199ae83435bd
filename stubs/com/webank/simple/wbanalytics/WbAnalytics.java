// Stand-in for webank's analytics library, an outside service that is not rebuilt: events go to
// the Android log and are sent nowhere.
package com.webank.simple.wbanalytics;

import android.content.Context;
import android.util.Log;

import com.webank.simple.wbanalytics.event.EventBuilder;

import java.util.Properties;

public class WbAnalytics {

    public static void track(Context context, String event, String label, Properties properties) {
        Log.d("WbAnalytics", event + " " + label + " " + properties);
    }

    public static void track(Context context, EventBuilder config) {
    }
}
