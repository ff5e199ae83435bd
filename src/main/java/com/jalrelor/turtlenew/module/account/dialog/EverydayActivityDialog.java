package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.ActivityBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * The day's activity; OK opens its page.
 */
public class EverydayActivityDialog extends BaseDialogFragment {

    public static EverydayActivityDialog newInstance(ActivityBean bean) {
        Bundle args = new Bundle();
        // The bean travels in the arguments so the dialog can rebuild it after recreation.
        args.putSerializable("bean", bean);
        EverydayActivityDialog dialog = new EverydayActivityDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on newInstance having stored an ActivityBean under "bean". A dialog made
        // any other way gets null here.
        ActivityBean bean = (ActivityBean) getArguments().getSerializable("bean");
        Dialog dialog = messageDialog(bean.getTitle(), bean.getContent(), getString(R.string.dialog_view), getString(R.string.dialog_close));
        // This replaces OK's listener. It opens the activity's page while still attached, then
        // dismisses.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            Navigator.openWebShare(getActivity(), bean.getTitle(), bean.getUrl());
            dismiss();
        });
        return dialog;
    }
}
