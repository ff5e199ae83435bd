package com.jalrelor.turtlenew.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A floating button that the finger can move. A touch that moved is a drag, not a click.
 */
public class DragView extends AppCompatImageView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // How far a finger may move before a touch counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, because the translation moves the view under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once past the slop, every later move drags, however small.
                if (dragging || Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    // The anchor moves with each step, so dx and dy are the change since the last
                    // event.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                break;
            default:
                break;
        }
        // super still gets every event, so a click fires after a drag too. A click listener checks
        // isDragging to ignore it.
        return super.onTouchEvent(event);
    }
}
