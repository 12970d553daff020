package com.telderex.mall.vipservice;

/**
 * Request filter that matches every request, whatever its content.
 */
class VipServiceAcceptFilter implements com.a.a.q.a_2 {
    final ServiceDetailActivity activity;

    VipServiceAcceptFilter(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(com.a.a.o<?> request) {
        // Always true, so no request is ever excluded.
        return true;
    }
}
