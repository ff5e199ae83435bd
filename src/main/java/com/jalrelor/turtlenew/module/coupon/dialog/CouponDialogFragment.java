/*
 * Builds a modal dialog for entering a coupon code. newInstance stores the title in the arguments
 * bundle under "title". onCreateDialog inflates the layout, wires cancel to CouponCancelListener
 * and OK to CouponSubmitListener with the input field. It also stops the back key and outside
 * touches from closing it, so only those two buttons end the dialog.
 */
package com.jalrelor.turtlenew.module.coupon.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

public class CouponDialogFragment extends BaseDialogFragment
        implements DialogInterface.OnKeyListener {

    public static CouponDialogFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        CouponDialogFragment dialog = new CouponDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_coupon, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CouponCancelListener(this));

        EditText editText = view.findViewById(R.id.et_add_coupon);

        view.findViewById(R.id.tv_ok).setOnClickListener(new CouponSubmitListener(this, editText));
        // The animation style is set on the window attributes before setContentView, while the
        // dialog is not yet shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView(view);
        // Registering this fragment as key listener routes key presses through onKey, which
        // swallows only the back key.
        dialog.setOnKeyListener(this);
        // Together with the back-key handling, a tap outside the dialog also leaves it open.
        dialog.setCanceledOnTouchOutside(false);
        // Binds any ButterKnife-annotated members of this fragment against the inflated view.
        ButterKnife.bind(this, view);

        return dialog;
    }

    // consume the back key so the dialog stays open
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returning true consumes the back key; any other key is passed on.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    private String title;

    public CouponDialogFragment() {
        title = "";
    }

}
