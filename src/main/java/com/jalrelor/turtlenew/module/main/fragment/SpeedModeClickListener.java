/*
 * Sends clicks on the speed-mode text to the speed fragment's shared click handler, passing the
 * view so the handler can tell which control fired.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpeedModeClickListener extends DebouncingOnClickListener {
  final SpeedFragment_ViewBinding binding;

  final SpeedFragment fragment;

  SpeedModeClickListener(SpeedFragment_ViewBinding binding, SpeedFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
