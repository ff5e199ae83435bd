package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced ButterKnife listener that passes the click on to the fragment's onViewClicked, like
 * AgreementViewClickListener.
 */
class AgreementBindingClickListener extends DebouncingOnClickListener {
    final AgreementDialogFragment_ViewBinding binding;
    final AgreementDialogFragment fragment;
    AgreementBindingClickListener(AgreementDialogFragment_ViewBinding binding,
                                  AgreementDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
