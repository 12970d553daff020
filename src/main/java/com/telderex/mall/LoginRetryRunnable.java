/*
 * Given to TokenManager.ensureLoggedIn by handleError. Its run does nothing with the activity it
 * holds.
 */
package com.telderex.mall;

class LoginRetryRunnable implements Runnable {
    final BaseActivity activity;

    LoginRetryRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
