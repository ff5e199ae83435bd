/*
 * Runnable that moves the given state machine to step 5 when run.
 */
package com.webank.facelight.detect;

class PrepareStepTask implements Runnable {
    final DetectStateMachine detector;

    PrepareStepTask(DetectStateMachine detectStateMachine) {
        detector = detectStateMachine;
    }

    @Override
    public void run() {
        detector.setStep(5);
    }
}
