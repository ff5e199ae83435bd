/*
 * Runnable that paints a DetectController's tip text and border in error colours and then hands an
 * error code to its rect provider, doing nothing while that provider is null.
 */
package com.webank.facelight.detect;

import com.webank.facelight.R;

class ErrorColorHintTask implements Runnable {
    final DetectController owner;
    final int errorCode;

    ErrorColorHintTask(DetectController detectController, int errorCode) {
        owner = detectController;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (owner.rectProvider != null) {
            // Only the "custom" colour mode uses the custom error colours; every other mode,
            // including an unrecognised one, gets red for both text and border.
            if (owner.config.getColorMode().equals("custom")) {
                owner.rectProvider.setTipTextColor(owner.context.getResources().getColor(R.color.wbcf_custom_tips_text_error));
                owner.rectProvider.setBorderColor(owner.context.getResources().getColor(R.color.wbcf_custom_border_error));
            } else {
                owner.rectProvider.setTipTextColor(owner.context.getResources().getColor(R.color.wbcf_red));
                owner.rectProvider.setBorderColor(owner.context.getResources().getColor(R.color.wbcf_red));
            }

            // The error code is passed straight through.
            owner.rectProvider.setErrorCode(this.errorCode);
        }
    }
}
