package com.jalrelor.turtlenew.module.account.dialog;

import com.jalrelor.turtlenew.R;

/**
 * Warns before an action that cannot be undone; OK runs the callback, if any.
 */
public class OkCancelWarningDialog extends OkCancelDialog {

    public static OkCancelWarningDialog newInstance(String message) {
        return withMessage(new OkCancelWarningDialog(), message);
    }

    /**
     * The only difference from OkCancelDialog: the warning title instead of dialog_tip.
     */
    @Override
    protected int getTitleId() {
        return R.string.dialog_warning;
    }
}
