package com.jalrelor.turtlenew.module.pay.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Tells that the payment was not made; "pay again" runs the listener.
 */
public class PayCancelDialog extends BaseDialogFragment {

    public interface PayCancelListener {
        void onRetry();
    }

    /**
     * The listener is held only in this field, not in the arguments. When it is null, pay again
     * only dismisses.
     */
    private PayCancelListener listener;

    public static PayCancelDialog newInstance() {
        PayCancelDialog dialog = new PayCancelDialog();
        // The arguments bundle is empty but set anyway, so getArguments never returns null.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void setListener(PayCancelListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = messageDialog(getString(R.string.dialog_tip), getString(R.string.t_pay_not_done),
                getString(R.string.pay_again), getString(R.string.dialog_cancel));
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // The dialog is dismissed first, then onRetry runs. A new pay dialog opened by the
            // retry appears while this one closes.
            dismiss();
            if (listener != null) {
                listener.onRetry();
            }
        });
        return dialog;
    }
}
