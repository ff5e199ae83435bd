// Stand-in for YouTu's reflect live check (native in the real SDK), which cannot be had: it
// shows the colour sequence of the colour data as screen filters, one per step, on the calling
// thread, and reports the progress up to 1.
package com.tencent.youtu.ytagreflectlivecheck;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class YTAGReflectLiveCheckInterface {

    public interface b_2 {
        float a();

        void a(long timestamp);

        void a(ColorMatrixColorFilter filter, float progress);
    }

    public static void start(String colorData, b_2 callback) {
        callback.a(System.currentTimeMillis());
        String[] colors = colorData.split(",");
        for (int i = 0; i < colors.length; i++) {
            int color = Color.parseColor(colors[i].trim());
            ColorMatrix matrix = new ColorMatrix();
            matrix.setScale(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1f);
            callback.a(new ColorMatrixColorFilter(matrix), (i + 1f) / colors.length);
        }
    }
}
