package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import com.app.hubert.guide.b.d_2;
import com.app.hubert.guide.core.b_2;
import com.jalrelor.turtlenew.R;

class SpeedGuideListener implements d_2 {
  final SpeedFragment fragment;

  SpeedGuideListener(SpeedFragment fragment) {
    this.fragment = fragment;
  }

  private static void closeGuide(b_2 controller, View v) {
    controller.d();
  }

  @Override
  public void a(View view, b_2 controller) {
    view.findViewById(R.id.iv_close_all_guide)
        .setOnClickListener(v -> closeGuide(controller, v));
  }
}
