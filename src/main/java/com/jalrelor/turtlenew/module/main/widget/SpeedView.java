/*
 * Animated circular gauge. onSizeChanged sizes the inner circle, sets the wave frequency and
 * allocates an offscreen bitmap of the view's size. Each onDraw clears the bitmap, strokes the
 * ring and spinner on the canvas, paints a white disc and two multiplied sine waves into the
 * bitmap, then draws the bitmap on top. While running, onDraw reposts itself and advances rotation
 * and wave phase each frame; setRunning(false) ends the loop and leaves a plain circle.
 */
package com.jalrelor.turtlenew.module.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalrelor.turtlenew.util.DisplayUtils;

public class SpeedView extends View {

   private float radius      = 0;
   private int   verticalOffset;
   private float rotation;
   private float phase;
   /**
    * Degrees added to rotation per frame; speed / 100 is also the phase step per wave path.
    */
   private float speed       = 6;
   private boolean running;
   private PorterDuffXfermode multiplyMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);

   private float dotRadius;
   private RectF mArcRect;
   private Paint topPaint;
   private Paint topCallPaint;
   private double mWindowFrequency;
   private int    mWindowAmplitude;
   private double mWindowOffset;
   private Path   mWindowPath;
   private Paint mPorterPaint;
   private Paint mTopCircleLinePaint;

   private Bitmap mBitmap;
   private Canvas mCanvas;

   public SpeedView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public SpeedView(Context context) {
      this(context, null);
   }

   public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      mTopCircleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      mTopCircleLinePaint.setColor(Color.parseColor("#2ca6ef"));
      mTopCircleLinePaint.setStyle(Paint.Style.STROKE);
      mTopCircleLinePaint.setStrokeWidth(DisplayUtils.dp(getContext(), 2));

      topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      topPaint.setColor(Color.parseColor("#2ca6ef"));
      topPaint.setStyle(Paint.Style.FILL);
      dotRadius = (int)DisplayUtils.dp(getContext(), 3);

      mWindowAmplitude = (int)DisplayUtils.dp(getContext(), 50);
      mWindowPath = new Path();

      mPorterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      mPorterPaint.setAntiAlias(true);
      mPorterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      mPorterPaint.setColor(Color.parseColor("#6fbbf5"));
      topCallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      topCallPaint.setColor(Color.WHITE);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Half the smaller padded side, minus dp(11) and one dot diameter: a 300 x 300 view without
      // padding gets 150 - dp(11) - 2 * dotRadius.
      radius = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2f - DisplayUtils.dp(getContext(), 11) - dotRadius * 2;
      // Half a sine period spans the width, so each wave shows a single hump.
      mWindowFrequency = Math.PI / getWidth();
      mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      mCanvas = new Canvas(mBitmap);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      mBitmap.eraseColor(Color.parseColor("#00000000"));
      drawBackground(canvas);
      drawSpinner(canvas);
      drawWaves();
      canvas.drawBitmap(mBitmap, 0, 0, null);
      // Each frame schedules the next one about 10ms later while running. setRunning(false) stops
      // the loop after the current frame.
      if (running) postInvalidateDelayed(10);
   }

   /**
    * Invalidates so the idle ring is redrawn on stop, or the onDraw repost loop begins on start.
    */
   public void setRunning(boolean running) {
      this.running = running;
      invalidate();
   }

   private void drawWaves() {
      // The white disc is the only opaque part of the bitmap. MULTIPLY gives alpha Sa * Da, so the
      // waves show only inside this disc.
      mCanvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, radius - DisplayUtils.dp(getContext(), 1), topCallPaint);

      mPorterPaint.setXfermode(multiplyMode);
      mPorterPaint.setColor(Color.parseColor("#86d1fb"));
      // The offsets 200 and 1.1 shift the two waves apart along the sine.
      mCanvas.drawPath(buildWavePath(200f), mPorterPaint);
      mPorterPaint.setColor(Color.parseColor("#77c7f9"));
      mCanvas.drawPath(buildWavePath(1.1f), mPorterPaint);
      mPorterPaint.setXfermode(null);
   }

   private Path buildWavePath(float offset) {
      // Phase falls by 0.06 per call, so 0.12 per frame across the two calls, which makes the
      // waves travel.
      phase -= speed / 100;
      // One Path object is reused and returned, so the caller must draw it before the next call
      // rebuilds it.
      mWindowPath.reset();
      mWindowPath.moveTo(0, 0);
      float startX = 0;
      for (startX = 0; startX <= getWidth(); startX += 20) {
         // Samples every 20 px around the line two thirds down; verticalOffset and mWindowOffset
         // stay 0 in this class.
         float startY = (float)(mWindowAmplitude * Math.sin(mWindowFrequency * (startX + offset) + phase + Math.PI * mWindowOffset) + verticalOffset) + (getHeight() / 3f) * 2;
         mWindowPath.lineTo(startX, startY);
      }
      mWindowPath.lineTo(getWidth(), getHeight());
      mWindowPath.lineTo(0, getHeight());
      mWindowPath.close();
      return mWindowPath;
   }

   private void drawSpinner(Canvas canvas) {
      canvas.save();
      float dp = DisplayUtils.dp(getContext(), 1);

      if (running) {
         // Android angles start at 3 o'clock and run clockwise, so the arc runs from 6 o'clock
         // round to the dot at 3 o'clock, leaving a quarter gap.
         canvas.rotate(rotation, getWidth() / 2F, getHeight() / 2F);

         mArcRect = new RectF(dotRadius + dp, dotRadius + dp, getMeasuredWidth() - dp - dotRadius, getMeasuredHeight() - dotRadius - dp);

         canvas.drawCircle(getMeasuredWidth() - dp - dotRadius, getMeasuredHeight() / 2f, dotRadius, topPaint);
         canvas.drawArc(mArcRect, 90, 270, false, mTopCircleLinePaint);
         advanceRotation();
      } else {
         // Idle state: a full ring as wide as the arc, with no rotation.
         canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, getMeasuredWidth() / 2f - dp - dotRadius, mTopCircleLinePaint);
      }

      canvas.restore();
   }

   private void drawBackground(Canvas canvas) {
      canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, radius, mTopCircleLinePaint);
   }

   private void advanceRotation() {
      // Wraps to 0 instead of subtracting 360; with speed 6 the value lands exactly on 360.
      rotation += speed;
      if (rotation >= 360) {
         rotation = 0;
      }
   }
}
