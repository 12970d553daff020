/*
 * Handles the result of a portrait image upload for UserInfoEditActivity. A parsed response with
 * code 0 and non-empty data stages that string as the portrait form value and refreshes the edit
 * presenter. Any other outcome offers a retry dialog, whose listener keeps this callback so that
 * the same image URI can be uploaded again.
 */
package com.telderex.mall.activitys;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.telderex.mall.domain.JsonRetDo;
import com.telderex.mall.config.ResponseParser;
import com.yang.util.DialogUtils;
import com.yang.util.httpcache.ResultCallback;

class PortraitUploadCallback extends ResultCallback{

    final UserInfoEditActivity activity;
    final Uri imageUri;

    PortraitUploadCallback(UserInfoEditActivity userInfoEditActivity, Uri uri) {
        activity = userInfoEditActivity;
        imageUri = uri;
    }

    @Override
    public void onResult(boolean success, String content) {
        DialogUtils.dismissLoading(activity);
        JsonRetDo<String> jsonRetDo;
        // The assignment inside the condition runs only when success is true, so the response is
        // parsed only for successful calls; a null parse, a non-zero code or empty data all lead
        // to the retry dialog.
        if (success
                && (jsonRetDo = ResponseParser.parseImgUploadRet(content)) != null
                && jsonRetDo.getCode() == 0
                && jsonRetDo.getData() != null
                && ((String)jsonRetDo.getData()).length() > 0){
            activity.formParams.put("portrait", jsonRetDo.getData());
            activity.editPresenter.refresh();
        }else {
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setMessage("图片上传失败，是否重试?");
            UploadRetryListener clickListener = new UploadRetryListener(this);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",clickListener);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "重试",clickListener);
            DialogUtils.showDialog(activity, dialog);
        }
    }
}
