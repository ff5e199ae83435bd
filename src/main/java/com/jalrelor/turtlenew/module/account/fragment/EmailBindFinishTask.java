/*
 * Runnable that, when run, closes the host of the fragment held by its parent email-bind callback.
 */
package com.jalrelor.turtlenew.module.account.fragment;

class EmailBindFinishTask implements Runnable {
    final EmailBindCallback parent;

    EmailBindFinishTask(EmailBindCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        this.parent.fragment.exitHost();
    }
}
