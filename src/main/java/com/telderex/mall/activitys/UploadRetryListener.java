/*
 * Buttons of the portrait upload failure dialog: cancel clears the pending photo, refreshes the
 * edit presenter and closes the dialog, while retry calls uploadAvatar with the image URI held by
 * the callback.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;

class UploadRetryListener implements DialogInterface.OnClickListener{

    final PortraitUploadCallback callback;

    UploadRetryListener(PortraitUploadCallback portraitUploadCallback) {
        callback = portraitUploadCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_NEGATIVE){
            callback.activity.photoUri = null;
            callback.activity.editPresenter.refresh();
            dialogInterface.dismiss();
        }
        if (i == DialogInterface.BUTTON_POSITIVE){
            callback.activity.uploadAvatar(callback.imageUri);

        }
    }
}
