/*
 * Click listener that AdView_ViewBinding attaches to iv_bg; ButterKnife's debouncing base class
 * calls doClick, which forwards the tap to AdView.onViewClicked.
 */
package com.jalrelor.turtlenew.module.main.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdClickListener extends DebouncingOnClickListener {
  final AdView_ViewBinding binding;
  final AdView adView;

  AdClickListener(AdView_ViewBinding binding, AdView adView) {
    this.binding = binding;
    this.adView = adView;
  }

  @Override
  public void doClick(View view) {
    adView.onViewClicked();
  }
}
