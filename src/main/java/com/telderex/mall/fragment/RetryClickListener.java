/*
 * Retry listener for ScoreBillFragment's loading state: it loads bills for the current entity id
 * with true, as a pull-to-refresh does.
 */
package com.telderex.mall.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ScoreBillFragment host;

    RetryClickListener(ScoreBillFragment host) {
        this.host = host;
    }

    @Override public void onClick(View v) {
        host.presenter.setEntityId(host.entityId).load(true);
    }
}
