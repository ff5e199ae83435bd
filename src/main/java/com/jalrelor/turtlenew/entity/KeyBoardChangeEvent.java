package com.jalrelor.turtlenew.entity;

/**
 * The soft keyboard's height changed; 0: it closed.
 */
public class KeyBoardChangeEvent {
    /**
     * Immutable. A listener treats 0 as closed and any other value as open at that height.
     */
    private final int height;

    public KeyBoardChangeEvent(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
