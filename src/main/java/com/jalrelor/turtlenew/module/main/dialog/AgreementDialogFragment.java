package com.jalrelor.turtlenew.module.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Asks to agree to the user agreement and the privacy policy, whose pages open from the text.
 * Agreeing is kept; refusing closes the app's screen.
 */
public class AgreementDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView mTvContent;

    public static AgreementDialogFragment newInstance() {
        AgreementDialogFragment dialog = new AgreementDialogFragment();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_agreement, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true consumes the back key, so the dialog stays open; with outside touches
        // also off, only agree or disagree can close it.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        // Binding must follow inflation, because mTvContent is null until it is bound and is used
        // just below.
        ButterKnife.bind(this, view);
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.content_agreement));
        appendLink(text, "《用户协议》");
        text.append("和");
        appendLink(text, "《隐私政策》");
        mTvContent.setText(text);
        // Without LinkMovementMethod the clickable spans get no touch events, and neither title
        // would open its page.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        return dialog;
    }

    private void appendLink(SpannableStringBuilder text, String link) {
        // The start is taken before appending, so the span covers exactly the appended title.
        int start = text.length();
        text.append(link);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later outside this span.
        text.setSpan(new AgreementLinkSpan(this, link), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // The choice is saved before the dialog closes.
                AppConfig.getInstance().setPrivacyAgreed(true);
                dismiss();
                break;
            case R.id.tv_disagree:
                // Refusing finishes the host activity, not only the dialog.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
