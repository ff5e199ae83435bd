/*
 * Runnable posted by PwdResetCallback; when run, it closes the host of that callback's fragment.
 */
package com.jalrelor.turtlenew.module.account.fragment;

class PwdResetFinishTask implements Runnable {
    final PwdResetCallback parent;

    PwdResetFinishTask(PwdResetCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        this.parent.fragment.exitHost();
    }
}
