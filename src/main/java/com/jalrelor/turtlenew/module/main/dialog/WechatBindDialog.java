/*
 * Modal prompt to bind WeChat, shown with the shared dialog style and animation. Back presses and
 * touches outside the window do not close it, so the user leaves it through its two image buttons.
 * The bind button opens the account info page, and both buttons dismiss the dialog.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

public class WechatBindDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    public static WechatBindDialog newInstance() {

        Bundle args = new Bundle();

        WechatBindDialog fragment = new WechatBindDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_bind_wechat_tip, null);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView(view);
        // onKey returns true for every back-key event, down and up, which consumes it before the
        // dialog can cancel; other keys pass through unchanged.
        dialog.setOnKeyListener(this);
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.iv_wechat_to_bind).setOnClickListener(new WechatBindClickListener(this));
        view.findViewById(R.id.iv_wechat_close).setOnClickListener(new WechatCloseClickListener(this));
        return dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
