package com.jalrelor.turtlenew.module.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.entity.ExpireBean;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * The membership's state and the page that renews it. One shown at start (mark) is confirmed to
 * the server when its button is used, so it does not come again.
 */
public class ExpireDialog extends BaseDialogFragment {
    ExpireBean bean;

    public static ExpireDialog newInstance(ExpireBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        ExpireDialog dialog = new ExpireDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The bean is read back from the arguments, so it survives recreation; newInstance must be
        // given a non-null bean, or the getters below throw.
        bean = (ExpireBean) getArguments().getSerializable("bean");
        Dialog dialog = messageDialog(bean.getTitle(), bean.getContent(), bean.getBtnName(), getString(R.string.dialog_close));
        // tv_ok and tv_cancel must be in the dialog's content; otherwise findViewById returns null
        // and setting the listener throws.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new ExpireAdClickListener(this));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new ExpireDismissListener(this));
        return dialog;
    }

    void checkExpiry() {
        ApiClient.checkExpiry(new ExpireResultCallback(this), this);
    }
}
