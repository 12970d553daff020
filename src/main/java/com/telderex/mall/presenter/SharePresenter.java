/*
 * Uploads share images one at a time, then submits the share text with the uploaded URLs.
 * uploadImage marks the item as uploading and sends the request; ImageUploadCallback later sets
 * the item's final state and URL. submitImages uses only the URLs set by then, so images still
 * uploading or failed are left out.
 */
package com.telderex.mall.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.telderex.mall.auth2.NetResponseCallback;
import com.telderex.mall.config.CommonParams;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.constant.ApiUrls;
import com.telderex.mall.domain.Share;
import com.telderex.mall.request.crowdfunding.ShareFlauntOrderRequest;
import com.loopj.android.http.RequestParams;
import com.yang.module.imagepick.ImageItem;
import com.yang.util.ImageUtil;
import com.yang.util.StringUtils;
import com.yang.util.httpcache.CacheConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class SharePresenter {
    private ShareFlauntOrderRequest shareLoader;
    NetResponseCallback<Share> callback;
    public SharePresenter(NetResponseCallback<Share> callback, ErrorHandler handler) {
        this.callback = callback;
        shareLoader = new ShareCallback(this,handler);
    }

    /**
     * 将图片上传
     **/
    public void uploadImage(ImageItem item,final Handler handler) {
        String finalPath = item.path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode: fills outWidth and outHeight without loading the pixels.
        Bitmap bitmap = BitmapFactory.decodeFile(item.path, options);
        // Images wider than 1280 px are decoded at a reduced sample size and written to a new
        // cache file named from the current time and the item's suffix; narrower images upload
        // from their own path.
        if (options.outWidth > 1280) {
            options.inSampleSize = ImageUtil.calculateInSampleSize(options, 1280, true);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(item.path, options);
            finalPath = ApiUrls.cacheDirPath + System.currentTimeMillis() + item.suffix;
            ImageUtil.saveBitmap(bitmap, finalPath);
        }
        File file = new File(finalPath);
        RequestParams p = new RequestParams(CommonParams.getInstance().getParams());
        // 消息 2：开始上传；状态 1：上传中
        Message msg = handler.obtainMessage(2);
        item.uploadState = 1;
        handler.sendMessage(msg);
        try {
            // put throws FileNotFoundException when the file is missing, which leads to the
            // failure branch below.
            p.put("attachment", file);
            p.put("attachmentFileName", file.getName());
            CacheConfig.request("https://front.shop.example/v1/upload/updateImgFile.html", p, new ImageUploadCallback(this, handler, item), "post", false, false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // 消息 1：上传失败；状态 3：失败
            Message fail = handler.obtainMessage(1);
            item.uploadState = 3;
            handler.sendMessage(fail);
        }

    }

    public void submitImages(ArrayList<ImageItem> items, String content, String periodId){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // Items without an upload URL are skipped, so the URLs a, empty, b give "a,b", and an
            // empty item list gives an empty string.
            if(!StringUtils.isEmpty(items.get(i).uploadUrl)){
                if(sb.length() > 0){
                    sb.append(',');
                }
                sb.append(items.get(i).uploadUrl);
            }
        }
        shareLoader.withContent(content, periodId, sb.toString()).refresh();
    }
}
