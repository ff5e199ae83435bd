/*
 * Contract for a face-frame view: converts a Rect to RectF, holds the face rectangle, and takes
 * status, hint, error code and colors.
 */
package com.webank.facelight.ui.result;

import android.graphics.Rect;
import android.graphics.RectF;

public interface RectProvider {
    RectF convertToRectF(Rect rect);

    void setFaceRect(RectF faceRect);

    void setStatusText(String text);

    void setHintText(String hint);

    void setErrorCode(int errorCode);

    void setTipTextColor(int color);

    void setBorderColor(int color);

    RectF getFaceRect();
}
