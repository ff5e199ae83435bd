/*
 * Shows a centred message dialog with a title, content and one button. newInstance puts these
 * values into the arguments bundle and onCreate reads them back. onCreateDialog inflates the
 * layout and fills it through bindViews, and onStart sizes the window to 90% of the display width.
 * Back presses are consumed and outside touches ignored, so the close and confirm listeners are
 * how the user leaves.
 */
package com.jalrelor.turtlenew.module.account.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

public class TipDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Package-private so TipConfirmListener can read it; null means confirm only dismisses.
     */
    OnConfirmListener listener;
    /**
     * These defaults are overwritten in onCreate whenever arguments exist. A string key missing
     * from the bundle becomes null, and a missing boolean becomes false.
     */
    private boolean closeBtnShow = true;
    private String title = "";
    private String content = "";
    private String btnText = "朕知道了";

    public static TipDialog newInstance(String title, String content) {
        // The short form always shows the close view and uses the default button text.
        return newInstance(title, content, "朕知道了", true);
    }

    public static TipDialog newInstance(String title, String content, String btnText, boolean closeBtnShow) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("btnText", btnText);
        args.putBoolean("closeBtnShow", closeBtnShow);
        TipDialog dialog = new TipDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // Without arguments the dialog dismisses itself at creation, and the fields keep their
        // defaults.
        if (args != null) {
            this.title = args.getString("title");
            this.content = args.getString("content");
            this.btnText = args.getString("btnText");
            this.closeBtnShow = args.getBoolean("closeBtnShow");
        } else {
            this.dismiss();
        }

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.getActivity(), R.style.Dialog);
        View contentView = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_tip, null);
        this.bindViews(contentView);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView(contentView);
        dialog.setOnKeyListener(this);
        dialog.setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, contentView);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
            // Width is 90% of the display width in pixels, truncated to int, so 1080 px gives 972
            // px; height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9D), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    private void bindViews(View contentView) {
        // Only ever makes the close view visible. When closeBtnShow is false, the view keeps
        // whatever visibility the layout gives it.
        if (this.closeBtnShow) {
            contentView.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        }

        ((TextView) contentView.findViewById(R.id.tv_activity_title)).setText(this.title);
        ((TextView) contentView.findViewById(R.id.tv_activity_content)).setText(this.content);
        ((TextView) contentView.findViewById(R.id.sb_confirm)).setText(this.btnText);
        // The close listener is attached even when the close view was not made visible above.
        contentView.findViewById(R.id.tv_close).setOnClickListener(new TipCloseListener(this));
        contentView.findViewById(R.id.sb_confirm).setOnClickListener(new TipConfirmListener(this));
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for back key events, consuming them so the back key does not cancel the
        // dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
