/*
 * Starts the share action on the share fragment when the bound view is clicked.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
  final ShareFragment fragment;

  ShareClickListener(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.share();
  }
}
