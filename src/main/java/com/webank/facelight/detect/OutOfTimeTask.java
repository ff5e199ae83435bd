/*
 * Runnable that logs a timeout and moves the controller's state machine to step 6, touching no
 * other state.
 */
package com.webank.facelight.detect;

import com.webank.normal.util.Logger;

class OutOfTimeTask implements Runnable {
    final DetectController owner;

    OutOfTimeTask(DetectController detectController) {
        owner = detectController;
    }

    @Override
    public void run() {
        Logger.debug("FaceDetect", "finish report out of time, set current Status OUTOFTIME");
        owner.stateMachine.setStep(6);
    }
}
