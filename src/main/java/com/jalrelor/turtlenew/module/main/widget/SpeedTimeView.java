/*
 * Draws a speed-over-time chart with value labels, dashed grid lines and two random smooth curves.
 * onSizeChanged records the size, sets the lower curve's baseline and calls refreshPaths, which
 * generates 20 random points per curve, derives Bézier control points and builds both paths.
 * onDraw paints labels, grid and curves in that order. The upper curve is always drawn whole; the
 * lower one is clipped to viewWidth * progress, which startAnimation drives from 0 to 1 over five
 * seconds.
 */
package com.jalrelor.turtlenew.module.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpeedTimeView extends View {

   // 标签字体大小
   private float   textSize;
   // 标签画笔
   private Paint   textPaint;
   // 网格画笔
   private Paint   gridPaint;
   // 曲线画笔
   private Paint   curvePaint;
   // 坐标点标签字体颜色
   private int     textColor        = 0xFF737283;
   // 网格线的颜色
   private int     gridColor        = 0xFF303455;
   // 坐标系宽度
   private int     viewWidth        = 0;
   // 坐标系高度
   private int     viewHeight       = 0;
   // 坐标点数量
   private int     pointCount       = 20;
   /**
    * Y offset added to every lower-curve point; onSizeChanged resets it to 0.3 of the height,
    * replacing any earlier setAverage value.
    */
   private float   average;

   public SpeedTimeView(Context context) {
      super(context);
      initPaints();
   }

   public SpeedTimeView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      initPaints();
   }

   /**
    * 初始化画笔
    */
   private void initPaints() {
      textSize = dp(12F);
      textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      textPaint.setColor(textColor);
      textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      textPaint.setTextSize(textSize);
      textPaint.setStrokeWidth(1);

      DashPathEffect effects = new DashPathEffect(new float[]{6, 2, 6, 5}, 1);

      gridPaint = new Paint();
      gridPaint.setStyle(Paint.Style.STROKE);
      gridPaint.setColor(gridColor);
      gridPaint.setStrokeWidth(1);
      gridPaint.setAntiAlias(true);
      gridPaint.setPathEffect(effects);

      curvePaint = new Paint();
      curvePaint.setStyle(Paint.Style.STROKE);
      curvePaint.setAntiAlias(true);
      curvePaint.setStrokeWidth(dp(2f));
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      viewWidth = w;
      viewHeight = h;
      // For a 500 px tall view this is (500 / 5) * 1.5 = 150.
      average = (viewHeight / 5f) * 1.5f;
      refreshPaths();
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      drawLabels(canvas);
      drawGrid(canvas);
      drawCurves(canvas);
   }

   /**
    * 刷新路径
    */
   public void refreshPaths() {
      // Clearing first keeps each list at exactly pointCount points, which computeControlPoints
      // and buildPath index by position.
      topPoints.clear();
      bottomPoints.clear();
      generatePoints();
      topControlPoints = computeControlPoints(topPoints);
      bottomControlPoints = computeControlPoints(bottomPoints);
      primaryPath = buildPath(topPoints, topControlPoints);
      secondaryPath = buildPath(bottomPoints, bottomControlPoints);
   }

   public void setAverage(float average) {
      // Maps a value on the 0 to 150 label scale to a y offset from the top: 75 on a 500 px view
      // gives (1 - 0.5) * 500 = 250. It reads viewHeight, which is 0 before the first size change,
      // and the curves change only after refreshPaths.
      this.average = (1f - average / 150f) * viewHeight;
   }

   /**
    * 采用随机算法生成坐标点，控制点的y值在网格的第一格内，第一条线
    */
   private void generatePoints() {
      // For a 1000 x 500 view: gap = 100, xStep = 50 and the random spread is 50, so upper points
      // fall in y [20, 70) and x starts at dp(40) and steps by 50.
      float gap = (float) viewHeight / 5;
      Random mRandom = new Random();
      int xStep = viewWidth / pointCount;
      int height = (int) (gap * 0.5);
      for (int i = 0; i < pointCount; i++) {
         // Random.nextInt rejects a bound of 0, so a view under 10 px tall falls back to a spread
         // of 90.
         topPoints.add(new PointF(i * xStep + dp(40), gap * 0.2F + mRandom.nextInt(height == 0 ? 90 : height)));
         bottomPoints.add(new PointF(i * xStep + dp(40), mRandom.nextInt(height != 0 ? height : 90) + average));
      }
   }

   /**
    * Top label value; with rowCount 5 the labels read 150, 120, 90, 60, 30, 0 from top to bottom.
    */
   private int     maxValue   = 150;
   // 行数
   private int     rowCount   = 5;
   // 主色
   private int     colorPrimary   = 0xFFF536A8;
   private int     colorSecondary = 0xFF37FFFA;

   // 第二条曲线的绘制进度
   float progress;

   /**
    * Fraction of the distance to a neighbour at which control points sit; 0 would give straight
    * segments.
    */
   private float smoothness = 0.45f;

   private List<PointF> topPoints      = new ArrayList<>();
   private List<PointF> bottomPoints   = new ArrayList<>();

   /**
    * 定义两条线的路径
    */
   private Path         primaryPath;
   private Path         secondaryPath;

   /**
    * Each list holds 2 * pointCount - 2 points: one for each end point and an incoming/outgoing
    * pair for each interior point.
    */
   private List<PointF> topControlPoints      = null;
   private List<PointF> bottomControlPoints = null;

   /**
    * 计算控制点
    */
   private List<PointF> computeControlPoints(List<PointF> points) {
      List<PointF> controls = new ArrayList<>();
      float fromY;
      float toY;
      for (int i = 0; i < points.size(); i++) {
         PointF current = points.get(i);
         if (i == 0) {
            // 起始点
            controls.add(new PointF(current.x + (points.get(i + 1).x - current.x) * smoothness, current.y));
         } else if (i == points.size() - 1) {
            // 结束点
            controls.add(new PointF(current.x + (points.get(i - 1).x - current.x) * smoothness, current.y));
         } else {
            // 计算两个控制点
            PointF next = points.get(i + 1);
            PointF pre  = points.get(i - 1);
            // Both interior controls lie on the line through the current point parallel to the
            // chord from pre to next, so the curve stays smooth there. Example: pre (0,10),
            // current (10,20), next (20,40) gives k = 1.5, b = 5 and controls (5.5, 13.25) and
            // (14.5, 26.75).
            float  k     = (next.y - pre.y) / (next.x - pre.x);
            float b = current.y - k * current.x;
            fromY = k * (current.x - (current.x - pre.x) * smoothness) + b;
            PointF control1 = new PointF(current.x - (current.x - pre.x) * smoothness, fromY);
            toY = k * (current.x + (next.x - current.x) * smoothness) + b;
            PointF control2 = new PointF(current.x + (next.x - current.x) * smoothness, toY);
            // 控制点是成对出现的，在不同的方向
            controls.add(control1);
            controls.add(control2);
         }
      }
      return controls;
   }

   /**
    * 绘制标签
    *
    * @param canvas 画布
    */
   private void drawLabels(Canvas canvas) {
      // Text height is left out of the row pitch so the bottom baseline still fits: height 500 and
      // textSize 36 give stepHeight 92 and baselines at 36, 128, 220 and so on.
      int stepHeight = (int) ((viewHeight - textSize) / rowCount);
      int offset = maxValue / rowCount;
      for (int i = 0; i <= rowCount; i++) {
         canvas.drawText("" + (rowCount - i) * offset, 0, i * stepHeight + textSize, textPaint);
      }
   }

   /**
    * 绘制网格
    *
    * @param canvas 画布
    */
   private void drawGrid(Canvas canvas) {
      Path mPath = new Path();
      int stepHeight = (int) ((viewHeight - textSize) / rowCount);
      for (int i = 0; i <= rowCount; i++) {
         // Each line sits half a text height above its label's baseline and starts at dp(40), the
         // x of the curves' first point.
         mPath.moveTo(dp(40), i * stepHeight + textSize / 2);
         mPath.lineTo(viewWidth, i * stepHeight + textSize / 2);
         canvas.drawPath(mPath, gridPaint);
      }
   }

   /**
    * 绘制曲线
    *
    * @param canvas 画布
    */
   private void drawCurves(Canvas canvas) {
      curvePaint.setColor(colorPrimary);
      canvas.drawPath(primaryPath, curvePaint);
      // save/restore keeps the clip to the lower curve only; progress 0.5 on a 1000 px view
      // reveals its left 500 px, and progress 0 hides it.
      canvas.save();
      curvePaint.setColor(colorSecondary);
      canvas.clipRect(new RectF(0, 0, viewWidth * progress, viewHeight));
      canvas.drawPath(secondaryPath, curvePaint);
      canvas.restore();
   }

   /**
    * 绘制路径
    *
    * @param points 坐标
    * @param controlPoints 控制点
    * @return 路径
    */
   private Path buildPath(List<PointF> points, List<PointF> controlPoints) {
      Path p = new Path();
      // Segment i uses the outgoing control of point i (index 2i) and the incoming control of
      // point i + 1 (index 2i + 1).
      p.moveTo(points.get(0).x, points.get(0).y);
      for (int i = 0; i < points.size() - 1; i++) {
         PointF control1 = controlPoints.get(2 * i);
         PointF control2 = controlPoints.get(2 * i + 1);
         p.cubicTo(control1.x, control1.y, control2.x, control2.y, points.get(i + 1).x, points.get(i + 1).y);
      }
      return p;
   }

   /**
    * 获取 dp 的大小
    *
    * @param dp dp 大小
    * @return 像素大小
    */
   private float dp(float dp) {
      // At density 3, dp(12) returns 36.5.
      return dp * getResources().getDisplayMetrics().density + 0.5f;
   }

   public void startAnimation() {
      // Each call creates a new animator; progress stays at 1 after it ends.
      ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(5000);
      animator.addUpdateListener(new SpeedTimeUpdateListener(this));
      animator.start();
   }
}
