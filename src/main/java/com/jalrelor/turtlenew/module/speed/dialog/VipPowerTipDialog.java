package com.jalrelor.turtlenew.module.speed.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.navigation.Screen;
import com.jalrelor.turtlenew.widget.BaseDialogFragment;

/**
 * The line is for members only; OK opens the packages.
 */
public class VipPowerTipDialog extends BaseDialogFragment {

    /**
     * The dialog itself reads nothing from these arguments.
     */
    public static VipPowerTipDialog newInstance() {
        VipPowerTipDialog dialog = new VipPowerTipDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // tv_ok must exist in the layout that messageDialog builds. Otherwise findViewById returns
        // null and the next call throws.
        Dialog dialog = messageDialog(getString(R.string.dialog_tip), getString(R.string.t_vip_line_only),
                getString(R.string.t_open_vip), getString(R.string.dialog_cancel));
        // Only OK is wired here. It opens the packages page first, then dismisses the tip so it is
        // gone when the user comes back.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            Navigator.startProfilePage(getActivity(), Screen.PAY_PACKAGE);
            dismiss();
        });
        return dialog;
    }
}
