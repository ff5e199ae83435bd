/*
 * Runnable that, when run, calls onSwitched on the SwitchCallback held by its OneShotCallback
 * owner.
 */
package com.webank.mbank.wecamera;

class SwitchCallbackTask implements Runnable {
    final OneShotCallback owner;

    SwitchCallbackTask(OneShotCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onSwitched();
    }
}
