package com.webank.facelight.ui.result;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Face-frame geometry and overlay text contract for the detection view.
 */
public interface RectProvider {
    RectF convertToRectF(Rect rect);

    void setFaceRect(RectF faceRect);

    void setStatusText(String text);

    void setHintText(String hint);

    void setLeftMargin(int margin);

    void setTopMargin(int margin);

    void setBottomMargin(int margin);

    RectF getFaceRect();
}
