package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced ButterKnife listener that passes the click on to the fragment's onViewClicked, like
 * AgreementAgreeClickListener.
 */
class AgreementDisagreeClickListener extends DebouncingOnClickListener {
    final AgreementDialogFragment_ViewBinding binding;
    final AgreementDialogFragment fragment;
    AgreementDisagreeClickListener(AgreementDialogFragment_ViewBinding binding,
                                  AgreementDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
