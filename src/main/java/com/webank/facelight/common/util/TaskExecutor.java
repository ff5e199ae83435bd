package com.webank.facelight.common.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on one worker thread and hands its result to the main thread.
 */
public class TaskExecutor {
    /**
     * With one thread, tasks run one at a time in the order they were submitted.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    @SuppressWarnings("unchecked")
    public static <T> void execute(Callable<?> task, ResultCallback<T> callback) {
        WORKER.submit(() -> {
            try {
                T result = (T) task.call();
                // The callback always runs on the main thread.
                MAIN.post(() -> callback.onResult(result));
            } catch (Exception e) {
                Log.e("TaskExecutor", "task failed", e);
            }
        });
    }
}
