/*
 * Given to TokenManager.ensureLoggedIn by checkJsonRetDo. Its run does nothing with the activity
 * it holds.
 */
package com.telderex.mall;

class LoginSuccessRunnable implements Runnable {
    final BaseActivity activity;

    LoginSuccessRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
