package com.webank.facelight.ui.widget;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lights the face in the reflect check's colours, or in the face preview, through a colour
 * filter over white.
 */
public class FlashView extends View {
    private final Paint paint = new Paint();

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White underneath, so the colour filter alone decides the colour shown.
        paint.setColor(0xFFFFFFFF);
    }

    public void setmColorMatrixColorFilter(ColorMatrixColorFilter filter) {
        paint.setColorFilter(filter);
        invalidate();
    }

    public void stopFlash() {
        paint.setColorFilter(null);
        invalidate();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        // Nothing is drawn without a filter, so stopFlash leaves the view clear.
        if (paint.getColorFilter() != null) {
            canvas.drawPaint(paint);
        }
    }
}
