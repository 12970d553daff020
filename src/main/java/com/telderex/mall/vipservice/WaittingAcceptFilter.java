package com.telderex.mall.vipservice;

/**
 * Request filter that matches every request.
 */
class WaittingAcceptFilter implements com.android.volley.RequestQueue.RequestFilter {
    final WaittingGrabActivity activity;

    WaittingAcceptFilter(WaittingGrabActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(com.android.volley.Request<?> request) {
        // Always true, so no request is excluded.
        return true;
    }
}
