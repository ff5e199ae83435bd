/*
 * Forwards a click from a view bound in NewPayListFragment_ViewBinding to the fragment's
 * onViewClicked, with ButterKnife's debouncing base class dropping a second click that arrives
 * before the first is handled.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPayListClickListener extends DebouncingOnClickListener
{

    final NewPayListFragment_ViewBinding binding;
    final NewPayListFragment fragment;

    NewPayListClickListener( final NewPayListFragment_ViewBinding binding, final NewPayListFragment fragment )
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
