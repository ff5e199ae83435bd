package com.webank.facelight.detect;

import com.webank.facelight.common.util.TaskExecutor;
import com.webank.facelight.process.model.AnalysisResult;

class AnalysisResultCallback implements TaskExecutor.ResultCallback<AnalysisResult> {
    final DetectController owner;

    AnalysisResultCallback(DetectController detectController) {
        owner = detectController;
    }

    @Override
    public void onResult(AnalysisResult result) {
        // Hands the result back to the controller on the main thread, where the executor delivers
        // results.
        owner.onAnalysisResult(result);
    }

}
