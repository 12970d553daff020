/*
 * Updates the resend button for one countdown tick, counting down 40 seconds from the owning
 * task's start time.
 */
package com.telderex.mall.activitys;

import com.telderex.mallapp.R;

/*package*/ class CountdownTickRunnable implements Runnable {
    final ResendCountdownTask task;

    /*package*/ CountdownTickRunnable(ResendCountdownTask activity) {
        this.task = activity;
    }

    @Override
    public void run() {
        // 40 秒倒计时
        long countdown = 40L - (System.currentTimeMillis() - task.startTime) / 1000;
        if (countdown <= 0L) {
            task.activity.sendCodeButton.setEnabled(true);
            task.activity.sendCodeButton.setText(R.string.str_login_sendbtn_resend);
            // Cancels the timer so no further ticks run after the button is re-enabled.
            task.activity.countdownTask.cancel();
        } else {
            task.activity.sendCodeButton.setText(countdown + "秒后重新发送");
        }
    }
}
