package com.jalrelor.turtlenew.module.pay.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.PayBean;
import com.jalrelor.turtlenew.module.pay.payment.PayManager;
import com.jalrelor.turtlenew.module.pay.payment.PayResultListener;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * Pays for a package with Alipay, after showing its price.
 */
public class PayDialog extends BaseDialogFragment implements PayResultListener {

    private PayManager payManager;

    public static PayDialog newInstance(PayBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        PayDialog dialog = new PayDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PayBean bean = (PayBean) getArguments().getSerializable("bean");
        // The price comes from the bean and is formatted into the t_pay_price string.
        Dialog dialog = messageDialog(bean.getName(), getString(R.string.t_pay_price, bean.getPayPrice()),
                getString(R.string.pay_now), getString(R.string.dialog_cancel));
        // onDestroy calls release on this, so it relies on onCreateDialog having run.
        payManager = new PayManager(getActivity(), this);
        // Each tap starts a new Alipay payment with the same bean.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> payManager.startPay(bean, PayManager.ALIPAY_JUMP_TYPE));
        return dialog;
    }

    @Override
    public void onPaySuccess(String orderId) {
        // orderId is not used here. Success only closes the dialog.
        dismiss();
    }

    @Override
    public void onPayFailed() {
        // On failure the dialog stays open, so tapping pay now tries again.
        ToastUtil.showError(getString(R.string.t_pay_not_done));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        payManager.release();
    }
}
