/*
 * Shows a payment-success dialog with the amount, order id and time taken from a WebEntity.
 * newInstance stores the entity in the arguments under "content", and onCreate reads it back.
 * onCreateDialog then builds a dialog that ignores outside touches and the back key before
 * bindViews fills the text and wires both buttons. Each button posts a PaySuccessEvent and
 * dismisses the dialog.
 */
package com.jalrelor.turtlenew.module.pay.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.WebEntity;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

public class PaySuccessDialogFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener
{
    /**
     * Set in onCreate, which runs before onCreateDialog, so bindViews can read it; if no "content"
     * argument was attached it stays null and bindViews throws NullPointerException.
     */
    private WebEntity entity;

    public static PaySuccessDialogFragment newInstance( WebEntity entity )
    {
        Bundle args = new Bundle();
        // putSerializable needs a Serializable entity, and keeping it in the arguments lets it
        // survive the fragment being recreated.
        args.putSerializable( "content", entity );
        PaySuccessDialogFragment fragment = new PaySuccessDialogFragment();
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        if ( ObjectUtils.isNotEmpty( getArguments() ) )
        {
            entity = ( WebEntity ) getArguments().getSerializable( "content" );
        }
    }

    @Nullable
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState )
    {
        Dialog dialog = new Dialog( getActivity() );
        View view = getActivity().getLayoutInflater()
                                 .inflate( R.layout.dialog_pay_success, null );
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView( view );
        dialog.setOnKeyListener( this );
        dialog.setCanceledOnTouchOutside( false );
        bindViews( view );
        return dialog;
    }

    private void bindViews( View view )
    {
        TextView tvName = view.findViewById( R.id.tv_pay_name );
        TextView tvOrder = view.findViewById( R.id.tv_pay_order );
        TextView tvTime = view.findViewById( R.id.tv_pay_time );

        // Each line is a string-resource label followed by the entity's value, such as the
        // content_order_number label followed by the order id.
        tvName.setText( getString( R.string.content_name ) + entity.getMoney() );
        tvOrder.setText( getString( R.string.content_order_number ) + entity.getOrderId() );
        tvTime.setText( getString( R.string.content_trading_time ) + entity.getTime() );

        view.findViewById( R.id.tv_pay_ok )
            .setOnClickListener( new PaySuccessConfirmListener( this ) );
        view.findViewById( R.id.tv_pay_fial )
            .setOnClickListener( new PaySuccessCancelListener( this ) );
    }

    @Override
    public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event )
    {
        // Consuming the back key keeps the dialog open until one of its two buttons is pressed.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
