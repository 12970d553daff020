/*
 * Handles send or Enter on the search-list screen's box. It stores the trimmed text as the
 * activity's keyword, saves it to history and reloads the list.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CrowdSearchListEditorActionListener implements TextView.OnEditorActionListener {

    final CrowdSearchListActivity activity;

    CrowdSearchListEditorActionListener(CrowdSearchListActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
            CharSequence text = v.getText();
            activity.keyword = text.toString().trim();
            // Posting puts autoRefresh on the frame's queue, so keyword is already set before the
            // refresh runs. Unlike the search screen, the box text is left in place.
            activity.rotateHeaderListViewFrame.post(new CrowdSearchListRefreshPostRunnable(this));
            activity.saveSearchHistory(activity.keyword);
            return true;
        }
        return false;
    }
}
