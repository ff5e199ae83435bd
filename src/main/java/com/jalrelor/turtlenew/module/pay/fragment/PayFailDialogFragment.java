/*
 * Shows a payment-failure dialog that the user can leave only through its close button.
 * onCreateDialog inflates the layout, blocks outside touches and the back key, and calls
 * bindViews. bindViews fills in the message and wires the button to PayFailCloseListener, which
 * also finishes the hosting activity.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

public class PayFailDialogFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener
{

    public static PayFailDialogFragment newInstance()
    {
        // An empty arguments Bundle is attached; this class reads nothing from it.
        Bundle args = new Bundle();
        PayFailDialogFragment fragment = new PayFailDialogFragment();
        fragment.setArguments( args );
        return fragment;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState )
    {

        Dialog dialog = new Dialog( getActivity() );
        View view = getActivity().getLayoutInflater()
                                 .inflate( R.layout.dialog_pay_fial, null );
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView( view );
        dialog.setOnKeyListener( this );
        dialog.setCanceledOnTouchOutside( false );
        bindViews( view );
        return dialog;
    }

    private void bindViews( View view )
    {
        TextView tvTime = view.findViewById( R.id.tv_pay_time );
        // The message is the tv_pay_content text followed by AppConfig's pay content; joining with
        // + yields a plain String, so any styling in the resource text is dropped.
        String content = getText( R.string.tv_pay_content ) + AppConfig.getInstance()
                                                                       .getPayContent();
        LogUtils.e( content );
        tvTime.setText( content );

        view.findViewById( R.id.tv_pay_fial )
            .setOnClickListener( new PayFailCloseListener( this ) );
    }

    @Override
    public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event )
    {
        // Returning true for the back key consumes both its down and up events, so back never
        // dismisses the dialog; all other keys are passed on.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
