// Stand-in for Umeng update's result listener (the Umeng update SDK is not served by Maven Central).
package com.umeng.update;

public interface UmengUpdateListener {
    /** updateStatus is one of the UpdateStatus codes; updateInfo is null when there is no update. */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
