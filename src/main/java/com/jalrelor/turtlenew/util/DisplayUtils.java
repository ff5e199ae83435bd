package com.jalrelor.turtlenew.util;

import android.content.Context;

public class DisplayUtils {

    /**
     * dp in pixels on this screen.
     */
    public static float dp(Context context, float dp) {
        // density is 1 at mdpi: 16 dp on a density 3 screen gives 48 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
