/*
 * Handles the success dialog's second button: it posts a PaySuccessEvent with code "0", which
 * subscribers tell apart from the confirm button's "1", then dismisses the dialog.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.view.View;

import com.jalrelor.turtlenew.entity.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

class PaySuccessCancelListener implements View.OnClickListener
{
    final PaySuccessDialogFragment dialog;

    PaySuccessCancelListener( final PaySuccessDialogFragment dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v )
    {
        EventBus.getDefault().post( new PaySuccessEvent( "0" ) );
        dialog.dismiss();
    }
}
