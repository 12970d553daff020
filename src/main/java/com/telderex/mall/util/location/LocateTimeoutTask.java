/*
 * Counts down five seconds by blocking the thread that runs it. It then asks the owner to reload
 * if no location has arrived yet.
 */
package com.telderex.mall.util.location;

import com.yang.util.LogUtil;

class LocateTimeoutTask implements Runnable {
    final LocationManager owner;

    LocateTimeoutTask(LocationManager owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        try {
            Thread.sleep(5000);
        } catch (InterruptedException ex) {
            // An interrupt only shortens the wait; the located check below still runs.
            LogUtil.warn("locate countdown interrupted");
        }
        if(!owner.located){
            //等待超时仍未定位完成，重新定位
            owner.reload();
        }
    }
}
