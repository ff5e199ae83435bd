/*
 * Wraps Android property and view animations for common view effects: null-safe start and end
 * guards, a colour tween reported through IntCallback, a two-view flip, vertical slides,
 * bottom-anchored zooms, a repeating vertical pulse, a height tween and pop in and out. The effect
 * methods start their animators at once, except popIn and popOut, which return them unstarted for
 * the caller to start. Per-frame work and end-of-animation visibility changes are handed to the
 * package's listener classes, which hold the target view or callback.
 */
package com.jalrelor.turtlenew.util.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * 动画相关方法
 */
public class AnimationHelper {

  public static void startAnimator(Animator va) {
    // Already started animators are skipped, including ones still in their start delay, so a
    // second call does not restart them.
    if (va != null && !va.isStarted()) {
      va.start();
    }
  }

  public static void endAnimator(Animator va) {
    // end() jumps to the final values and fires end listeners; an animator that is started but
    // still in its start delay is not running and is left alone.
    if (va != null && va.isRunning()) {
      va.end();
    }
  }

  public static boolean isAnimatorRunning(ValueAnimator va) {
    return va != null && va.isRunning();
  }

  public static boolean isAnimatorStarted(ValueAnimator va) {
    return va != null && va.isStarted();
  }

  /**
   * 颜色变化动画
   *
   * @param startColor 初始颜色
   * @param endColor   结束颜色
   * @param callback   接收颜色值的回调
   */
  public static void animateColor(int startColor, int endColor, IntCallback callback) {
    // ArgbEvaluator blends the alpha, red, green and blue channels separately, so the callback
    // gets a colour int on every frame of the 3 second run.
    ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
    animator.setDuration(3000);
    animator.addUpdateListener(new IntUpdateListener(callback));
    animator.start();
  }

  /**
   * 翻转动画:适用于两个View翻转，显示其中为GONE的View并隐藏另一个
   *
   * @param visibleView   参与翻转的第一个View
   * @param invisibleView 参与翻转的第二个View
   */
  public static void flipViews(View visibleView, View invisibleView) {
    ObjectAnimator visToInvis = null;
    ObjectAnimator invisToVis = null;
    // The view that is GONE gets revealed: the shown view rotates from 0 to 90 degrees until
    // edge-on, then FlipEndListener swaps visibility and turns the other in from -90 to 0.
    // visibleView is checked first, so if both views are GONE it is the one revealed.
    if (visibleView.getVisibility() == View.GONE) {
      visToInvis = ObjectAnimator.ofFloat(visibleView, "rotationY", -90f, 0f);
      invisToVis = ObjectAnimator.ofFloat(invisibleView, "rotationY", 0f, 90f);
    } else if (invisibleView.getVisibility() == View.GONE) {
      visToInvis = ObjectAnimator.ofFloat(invisibleView, "rotationY", -90f, 0f);
      invisToVis = ObjectAnimator.ofFloat(visibleView, "rotationY", 0f, 90f);
    }
    AccelerateInterpolator accInterpolator = new AccelerateInterpolator();
    DecelerateInterpolator decInterpolator = new DecelerateInterpolator();

    // Each half lasts 250 ms, 500 ms in all; accelerating out and decelerating in makes the halves
    // meet at full speed at the edge-on point.
    invisToVis.setDuration(250);

    invisToVis.setInterpolator(accInterpolator);
    visToInvis.setDuration(250);
    visToInvis.setInterpolator(decInterpolator);

    // Only the first half starts here; the listener starts the second half when it ends.
    invisToVis.addListener(new FlipEndListener(visibleView, invisibleView, visToInvis, invisToVis));
    invisToVis.start();
  }

