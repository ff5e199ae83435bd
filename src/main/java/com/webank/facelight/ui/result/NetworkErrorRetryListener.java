/*
 * Finish listener for a failed upload: marks the face fragment with code 51100 and a message built
 * from the transport error, then reports a network-domain failure.
 */
package com.webank.facelight.ui.result;

import com.webank.facelight.ui.widget.ProgressController;

class NetworkErrorRetryListener implements ProgressController.OnFinishListener {
    final UploadCallback outer;
    final int errorCode;
    final String errorMsg;

    NetworkErrorRetryListener(UploadCallback outer, int errorCode, String errorMsg) {
        this.outer = outer;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void onFinish() {
        this.outer.outer.faceCode = "51100";
        // The parts have no separator: code 404 with "Not Found" gives "code=404msg=Not Found".
        this.outer.outer.faceMsg = "code=" + errorCode + "msg=" + errorMsg;
        this.outer.outer.onUploadFailed("WBFaceErrorDomainCompareNetwork");
    }
}
