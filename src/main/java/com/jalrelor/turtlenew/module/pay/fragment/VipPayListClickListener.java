/*
 * Passes a click from a view bound in VipPayListFragment_ViewBinding to
 * VipPayListFragment.onViewClicked, while ButterKnife's base class drops a repeat click that
 * arrives before the first is handled.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipPayListClickListener extends DebouncingOnClickListener
{

    final VipPayListFragment_ViewBinding binding;
    final VipPayListFragment fragment;

    VipPayListClickListener( final VipPayListFragment_ViewBinding binding, final VipPayListFragment fragment )
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick( View view )
    {
        fragment.onViewClicked();
    }
}
