/*
 * Binds the five views of LineListFragment by id from the given layout and clears them again in
 * unbind(). The constructor looks up each view with findRequiredViewAsType, which fails when an id
 * is absent or the view has another type. unbind() may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.jalrelor.turtlenew.module.speed.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LineListFragment_ViewBinding implements Unbinder {
  private LineListFragment target;

  @UiThread
  public LineListFragment_ViewBinding(LineListFragment target, View source) {
    this.target = target;

    target.mListLayout = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mListLayout'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
    target.mLineListView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mLineListView'", RecyclerView.class);
    target.mRereshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRereshLayout'", SmartRefreshLayout.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.mListLayout = null;
    target.mEmptyLayout = null;
    target.mLineListView = null;
    target.mRereshLayout = null;
    target.mIvAd = null;
  }
}