  public static void slideUp(View view, float distance) {
    AnimatorSet animatorSet = new AnimatorSet();
    // A negative translationY moves the view up by distance pixels from its layout position.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -distance);
    animatorSet.play(animator);
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  public static void slideDown(View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    // Starting from the current offset lets this undo slideUp or zoomAndLift even midway.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
        view.getTranslationY(), 0f);
    animatorSet.play(animator);
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  public static void zoomAndLift(View view, float fromXY, float distance) {
    // A pivot at bottom centre keeps the bottom edge fixed while scaling; width / 2 is integer
    // division, so a 101-pixel width gives a pivot of 50.
    view.setPivotY(view.getHeight());
    view.setPivotX(view.getWidth() / 2);
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, fromXY);
    ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, fromXY);
    // Linking translation with scaleX and scaleX with scaleY makes all three run together for 300
    // ms.
    animatorSet.play(ObjectAnimator.ofFloat(view, "translationY", 0f, -distance)).with(
        scaleAnimatorX);
    animatorSet.play(scaleAnimatorX).with(scaleAnimatorY);
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  public static void zoomAndSettle(View view, float toXY) {
    view.setPivotY(view.getHeight());
    view.setPivotX(view.getWidth() / 2);
    AnimatorSet animatorSet = new AnimatorSet();
    // Mirrors zoomAndLift: scale returns from toXY to 1 and translation from its current value to
    // 0.
    ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", toXY, 1f);
    ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", toXY, 1f);
    animatorSet.play(ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(),
        0f)).with(scaleAnimatorX);
    animatorSet.play(scaleAnimatorX).with(scaleAnimatorY);
    animatorSet.setDuration(300);
    animatorSet.start();
  }

  public static void startPulse(View view) {
    // Only the height scales, from 0 to full, around the default top-left pivot, so the view grows
    // downward; a repeat count of -1 repeats without end, restarting at 0 every 1200 ms, and as a
    // view animation it leaves the layout bounds unchanged.
    ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, (0f), 1.0f);
    animation.setRepeatCount(-1);
    animation.setRepeatMode(ScaleAnimation.RESTART);
    animation.setInterpolator(new LinearInterpolator());
    animation.setDuration(1200);
    view.startAnimation(animation);
  }

  /**
   * 动画改变高度
   *
   * @param from 开始高度
   * @param to   结束高度
   * @param view 目标view
   */
  public static void animateHeight(int from, int to, View view) {
    // No duration is set, so the animator's default applies; HeightUpdateListener writes each
    // value into the layout params.
    ValueAnimator heightAnimator = ValueAnimator.ofInt(from, to);
    heightAnimator.addUpdateListener(new HeightUpdateListener(view));
    heightAnimator.start();
  }

  public static ObjectAnimator popIn(View view, long duration) {
    // Alpha 0 before VISIBLE lets the view take its layout space without flashing until the caller
    // starts the returned animator.
    view.setAlpha(0f);
    view.setVisibility(View.VISIBLE);
    ObjectAnimator scaleInAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat("alpha", 0, 1f),
        PropertyValuesHolder.ofFloat("scaleX", 0, 1f),
        PropertyValuesHolder.ofFloat("scaleY", 0, 1f));
    scaleInAnimator.setDuration(duration);
    // The overshoot makes the scale pass 1 briefly before it settles.
    scaleInAnimator.setInterpolator(new OvershootInterpolator());
    return scaleInAnimator;
  }

  public static ObjectAnimator popOut(View view, long duration,
                                      AnimatorListenerAdapter endListener) {
    ObjectAnimator scaleOutAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat("alpha", 1f, 0),
        PropertyValuesHolder.ofFloat("scaleX", 1f, 0),
        PropertyValuesHolder.ofFloat("scaleY", 1f, 0));
    scaleOutAnimator.setDuration(duration);
    // Make sure the view is gone when the animation ends
    scaleOutAnimator.addListener(new HideOnEndListener(view, endListener));
    // The anticipation makes the view grow slightly before it shrinks; the returned animator is
    // not started.
    scaleOutAnimator.setInterpolator(new AnticipateOvershootInterpolator());
    return scaleOutAnimator;
  }

}
