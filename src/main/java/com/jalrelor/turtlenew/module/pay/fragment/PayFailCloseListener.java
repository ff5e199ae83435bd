/*
 * Closes the payment-failure dialog: it toasts the t_failure_to_pay message, finishes the hosting
 * activity, then dismisses the dialog itself.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.view.View;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.util.ToastUtil;

class PayFailCloseListener implements View.OnClickListener
{
    final PayFailDialogFragment dialog;

    PayFailCloseListener( final PayFailDialogFragment dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v )
    {
        ToastUtil.show( dialog.getString( R.string.t_failure_to_pay ) );
        dialog.getActivity()
              .finish();
        dialog.dismiss();
    }
}
