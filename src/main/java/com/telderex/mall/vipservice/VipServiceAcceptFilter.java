/*
 * A Volley request filter whose apply returns true for every request, so any queue operation given
 * this filter selects all requests.
 */
package com.telderex.mall.vipservice;

class VipServiceAcceptFilter implements com.android.volley.RequestQueue.RequestFilter {
    final ServiceDetailActivity activity;

    VipServiceAcceptFilter(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(com.android.volley.Request<?> request) {
        return true;
    }
}
