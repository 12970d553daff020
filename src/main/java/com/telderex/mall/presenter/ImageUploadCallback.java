/*
 * Receives the result of one image upload started by SharePresenter.uploadImage, records it on the
 * ImageItem, and then tells the caller's Handler with message 0 or 1.
 */
package com.telderex.mall.presenter;

import android.os.Handler;
import android.os.Message;

import com.telderex.mall.domain.JsonRetDo;
import com.telderex.mall.config.ResponseParser;
import com.yang.module.imagepick.ImageItem;
import com.yang.util.LogUtil;
import com.yang.util.httpcache.ResultCallback;

class ImageUploadCallback extends ResultCallback {
    ImageItem image;
    final SharePresenter owner;
    final Handler handler;

    ImageUploadCallback(SharePresenter owner, Handler handler, ImageItem image) {
        this.owner = owner;
        this.handler = handler;
        this.image = image;
    }

    @Override
    public void onResult(boolean success, String data) {
        LogUtil.d("onRequestFinish","ret="+success+",data="+data);
        if(success){
            JsonRetDo<String> temp = ResponseParser.parseImgUploadRet(data);
            // Success needs a successful transport, a parsed reply with code 0 and a non-empty
            // URL; any other outcome falls through to the failure path below.
            if(temp != null && temp.getCode() == 0 && temp.getData() != null && temp.getData().length() > 0){
                // 消息 0：上传成功；状态 2：成功
                Message ok = handler.obtainMessage(0);
                // The item's state and URL are set before the message is sent, so the handler sees
                // them when it handles the message.
                image.uploadState = 2;
                image.uploadUrl = temp.getData();
                handler.sendMessage(ok);
                return;
            }
        }
        Message fail = handler.obtainMessage(1);
        image.uploadState = 3;
        handler.sendMessage(fail);
    }
}
