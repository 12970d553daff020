package com.telderex.mall.vipservice;

/**
 * Request filter that matches every request.
 */
class WaittingAcceptFilter implements com.a.a.q.a_2 {
    final WaittingGrabActivity activity;

    WaittingAcceptFilter(WaittingGrabActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(com.a.a.o<?> request) {
        // Always true, so no request is excluded.
        return true;
    }
}
