/*
 * Handles the exit-confirmation dialog. Confirm stops the flash when the live type includes "3",
 * tracks an exit event named by whether the state machine is in upload state 5, and quits with
 * code 41000. Cancel only dismisses the dialog. detail records which control opened it.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.ui.widget.PermissionDialog;
import com.webank.simple.wbanalytics.AnalyticsService;

class ExitDialogCallback implements PermissionDialog.PermissionCallback {
    final FaceFragment fragment;
    final String detail;
    ExitDialogCallback(FaceFragment fragment,String detail) { this.fragment=fragment; this.detail=detail;}
    @Override
    public void onConfirm() {
        if (fragment.liveType.contains("3")) {
            fragment.flashView.stopFlash();
        }
        if(fragment.stateMachine.getState() ==5){
            AnalyticsService.trackEvent(fragment.getActivity(),"uploadpage_exit_self", detail,null);
        }else {
            AnalyticsService.trackEvent(fragment.getActivity(),"facepage_exit_self", detail,null);
        }
        fragment.quitWithError("WBFaceErrorDomainNativeProcess", "41000", "用户取消", detail);
    }

    @Override
    public void onCancel() {
        AnalyticsService.trackEvent(fragment.getActivity(),"facepage_exit_comfirm_cancel", null,null);
        if (fragment.exitDialog != null) {
            fragment.exitDialog.dismiss();
        }
    }
}
