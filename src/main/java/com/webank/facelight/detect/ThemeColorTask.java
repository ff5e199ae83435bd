/*
 * Runnable that applies a DetectController's normal tip text and border colours for its configured
 * colour mode, skipping all work while the rect provider is null.
 */
package com.webank.facelight.detect;

import com.webank.facelight.R;

class ThemeColorTask implements Runnable {
    final DetectController detector;

    ThemeColorTask(DetectController detectController) {
        detector = detectController;
    }

    @Override
    public void run() {
        if (detector.rectProvider != null) {
            // Black and white share the base blue border and differ only in text colour; any mode
            // other than black, white or custom leaves the current colours unchanged.
            if (detector.config.getColorMode().equals("black")) {
                detector.rectProvider.setTipTextColor(detector.context.getResources().getColor(R.color.wbcf_white));
                detector.rectProvider.setBorderColor(detector.context.getResources().getColor(R.color.wbcf_sdk_base_blue));
            } else if (detector.config.getColorMode().equals("white")) {
                detector.rectProvider.setTipTextColor(detector.context.getResources().getColor(R.color.wbcf_black_text));
                detector.rectProvider.setBorderColor(detector.context.getResources().getColor(R.color.wbcf_sdk_base_blue));
            } else if (detector.config.getColorMode().equals("custom")) {
                detector.rectProvider.setTipTextColor(detector.context.getResources().getColor(R.color.wbcf_custom_tips_text));
                detector.rectProvider.setBorderColor(detector.context.getResources().getColor(R.color.wbcf_custom_border));
            }
        }
    }
}
