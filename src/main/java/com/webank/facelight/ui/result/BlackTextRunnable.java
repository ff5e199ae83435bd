/*
 * Sets the face fragment's state text to the black text color; DelayCalcCallback posts it to the
 * UI thread.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.R;

class BlackTextRunnable implements Runnable {
    final DelayCalcCallback outer;

    BlackTextRunnable(DelayCalcCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.fragment.stateText.setTextColor(this.outer.fragment.getColorCompat(R.color.wbcf_black_text));
    }
}
