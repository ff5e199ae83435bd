/*
 * Handles the success dialog's confirm button: it posts a PaySuccessEvent with code "1", as
 * opposed to "0" from the other button, then dismisses the dialog.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.view.View;

import com.jalrelor.turtlenew.entity.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

class PaySuccessConfirmListener implements View.OnClickListener
{
    final PaySuccessDialogFragment dialog;

    PaySuccessConfirmListener( final PaySuccessDialogFragment dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v )
    {
        EventBus.getDefault().post( new PaySuccessEvent( "1" ) );
        dialog.dismiss();
    }
}
