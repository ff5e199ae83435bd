/*
 * Share sheet anchored to the bottom of the screen and built from a ShareInfoBean. newInstance
 * stores the bean in the arguments, onCreate restores it into shareInfo, and onCreateDialog
 * inflates the layout and attaches one listener per option. onStart then pins the window to the
 * bottom at full width. The option listeners call back into this fragment, and the copy-link
 * listener relies on copyShareUrl reading shareInfo.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.ShareInfoBean;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

public class ShareDialog extends BaseDialogFragment {
    ShareInfoBean shareInfo;

    public static ShareDialog newInstance(ShareInfoBean shareInfoBean) {
        Bundle args = new Bundle();
        // This key must match the one read in onCreate. A ShareDialog created without newInstance
        // has null arguments and fails there.
        args.putSerializable("shareInfoBean", shareInfoBean);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareInfo = (ShareInfoBean) getArguments().getSerializable("shareInfoBean");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_share, null);
        // Each listener receives this fragment rather than the Dialog, so a click can call dismiss
        // or copyShareUrl on it.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new ShareCancelListener(this));
        view.findViewById(R.id.ll_wechat).setOnClickListener(new ShareWechatListener(this));
        view.findViewById(R.id.ll_wxcircle).setOnClickListener(new ShareWxCircleListener(this));
        view.findViewById(R.id.ll_qq).setOnClickListener(new ShareQqListener(this));
        view.findViewById(R.id.ll_copy_link).setOnClickListener(new ShareCopyLinkListener(this));
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        return dialog;
    }

    final void copyShareUrl(){
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The share URL is copied as plain text with the label "text". Then a toast confirms the
        // copy and the sheet closes.
        ClipData mClipData = ClipData.newPlainText("text", shareInfo.getShareUrl());
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToast("复制成功");
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window setup is
        // skipped in that case.
        if (dialog != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;

            dialog.getWindow().setAttributes(params);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
