/*
 * Wires the close button in a guide overlay's inflated layout so that tapping it removes the whole
 * guide.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.core.Controller;
import com.jalrelor.turtlenew.R;

class SpeedGuideListener implements OnLayoutInflatedListener {
  final SpeedFragment fragment;

  SpeedGuideListener(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The tapped view is not used; removing the guide only needs its controller.
   */
  private static void closeGuide(Controller controller, View v) {
    controller.remove();
  }

  @Override
  public void onLayoutInflated(View view, Controller controller) {
    // The close button is looked up in the guide's own inflated layout, not in the fragment's
    // views.
    view.findViewById(R.id.iv_close_all_guide)
        .setOnClickListener(v -> closeGuide(controller, v));
  }
}
