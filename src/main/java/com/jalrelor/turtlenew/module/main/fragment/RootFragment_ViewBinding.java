/*
 * Connects RootFragment's three annotated view fields to views in an inflated layout. The
 * constructor looks each one up by id in source, checks its type and assigns it to the target, and
 * unbind nulls those fields and drops the target.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.module.main.widget.bar.NavigationBarView;

public class RootFragment_ViewBinding implements Unbinder {
  private RootFragment target;

  @UiThread
  public RootFragment_ViewBinding(RootFragment target, View source) {
    this.target = target;

    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mNavigationBarView = Utils.findRequiredViewAsType(source, R.id.nbv_view, "field 'mNavigationBarView'", NavigationBarView.class);

    target.mTvBuyConner = Utils.findRequiredViewAsType(source, R.id.tv_buy_conner, "field 'mTvBuyConner'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    RootFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContainer = null;
    target.mNavigationBarView = null;

    target.mTvBuyConner = null;
  }
}
