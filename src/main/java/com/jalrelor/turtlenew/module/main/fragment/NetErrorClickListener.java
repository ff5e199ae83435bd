/*
 * Sends clicks from the network-error screen's bound view to the fragment's click handler, through
 * a base class that drops rapid repeat clicks.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NetErrorClickListener extends DebouncingOnClickListener {
  final NetErrorFragment_ViewBinding binding;

  final NetErrorFragment fragment;

  NetErrorClickListener(NetErrorFragment_ViewBinding binding, NetErrorFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
