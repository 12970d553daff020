/*
 * Stand-in for Umeng social's ShareAction (the Umeng social SDK is not served by Maven Central).
 * The only platforms are WeChat ones and WeChat is not installed here, so share() and open()
 * report that through the listeners' onError, on the main thread, as the SDK does.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private String text;
    private String title;
    private String targetUrl;
    private UMImage media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private List<UMShareListener> listeners = Arrays.asList();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... list) {
        listeners = Arrays.asList(list);
        return this;
    }

    /** Shares to the platform set with setPlatform. */
    public void share() {
        notInstalled(platform, callback == null ? Arrays.<UMShareListener>asList() : Arrays.asList(callback));
    }

    /** Opens the panel of the display list; its first platform is the one tried. */
    public void open() {
        notInstalled(displayList.length > 0 ? displayList[0] : null, listeners);
    }

    private void notInstalled(final SHARE_MEDIA target, final List<UMShareListener> to) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (UMShareListener l : to) {
                    if (l != null) {
                        l.onError(target, new IllegalStateException("未安装微信"));
                    }
                }
            }
        });
    }
}
