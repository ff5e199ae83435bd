package com.jalrelor.turtlenew.module.main.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced ButterKnife listener that forwards the click to the fragment's onViewClicked.
 */
class AgreementAgreeClickListener extends DebouncingOnClickListener {
    final AgreementDialogFragment_ViewBinding binding;
    final AgreementDialogFragment fragment;
    AgreementAgreeClickListener(AgreementDialogFragment_ViewBinding binding,
                               AgreementDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class ignores a click that arrives before it has re-enabled itself, so a quick
     * double tap calls onViewClicked only once.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
