/*
 * Sends a debounced click from a view bound in PayListFragment_ViewBinding to
 * PayListFragment.onViewClicked; ButterKnife's base class drops a repeat click that arrives before
 * the first is handled.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayListClickListener extends DebouncingOnClickListener
{

    final PayListFragment_ViewBinding binding;
    final PayListFragment fragment;

    PayListClickListener( final PayListFragment_ViewBinding binding, final PayListFragment fragment )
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
