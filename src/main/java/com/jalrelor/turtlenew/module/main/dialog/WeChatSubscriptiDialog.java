package com.jalrelor.turtlenew.module.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.WechatSubscriptiBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Invites to follow the WeChat official account; OK opens its page.
 */
public class WeChatSubscriptiDialog extends BaseDialogFragment {

    public static WeChatSubscriptiDialog newInstance(WechatSubscriptiBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        WeChatSubscriptiDialog dialog = new WeChatSubscriptiDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // newInstance must be given a non-null bean; reading it from the arguments lets it survive
        // recreation.
        WechatSubscriptiBean bean = (WechatSubscriptiBean) getArguments().getSerializable("bean");
        Dialog dialog = messageDialog(bean.getTitle(), bean.getContent(), getString(R.string.dialog_view), getString(R.string.dialog_close));
        // OK opens the bean's url and then closes the dialog; the close button gets no listener
        // here.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            Navigator.openWebShare(getActivity(), bean.getTitle(), bean.getUrl());
            dismiss();
        });
        return dialog;
    }
}
