/*
 * Binder for AdView. The constructor finds the four required child views by id, writes them into
 * AdView's package-private fields and routes iv_bg clicks to onViewClicked through
 * AdClickListener. unbind clears those fields and the click listener, and may run only once.
 */
package com.jalrelor.turtlenew.module.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

public class AdView_ViewBinding implements Unbinder {
   private AdView target;

   private View ivBgView;

   @UiThread
   public AdView_ViewBinding(AdView target) {
      // Uses the AdView itself as the root that is searched for child views.
      this(target, target);
   }

   @UiThread
   public AdView_ViewBinding(final AdView target, View source) {
      this.target = target;

      View view;
      view = Utils.findRequiredView(source, R.id.iv_bg, "field 'mIvBg' and method 'onViewClicked'");
      target.mIvBg = Utils.castView(view, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
      // Kept so unbind can remove the click listener later.
      ivBgView = view;
      view.setOnClickListener(new AdClickListener(this, target));
      target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
      target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      AdView target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mIvBg = null;
      target.mIvImg = null;
      target.mTvTitle = null;
      target.mTvSubTitle = null;

      ivBgView.setOnClickListener(null);
      ivBgView = null;
   }
}
