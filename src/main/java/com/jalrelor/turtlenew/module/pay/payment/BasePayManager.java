package com.jalrelor.turtlenew.module.pay.payment;

/**
 * A payment flow, which frees what it holds when it is done.
 */
public abstract class BasePayManager {
    /**
     * Implementations free here whatever the flow holds. PayDialog calls it from onDestroy.
     */
    public abstract void release();
}
