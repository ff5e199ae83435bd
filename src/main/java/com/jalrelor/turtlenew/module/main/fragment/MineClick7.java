package com.jalrelor.turtlenew.module.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler forwarding to the fragment's shared onViewClicked; the view identifies the
 * control.
 */
class MineClick7 extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineClick7(MineFragment_ViewBinding _pViewBinding, MineFragment _pMineFragment) {
        super();
        this.binding = _pViewBinding;
        this.fragment = _pMineFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
