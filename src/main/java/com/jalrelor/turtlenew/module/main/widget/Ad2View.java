/*
 * A variant of AdView that inflates view_buy_ad_item instead of view_ad; binding, the isShow
 * visibility rule and click handling are inherited from AdView unchanged.
 */
package com.jalrelor.turtlenew.module.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.jalrelor.turtlenew.R;

public class Ad2View extends AdView {
   public Ad2View(Context context) {
      super(context);
   }

   public Ad2View(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public Ad2View(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   protected void initView() {
      // Runs from AdView's constructors, before Ad2View's own constructor bodies, and starts
      // hidden until setAdData shows it.
      View view = LayoutInflater.from(getContext()).inflate(R.layout.view_buy_ad_item, this);
      ButterKnife.bind(view);
      setVisibility(GONE);
   }
}
