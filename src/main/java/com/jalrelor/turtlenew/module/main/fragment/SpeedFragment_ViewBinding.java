/*
 * Connects the speed screen's layout to the speed fragment and undoes that link later. The
 * constructor finds each view by id, stores it in the matching fragment field, and gives each
 * clickable view its own listener that calls the fragment's handler. The views that get listeners
 * are also kept here, so unbind can remove those listeners even after the fragment's fields are
 * cleared. Call unbind once, after the constructor; a second call throws.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.module.main.widget.SpeedTimeView;
import com.jalrelor.turtlenew.widget.DHTextView;
import com.jalrelor.turtlenew.widget.DragView;

public class SpeedFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private SpeedFragment fragment;

  /**
   * The seven view fields below exist only so unbind can remove their click listeners, since some
   * have no fragment field (the line-selection layout) and the fragment's fields are cleared
   * first.
   */
  private View selLineView;

  private View speedModeView;

  private View speedView;

  private View speedStartView;

  private View speedStopView;

  private View btnAdView;

  private View selLineLayoutView;

  @UiThread
  public SpeedFragment_ViewBinding(SpeedFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // Every lookup is a required one, so a layout missing any of these ids fails here at bind
    // time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_sel_line, "field 'mTvSelLine' and method 'onViewClicked'");
    // The cast checks that the view really is a TextView and names the field in the error message
    // if it is not.
    fragment.mTvSelLine = Utils.castView(view, R.id.tv_sel_line, "field 'mTvSelLine'", TextView.class);
    selLineView = view;
    // Passes both this binding and the fragment, so the listener can reach the fragment's handler.
    view.setOnClickListener(new SelLineClickListener(this, fragment));
    fragment.mTvTitleLogoName = Utils.findRequiredViewAsType(source, R.id.tv_title_logo_name, "field 'mTvTitleLogoName'", TextView.class);
    fragment.mTvBeforeSpeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_before_speed_title, "field 'mTvBeforeSpeedTitle'", TextView.class);
    fragment.mTvSpeedBeforeMs = Utils.findRequiredViewAsType(source, R.id.tv_speed_before_ms, "field 'mTvSpeedBeforeMs'", TextView.class);
    fragment.mIvSpeedSlideUp = Utils.findRequiredViewAsType(source, R.id.iv_speed_slide_up, "field 'mIvSpeedSlideUp'", ImageView.class);
    fragment.mTvAfterSpeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_after_speed_title, "field 'mTvAfterSpeedTitle'", TextView.class);
    fragment.mTvSpeedAfterMs = Utils.findRequiredViewAsType(source, R.id.tv_speed_after_ms, "field 'mTvSpeedAfterMs'", TextView.class);
    fragment.mLlSpeedBottom = Utils.findRequiredViewAsType(source, R.id.ll_speed_bottom, "field 'mLlSpeedBottom'", LinearLayout.class);
    fragment.mSpeedTimeView = Utils.findRequiredViewAsType(source, R.id.spv_view, "field 'mSpeedTimeView'", SpeedTimeView.class);
    // Mode, animation, start and stop views each get a separate listener object, even though the
    // listeners shown all call the same handler.
    view = Utils.findRequiredView(source, R.id.tv_speed_mode, "field 'mTvSpeedMode' and method 'onViewClicked'");
    fragment.mTvSpeedMode = Utils.castView(view, R.id.tv_speed_mode, "field 'mTvSpeedMode'", TextView.class);
    speedModeView = view;
    view.setOnClickListener(new SpeedModeClickListener(this, fragment));
    view = Utils.findRequiredView(source, R.id.speed_view, "field 'mSpeedView' and method 'onViewClicked'");
    fragment.mSpeedView = Utils.castView(view, R.id.speed_view, "field 'mSpeedView'", LottieAnimationView.class);
    speedView = view;
    view.setOnClickListener(new SpeedViewClickListener(this, fragment));
    view = Utils.findRequiredView(source, R.id.tv_speed_start, "field 'mTvSpeedStart' and method 'onViewClicked'");
    fragment.mTvSpeedStart = Utils.castView(view, R.id.tv_speed_start, "field 'mTvSpeedStart'", TextView.class);
    speedStartView = view;
    view.setOnClickListener(new SpeedStartClickListener(this, fragment));
    view = Utils.findRequiredView(source, R.id.tv_speed_stop, "field 'mTvSpeedStop' and method 'onViewClicked'");
    fragment.mTvSpeedStop = Utils.castView(view, R.id.tv_speed_stop, "field 'mTvSpeedStop'", TextView.class);
    speedStopView = view;
    view.setOnClickListener(new SpeedStopClickListener(this, fragment));
    fragment.mLlPing = Utils.findRequiredViewAsType(source, R.id.ll_ping, "field 'mLlPing'", LinearLayout.class);
    fragment.mTvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'mTvPing'", DHTextView.class);
    fragment.mTvBodong = Utils.findRequiredViewAsType(source, R.id.tv_bodong, "field 'mTvBodong'", DHTextView.class);
    fragment.mTvLose = Utils.findRequiredViewAsType(source, R.id.tv_lose, "field 'mTvLose'", DHTextView.class);
    fragment.mTvYunyingshang = Utils.findRequiredViewAsType(source, R.id.tv_yunyingshang, "field 'mTvYunyingshang'", TextView.class);
    fragment.mTvFz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'mTvFz'", TextView.class);
    fragment.mTvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'mTvLocal'", TextView.class);
    fragment.mTvDelayLine = Utils.findRequiredViewAsType(source, R.id.tv_delay_line, "field 'mTvDelayLine'", TextView.class);
    fragment.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
    fragment.mIvSpeedSlideDown = Utils.findRequiredViewAsType(source, R.id.iv_speed_slide_down, "field 'mIvSpeedSlideDown'", ImageView.class);
    // The draggable ad button is clickable too, so it goes through the same find, cast, keep and
    // listen steps.
    view = Utils.findRequiredView(source, R.id.btn_ad, "field 'mBtnAd' and method 'onViewClicked'");
    fragment.mBtnAd = Utils.castView(view, R.id.btn_ad, "field 'mBtnAd'", DragView.class);
    btnAdView = view;
    view.setOnClickListener(new SpeedAdClickListener(this, fragment));
    // The line-selection layout gets only a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_sel_line, "method 'onViewClicked'");
    selLineLayoutView = view;
    view.setOnClickListener(new SelLineLayoutClickListener(this, fragment));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedFragment fragment = this.fragment;
    // Guards against a second unbind, when this reference is already null.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so even a partial failure below leaves this binding marked as
    // cleared.
    this.fragment = null;

    // Nulls every view field the constructor set, so the fragment no longer holds views after
    // teardown.
    fragment.mTvSelLine = null;
    fragment.mTvTitleLogoName = null;
    fragment.mTvBeforeSpeedTitle = null;
    fragment.mTvSpeedBeforeMs = null;
    fragment.mIvSpeedSlideUp = null;
    fragment.mTvAfterSpeedTitle = null;
    fragment.mTvSpeedAfterMs = null;
    fragment.mLlSpeedBottom = null;
    fragment.mSpeedTimeView = null;
    fragment.mTvSpeedMode = null;
    fragment.mSpeedView = null;
    fragment.mTvSpeedStart = null;
    fragment.mTvSpeedStop = null;
    fragment.mLlPing = null;
    fragment.mTvPing = null;
    fragment.mTvBodong = null;
    fragment.mTvLose = null;
    fragment.mTvYunyingshang = null;
    fragment.mTvFz = null;
    fragment.mTvLocal = null;
    fragment.mTvDelayLine = null;
    fragment.mClContent = null;
    fragment.mIvSpeedSlideDown = null;
    fragment.mBtnAd = null;

    // Removing each listener breaks the link from the view back to the listener, this binding and
    // the fragment.
    selLineView.setOnClickListener(null);
    selLineView = null;
    speedModeView.setOnClickListener(null);
    speedModeView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    speedStartView.setOnClickListener(null);
    speedStartView = null;
    speedStopView.setOnClickListener(null);
    speedStopView = null;
    btnAdView.setOnClickListener(null);
    btnAdView = null;
    selLineLayoutView.setOnClickListener(null);
    selLineLayoutView = null;
  }
}
