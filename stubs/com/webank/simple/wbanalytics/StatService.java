// Stand-in for webank's statistics switch: there is nothing to send to.
package com.webank.simple.wbanalytics;

public class StatService {
    static boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
