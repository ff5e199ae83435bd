package com.jalrelor.turtlenew.module.pay.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.entity.GIftPackageShowBean;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * A paid order's gift pack; "view" opens the coupons and gift packs.
 */
public class GiftPackageFileFragment extends BaseDialogFragment {

    public static GiftPackageFileFragment newInstance(GIftPackageShowBean bean) {
        Bundle args = new Bundle();
        // The bean is stored in the arguments so it comes back when the dialog is recreated.
        args.putSerializable("bean", bean);
        GiftPackageFileFragment dialog = new GiftPackageFileFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only newInstance sets the arguments. A bare constructor leaves them null, and this line
        // throws.
        GIftPackageShowBean bean = (GIftPackageShowBean) getArguments().getSerializable("bean");
        Dialog dialog = messageDialog(getString(R.string.title_gift_package), bean.getContent(),
                getString(R.string.dialog_view), getString(R.string.dialog_close));
        // Only the confirm button is rewired here. The close button keeps whatever messageDialog
        // gives it.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            Navigator.startProfilePage(getActivity(), Screen.COUPON);
            // The dialog is dismissed after navigation starts.
            dismiss();
        });
        return dialog;
    }
}
