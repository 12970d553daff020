package com.telderex.mall.fragment;

import android.content.DialogInterface;

/**
 * Retry dialog handler that dismisses the dialog for every button.
 */
class MallHomePageDialogListener implements DialogInterface.OnClickListener {
    final MallHomePageFragment fragment;

    MallHomePageDialogListener(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // The negative button tells the host the retry was cancelled: it offers the mall list.
            fragment.host.onRefresh();
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The positive button retries by calling autoRefresh() on the refresh frame.
            fragment.mRotateHeaderListViewFrame.autoRefresh();
        }
    }
}
