/*
 * Shows the fragment's retry-or-quit error dialog and builds it only once. An existing errorDialog
 * is reused as it is, keeping the title, message and callback of the runnable that first created
 * it. Before building, any exit dialog is dismissed and cleared so the two are not shown together.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.R;
import com.webank.facelight.ui.widget.PermissionDialog;

class ErrorDialogRunnable implements Runnable {
    final FaceFragment fragment;
    final String domain;
    final String code;
    final String detail;
    final String title;
    final String message;
    ErrorDialogRunnable(FaceFragment fragment, String title, String message, String domain, String code, String detail) { this.fragment = fragment;this.title = title;this.message = message;this.domain = domain;this.code = code;this.detail = detail; }
    @Override
    public void run() {
        if(fragment.errorDialog == null){
            if(fragment.getActivity() == null){
                // Without an activity there is no context to build the dialog, so nothing is built
                // or shown.
                return;
            }
            if(fragment.exitDialog != null){
                fragment.exitDialog.dismiss();
                fragment.exitDialog = null;
            }
            fragment.errorDialog = new PermissionDialog(fragment.getActivity())
                    .withTitle(title)
                    .withMessage(message)
                    .withConfirmText(fragment.getStringById(R.string.wbcf_try_again))
                    .withCancelText(fragment.getStringById(R.string.wbcf_no_try));
            fragment.errorDialog.getWindow().setBackgroundDrawableResource(R.color.wbcf_translucent_background);
            fragment.errorDialog.setCallback(new ErrorDialogCallback(this));
        }
        // Showing is skipped while the activity is finishing; the dialog stays built on the
        // fragment for a later run.
        if((fragment.getActivity() != null)&&(!fragment.getActivity().isFinishing())) {
            fragment.errorDialog.show();
        }
    }
}
