/*
 * Button handler for the error dialog. Confirm dismisses the dialog, sets the fragment's retry
 * flag and puts the state machine back in state 1. Cancel quits with the domain, code, message and
 * detail held by the ErrorDialogRunnable that built the dialog.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.ui.widget.PermissionDialog;
import com.webank.simple.wbanalytics.AnalyticsService;

class ErrorDialogCallback implements PermissionDialog.PermissionCallback {
    final ErrorDialogRunnable runnable;
    ErrorDialogCallback(ErrorDialogRunnable runnable) { this.runnable = runnable; }
    @Override
    public void onConfirm() {
        if(runnable.fragment.errorDialog != null) {
            runnable.fragment.errorDialog.dismiss();
        }
        AnalyticsService.trackEvent(runnable.fragment.getActivity(),"facepage_get_flash_res_retry", null,null);
        runnable.fragment.retryRequested = true;
        runnable.fragment.stateMachine.setState(1);
    }

    @Override
    public void onCancel() {

        AnalyticsService.trackEvent(runnable.fragment.getActivity(),"facepage_get_flash_res_quit", null,null);
        runnable.fragment.quitWithError(runnable.domain, runnable.code, runnable.message, runnable.detail);
    }
}
