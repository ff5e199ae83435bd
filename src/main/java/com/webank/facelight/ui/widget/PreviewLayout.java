package com.webank.facelight.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.webank.facelight.R;
import com.webank.facelight.ui.result.RectProvider;

/**
 * The camera's preview area: the face frame drawn in the detection's colours (one for its status
 * text, one for its border) with its error code, the blurred last picture while uploading, the
 * result ring and the upload's progress.
 */
public class PreviewLayout extends FrameLayout implements RectProvider {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF faceRect = new RectF();
    private String statusText = "";
    private String hintText = "";
    private int errorCode;
    private int previewWidth;
    private int previewHeight;
    private ProgressController progressController;

    public PreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6f);
        textPaint.setTextSize(40f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public ResultView getResultView() {
        return findViewById(R.id.wbcf_result_view);
    }

    public ProgressController getProgressController() {
        // Created once on first use, so every caller shares one controller for the bar.
        if (progressController == null) {
            progressController = new ProgressController((ProgressBar) findViewById(R.id.wbcf_progress));
        }
        return progressController;
    }

    public void setBlurImageView(Bitmap bitmap) {
        ((ImageView) findViewById(R.id.wbcf_blur_image)).setImageBitmap(bitmap);
    }

    public void showBlurView() {
        findViewById(R.id.wbcf_blur_image).setVisibility(View.VISIBLE);
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until setPreviewSize gives both sides above zero, the parent's height spec is used.
        if (previewWidth > 0 && previewHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The preview is landscape on a portrait screen, so height is width times the
            // preview's width over its height: 1080 wide with 640x480 gives 1440, using integer
            // division.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * previewWidth / previewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A centred square of 70% of the shorter side: at 1080x1440 the side is 756, spanning 162
        // to 918 across and 342 to 1098 down.
        float side = Math.min(w, h) * 0.7f;
        setFaceRect(new RectF((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The oval and text are drawn after the children so they sit on top of them.
        super.dispatchDraw(canvas);
        canvas.drawOval(faceRect, borderPaint);
        // The status text shows when there is no error code, otherwise the hint, 60 pixels below
        // the oval.
        canvas.drawText(errorCode == 0 ? statusText : hintText, getWidth() / 2f, faceRect.bottom + 60f, textPaint);
    }

    @Override
    public RectF convertToRectF(Rect rect) {
        return new RectF(rect);
    }

    @Override
    public void setFaceRect(RectF rect) {
        faceRect = rect;
        invalidate();
    }

    @Override
    public void setStatusText(String text) {
        statusText = text;
        invalidate();
    }

    @Override
    public void setHintText(String hint) {
        hintText = hint;
        invalidate();
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        invalidate();
    }

    @Override
    public void setTipTextColor(int color) {
        textPaint.setColor(color);
        // A new tip colour clears the error code, so the status text shows again.
        errorCode = 0;
        invalidate();
    }

    @Override
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    public RectF getFaceRect() {
        return faceRect;
    }
}
