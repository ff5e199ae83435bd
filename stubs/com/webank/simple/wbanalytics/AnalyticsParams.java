// Stand-in for webank's analytics library: the parameters that events would carry.
package com.webank.simple.wbanalytics;

import java.util.Properties;

public class AnalyticsParams {
    static final Properties params = new Properties();

    public static void setParam(String key, String value) {
        params.setProperty(key, value);
    }
}
