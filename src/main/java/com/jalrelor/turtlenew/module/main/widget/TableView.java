/*
 * Line and area chart with an animated reveal. setLabels supplies the origin label, y title and x
 * values. addSeries stores a series and, when its peak is at least the current maximum, rescales
 * eight y ticks to a step that is a multiple of 5. onDraw paints nothing until x values and ticks
 * both exist. drawAxes then computes the rowHeight and columnWidth that drawSeries uses, so it
 * must run first.
 */
package com.jalrelor.turtlenew.module.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TableView extends View {

    /**
     * 内间距
     */
    private int bottomInset;
    private int leftInset;
    private int topInset;

    /**
     * 画笔
     */
    private Paint gridPaint;
    private Paint labelPaint;
    private Paint linePaint;

    /**
     * x 轴标轴刻度值
     */
    private float[] xValues;
    /**
     * y 轴标轴刻度值
     */
    private float[] yTicks;

    private String originLabel;
    private String yTitle;

    /**
     * y 轴刻度数量
     */
    private int tickCount = 8;

    private int columnWidth;
    private int rowHeight;
    private float maxValue;
    /**
     * Painted in insertion order, so later series cover earlier ones.
     */
    private List<TableSeries> series;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        // Posted rather than called, so the animation starts from the message queue after
        // construction.
        post(new TableRefreshTask(this));
    }

    private void initialize() {
        series = new ArrayList<>();
        // 底部的内缩边距值
        bottomInset = dpToPx(40);
        // 左侧的内缩边距值
        leftInset = bottomInset;
        // 顶部的内缩边距值
        topInset = dpToPx(30);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        gridPaint.setColor(Color.LTGRAY);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(spToPx(12));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        linePaint.setPathEffect(new CornerPathEffect(200));
    }

    public void setLabels(String originLabel, String yTitle, float... xValues) {
        this.originLabel = originLabel;
        this.yTitle = yTitle;
        this.xValues = xValues;
    }

    public void addSeries(int color, boolean fillStyle, float... data) {
        series.add(new TableSeries(color, fillStyle, data));
        float max = 0;
        for (float f : data) {
            max = Math.max(max, f);
        }
        // A lower peak keeps the existing scale; an equal peak recomputes the same ticks.
        if (max < maxValue) {
            return;
        }
        maxValue = max;
        float count = tickCount;
        // Step = maxValue / 7, raised to the next multiple of 5, and a step of 0 becomes 5. A peak
        // of 100 gives 14.29, raised to 15, so the ticks are 0, 15 … 105. A peak of 70 gives
        // exactly 10 and stays.
        max = maxValue / (count - 1);
        if (max % 5 != 0 || max == 0) {
            max = max + (5 - max % 5);
        }
        yTicks = new float[tickCount];
        for (int i = 0; i < yTicks.length; i++) {
            yTicks[i] = i * max;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the labels and a first series are set.
        if (xValues == null || yTicks == null) {
            return;
        }
        drawAxes(canvas);
        drawSeries(canvas);
    }

    float animProgress;

    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        animator.addUpdateListener(new TableUpdateListener(this));
        animator.start();
    }

    private void drawAxes(Canvas canvas) {
        Point start = new Point();
        Point end = new Point();
        // 绘制水平网格线和值
        int yTickCount = yTicks.length;
        // Integer division leaves remainder pixels above the top line; 450 px over 7 gaps gives 64
        // px rows.
        rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom() - bottomInset - topInset) / (yTickCount - 1);
        for (int i = 0; i < yTickCount; i++) {
            start.x = getPaddingLeft() + leftInset;
            start.y = getHeight() - getPaddingBottom() - bottomInset - i * rowHeight;
            end.x = getWidth() - getPaddingRight();
            end.y = start.y;
            canvas.drawLine(start.x, start.y, end.x, end.y, gridPaint);
            // The bottom line gets no y label; the x loop puts originLabel at that corner.
            if (i == 0) continue;
            String label = String.valueOf((int) yTicks[i]);
            Paint.FontMetricsInt metricsInt = labelPaint.getFontMetricsInt();
            // 计算文字的基线，保证垂直居中
            float baseline = start.y + ((metricsInt.bottom - metricsInt.top) / 2 + metricsInt.bottom) / 2;
            // Y labels are centred horizontally in the left inset.
            float x = getPaddingLeft() + leftInset / 2 - labelPaint.measureText(label) / 2;
            canvas.drawText(label, x, baseline, labelPaint);
            // 绘制 y 轴的标题
            if (i == yTickCount - 1) {
                // Drawn above the top tick, centred in the top inset, at the top label's x.
                canvas.drawText(yTitle, x, getPaddingTop() + topInset / 2, labelPaint);
            }
        }
        // 绘制垂直网格线和值
        int xTickCount = xValues.length;
        // Needs at least two x values, because one value makes this integer divisor 0.
        columnWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - leftInset) / (xTickCount - 1);
        for (int i = 0; i < xTickCount; i++) {
            start.x = getPaddingLeft() + leftInset + i * columnWidth;
            start.y = getPaddingTop() + topInset;
            end.x = start.x;
            end.y = getHeight() - bottomInset - getPaddingBottom();
            canvas.drawLine(start.x, start.y, end.x, end.y, gridPaint);
            String label = String.valueOf((int) xValues[i]);
            Paint.FontMetricsInt metricsInt = labelPaint.getFontMetricsInt();
            // 计算文字的基线，保证垂直居中
            float baseline = getHeight() - getPaddingBottom() - bottomInset / 2 + ((metricsInt.bottom - metricsInt.top) / 2 + metricsInt.bottom) / 2;
            float x = start.x - labelPaint.measureText(label) / 2;
            if (i == 0) {
                label = originLabel;
                x = getPaddingLeft() + leftInset / 2 - labelPaint.measureText(label) / 2;
            }
            canvas.drawText(label, x, baseline, labelPaint);
        }
    }

    private void drawSeries(Canvas canvas) {
        // The right edge moves from the y axis to the right padding with animProgress, so series
        // appear left to right during the one-second animation.
        canvas.clipRect(
                new RectF(leftInset,
                        getPaddingTop() + topInset,
                        leftInset + (getWidth() - getPaddingRight() - leftInset) * animProgress,
                        getHeight() - getPaddingBottom() - bottomInset));
        // A value equal to the top tick reaches the top grid line.
        float totalHeight = rowHeight * (tickCount - 1);
        for (TableSeries s : series) {
            Path path = new Path();
            // Each path starts at the view's bottom-left corner; the first plotted vertex is
            // values[1] at the second column.
            path.moveTo(0, getHeight());
            float maxHeight = yTicks[tickCount - 1];
            for (int i = 1; i < s.values.length; i++) {
                // Example: value 60 with top tick 105 and totalHeight 700 sits 400 px above the
                // bottom grid line.
                path.lineTo(leftInset + columnWidth * i, getHeight() - getPaddingBottom() - bottomInset - s.values[i] / maxHeight * totalHeight);
            }
            if (s.filled) {
                linePaint.setStyle(Paint.Style.FILL);
                // Closing down to the bottom-right corner paints the area under the line.
                path.lineTo(getWidth() - getPaddingRight(), getHeight());
                path.close();
            } else {
                linePaint.setStyle(Paint.Style.STROKE);
                // CornerPathEffect(200) from initialize rounds every bend of the stroke.
                linePaint.setStrokeWidth(10);
            }
            linePaint.setColor(s.color);
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * Holds one series; values refers to the caller's array, so later changes to it show on the
     * next draw.
     */
    public static class TableSeries {
        int color;
        boolean filled;
        float[] values;

        public TableSeries(int color, boolean filled, float[] data) {
            this.color = color;
            this.filled = filled;
            values = data;
        }
    }

    private int dpToPx(float dp) {
        // Truncated to an int after scaling by the display metrics.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }


}
