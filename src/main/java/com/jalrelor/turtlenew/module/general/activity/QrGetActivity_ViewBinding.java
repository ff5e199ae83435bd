/*
 * Binder for QrGetActivity that looks up the ZBarView and Toolbar by id in a given view, by
 * default the window's decor view, and assigns them to the activity's fields. unbind clears those
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.jalrelor.turtlenew.module.general.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jalrelor.turtlenew.R;

public class QrGetActivity_ViewBinding implements Unbinder {
  private QrGetActivity target;

  @UiThread
  public QrGetActivity_ViewBinding(QrGetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrGetActivity_ViewBinding(QrGetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type, and names the
    // field in its message.
    target.mZbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZbarview'", ZBarView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrGetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZbarview = null;
    target.mTopBar = null;
  }
}
