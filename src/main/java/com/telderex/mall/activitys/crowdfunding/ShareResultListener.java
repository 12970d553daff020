/*
 * Umeng share callback for the share-order screen. It keeps the share title, content, image and
 * link so it can share again. When the first target was WEIXIN_CIRCLE and the WEIXIN checkbox is
 * ticked, each outcome (result, error or cancel) starts a second share to WEIXIN with the same
 * data. Otherwise each outcome shows the same message, and dismissing it sets RESULT_OK and
 * finishes the screen.
 */
package com.telderex.mall.activitys.crowdfunding;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yang.util.DialogUtils;

class ShareResultListener implements UMShareListener {
	final ShareFlauntOrderActivity activity;
	final SHARE_MEDIA shareMedia;
	final String shareTitle;
	final String shareContent;
	final String shareImageUrl;
	final String shareUrl;

	ShareResultListener(ShareFlauntOrderActivity activity,
			SHARE_MEDIA shareMedia, String shareTitle, String shareContent,
			String shareImageUrl, String shareUrl) {
		this.activity = activity;
		this.shareMedia = shareMedia;
		this.shareTitle = shareTitle;
		this.shareContent = shareContent;
		this.shareImageUrl = shareImageUrl;
		this.shareUrl = shareUrl;
	}

	public void onResult(SHARE_MEDIA platform) {
		// The checkbox is read when the callback fires, not when the share started.
		boolean moments = shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE
				&& activity.mCbShareFlauntorderWeixin.isChecked();
		if (moments) {
			activity.shareToPlatform(shareTitle, shareContent, shareImageUrl,
					shareUrl, SHARE_MEDIA.WEIXIN);
		} else {
			DialogUtils.showMessage(activity, "晒单成功", true).setOnDismissListener(
					new ShareSuccessDismissListener(this));
		}
	}

	public void onError(SHARE_MEDIA platform, Throwable t) {
		// Error follows the same path as success; only the dismiss listener class differs.
		boolean moments = shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE
				&& activity.mCbShareFlauntorderWeixin.isChecked();
		if (moments) {
			activity.shareToPlatform(shareTitle, shareContent, shareImageUrl,
					this.shareUrl, SHARE_MEDIA.WEIXIN);
		} else {
			DialogUtils.showMessage(activity, "晒单成功", true).setOnDismissListener(
					new ShareErrorDismissListener(this));
		}
	}

	public void onCancel(SHARE_MEDIA platform) {
		boolean moments = shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE
				&& activity.mCbShareFlauntorderWeixin.isChecked();
		if (moments) {
			activity.shareToPlatform(shareTitle, shareContent, shareImageUrl,
					shareUrl, SHARE_MEDIA.WEIXIN);
		} else {
			DialogUtils.showMessage(activity, "晒单成功", true).setOnDismissListener(
					new ShareCancelDismissListener(this));
		}
	}
}
