package com.jalrelor.turtlenew.module.main.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrelor.turtlenew.R;

/**
 * Binds the agreement text and the agree and disagree buttons, which go to onViewClicked.
 */
public class AgreementDialogFragment_ViewBinding implements Unbinder {
    private AgreementDialogFragment target;

    private View viewTvAgree;
    private View viewTvDisagree;

    @UiThread
    public AgreementDialogFragment_ViewBinding(final AgreementDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description if the layout lacks the id or it has the
        // wrong type, so a broken layout fails here rather than on a click.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        viewTvAgree = view;
        view.setOnClickListener(new AgreementAgreeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
        viewTvDisagree = view;
        view.setOnClickListener(new AgreementDisagreeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementDialogFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        // Clearing the listeners ends each view's hold on its listener, and through the listener
        // on the fragment.
        viewTvAgree.setOnClickListener(null);
        viewTvAgree = null;
        viewTvDisagree.setOnClickListener(null);
        viewTvDisagree = null;
    }
}
