/*
 * Runs a search from the search box when the send action fires or Enter is pressed. The trimmed
 * text opens the result list and is saved to history, then the box is cleared.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CrowdSearchEditorActionListener implements TextView.OnEditorActionListener {

    final CrowdSearchActivity activity;

    CrowdSearchEditorActionListener(CrowdSearchActivity activity){
        this.activity = activity;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null-checked because send actions can arrive without one. Only ACTION_DOWN
        // counts, so one Enter press searches once.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
            CharSequence text = v.getText();
            String searchText = text.toString().trim();
            activity.openSearchList(searchText);
            activity.saveSearchHistory(searchText);
            v.setText("");
            // Consumed, so the send action is not replayed as an Enter key.
            return true;
        }
        return false;
    }
}
