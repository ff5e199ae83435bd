package com.jalrelor.turtlenew.entity;

/**
 * A request to the speed screen; type 1: connect again.
 */
public class SpeedEvent {
    /**
     * Only 1 (connect again) has a meaning given here.
     */
    private final int type;

    public SpeedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
