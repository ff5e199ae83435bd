package com.webank.facelight.tools.timer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the running countdowns so that a new start (or a camera switch) cancels them all.
 */
public class TimerHelper {
    private static final List<CountdownTimer> TIMERS = new ArrayList<>();

    static void add(CountdownTimer timer) {
        TIMERS.add(timer);
    }

    public static void reset() {
        // Each timer is cancelled, then all are forgotten, so a timer made before reset is no
        // longer reachable from here.
        for (CountdownTimer timer : TIMERS) {
            timer.cancel();
        }
        TIMERS.clear();
    }
}
