package com.webank.facelight.detect;

import com.webank.facelight.R;

class ErrorColorTask implements Runnable {
    final DetectController owner;
    final int errorCode;

    ErrorColorTask(DetectController detectController, int errorCode) {
        owner = detectController;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (owner.rectProvider != null) {
            // Every theme except "custom" falls back to red for both colours.
            if (owner.config.getColorMode().equals("custom")) {
                owner.rectProvider.setTipTextColor(owner.context.getResources().getColor(R.color.wbcf_custom_tips_text_error));
                owner.rectProvider.setBorderColor(owner.context.getResources().getColor(R.color.wbcf_custom_border_error));
            } else {
                owner.rectProvider.setTipTextColor(owner.context.getResources().getColor(R.color.wbcf_red));
                owner.rectProvider.setBorderColor(owner.context.getResources().getColor(R.color.wbcf_red));
            }

            // The error code is passed straight through after the colours are set.
            owner.rectProvider.setErrorCode(this.errorCode);
        }
    }
}
