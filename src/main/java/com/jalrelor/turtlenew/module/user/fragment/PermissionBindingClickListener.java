/*
 * PermissionFragment_ViewBinding gives one of these to each clickable view. The debouncing base
 * drops repeat clicks that come in quick succession, and doClick then hands the view to
 * PermissionFragment.onViewClicked, which branches on its id.
 */
package com.jalrelor.turtlenew.module.user.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PermissionBindingClickListener extends DebouncingOnClickListener{
    final PermissionFragment_ViewBinding binding;
    final PermissionFragment fragment;

    PermissionBindingClickListener(PermissionFragment_ViewBinding binding, PermissionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
