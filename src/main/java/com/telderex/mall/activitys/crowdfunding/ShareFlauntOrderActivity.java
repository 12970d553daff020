/*
 * Screen for posting a flaunt order for one period: the user types 10 to 50 characters, picks at
 * least one image and presses the right button. The button starts uploading each image through
 * SharePresenter, and ShareFlauntOrderHandler posts the results back. Each success reruns
 * uploadImages, which submits the images, period id and text once every image is in state 2. When
 * submit data arrives, a crowdfunding change is broadcast, and the screen either shares the
 * returned title, link and picture to the checked platform or returns RESULT_OK and closes.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.ShareFlauntOrderImgAdapter;
import com.telderex.mall.auth2.NetResponseCallback;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.NetError;
import com.telderex.mall.domain.Share;
import com.telderex.mall.request.PagedRequest;
import com.telderex.mall.presenter.SharePresenter;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mallapp.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yang.module.imagepick.ImageItem;
import com.yang.util.DialogUtils;
import com.yang.util.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShareFlauntOrderActivity extends BaseActivity implements NetResponseCallback<Share> {

    /**
     * onActivityResult accepts picked images only when the result comes back with this request
     * code.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1;

    @Bind(R.id.edit_share_flauntorder_input)
    EditText mEditShareFlauntorderInput;
    @Bind(R.id.tv_share_flauntorder_limit)
    TextView mTvShareFlauntorderLimit;
    @Bind(R.id.recyclerview_share_flauntorder_img)
    RecyclerView mRecyclerviewShareFlauntorderImg;
    @Bind(R.id.cb_share_flauntorder_weixin)
    CheckBox mCbShareFlauntorderWeixin;
    @Bind(R.id.cb_share_flauntorder_weixin_circle)
    CheckBox mCbShareFlauntorderWeixinCircle;

    /**
     * Required intent extra: onCreate closes the screen when it is missing, so the submit path can
     * rely on it being set.
     */
    private String periodId;
    /**
     * Set from the trimmed input on every submit click, before validation, and read by
     * uploadImages when it submits.
     */
    private String content;
    private ShareFlauntOrderImgAdapter imgAdapter;
    /**
     * Receives the upload result messages; it holds this activity only through a weak reference.
     */
    private ShareFlauntOrderHandler uploadHandler;
    /**
     * Uploads single images, reporting to uploadHandler, and submits the finished post.
     */
    private SharePresenter uploader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_flauntorder);
        // Fills the @Bind fields through the generated ViewBinder, so it must run after
        // setContentView and before any view field is used.
        ButterKnife.bind(this);

        // Without a period id, a toast is shown and the return skips all setup below, so no
        // adapter, handler or presenter is created.
        periodId = getIntent().getStringExtra("INTENT_EXTRA_KEY_PERIODID");
        if (periodId == null) {
            Toast.makeText(this, "不存在的期号", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        uploadHandler = new ShareFlauntOrderHandler(this);
        // A one-row horizontal grid, so picked images scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        mRecyclerviewShareFlauntorderImg.setLayoutManager(layoutManager);
        imgAdapter = new ShareFlauntOrderImgAdapter(this);
        mRecyclerviewShareFlauntorderImg.setAdapter(imgAdapter);
        ViewGroup.LayoutParams layoutParams = mRecyclerviewShareFlauntorderImg.getLayoutParams();
        // The row height is a quarter of the screen width: a 1080 px wide screen gives 270 px.
        layoutParams.height = (int) (ScreenUtil.getScreenWidth(getApplicationContext()) / 4f);
        mRecyclerviewShareFlauntorderImg.setLayoutParams(layoutParams);
        mEditShareFlauntorderInput.addTextChangedListener(new ShareTextWatcher(this));

        uploader = new SharePresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for REQUEST_CODE_PICK_IMAGE that carries data is handled here;
        // every other result goes to the base class.
        if (requestCode == REQUEST_CODE_PICK_IMAGE
                && resultCode == Activity.RESULT_OK
                && data != null) {
            // 选中了几张图片啊？
            ArrayList<ImageItem> pickedImages
                    = (ArrayList<ImageItem>) data.getSerializableExtra("INTENT_RESULT_MULTIIMAGEPICK_SELECTED_IMAGELIST");
            // A missing or empty list leaves the adapter unchanged.
            if (pickedImages != null && pickedImages.size() > 0) {
                // 催促adapter增加pickedImages.size()格
                imgAdapter.notifyItemRangeInserted(imgAdapter.getItemCount() - 1, pickedImages.size());
                // 向image集合中增加图片
                imgAdapter.getImages().addAll(pickedImages);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getRightText() {
        return "提交";
    }

    @Override
    public String getActionBarTitle() {
        return "我要晒单";
    }

    @Override
    public void onRightBtnClicked(View view) {
        // 先检查输入
        content = mEditShareFlauntorderInput.getText().toString().trim();
        // Length is counted after trimming and both ends are inclusive, so 9 characters fail while
        // 10 and 50 pass.
        if (content.toString().length() < 10 || content.toString().length() > 50) {
            mEditShareFlauntorderInput.requestFocus();
            mEditShareFlauntorderInput.setError("最少10个字，最多50字哦");
            // Writing the trimmed text back and moving the cursor to its end removes the
            // surrounding spaces from the field while the error is shown.
            mEditShareFlauntorderInput.setText(content);
            mEditShareFlauntorderInput.setSelection(mEditShareFlauntorderInput.getText().length());
            return;
        }
        // 然后检查图片
        if (imgAdapter.getImages().isEmpty()) {
            DialogUtils.showMessage(this, "至少选一张照片才能晒啊", true);
            return;
        }
        // This call starts the first round of uploads; later rounds run from the handler as each
        // upload succeeds.
        Toast.makeText(this, "等待图片上传", Toast.LENGTH_SHORT).show();
        // 开始呆板的一张一张的向服务器发送请求以上传图片......
        uploadImages();
    }

    /**
     * Starts an upload for every image not in state 1 or 2, then submits only when every image is
     * in state 2, and returns whether it submitted. Calling it again does not restart images that
     * are already in state 1 or 2.
     */
    public boolean uploadImages() {
        boolean finished = true;
        // 状态既不是1也不是2的图片交给uploader上传
        for (int i = 0; i < imgAdapter.getImages().size(); i++) {
            ImageItem item = (ImageItem) imgAdapter.getImages().get(i);
            // Any other state, such as 0 or 3, is sent again each time this method runs.
            if (item.uploadState != 2 && item.uploadState != 1) {
                uploader.uploadImage(item, uploadHandler);
            }
        }
        // 所有图片状态都为2时才提交晒单
        for (int i = 0; i < imgAdapter.getImages().size(); i++) {
            // One image not in state 2 blocks the submit: states 2, 2, 1 give false and nothing is
            // sent.
            if (((ImageItem) imgAdapter.getImages().get(i)).uploadState != 2) {
                finished = false;
            }
        }
        if (finished) {
            // With an empty list, finished stays true; onRightBtnClicked keeps this from happening
            // by rejecting an empty image list before calling here.
            uploader.submitImages(imgAdapter.getImages(), periodId, content);
        }
        return finished;
    }

    @Override
    public boolean onSuccess(PagedRequest<Share> request) {
        // Opens a progress dialog with no message once the submit request succeeds, before its
        // data is handled.
        DialogUtils.showProgressDialog(this, (String) null).show();
        return false;
    }

    @Override
    public boolean onData(PagedRequest<Share> request, Share response) {
        Toast.makeText(this, "晒单成功", Toast.LENGTH_SHORT).show();
        // 发送更新广播
        LocalBroadcastHelper.getInstance().sendCrowdfundingChange();
        // 打开第三方应用
        if (response != null) {
            // The circle box is checked first, so when both boxes are ticked only WEIXIN_CIRCLE is
            // used.
            if (mCbShareFlauntorderWeixinCircle.isChecked()) {
                // The title is passed as both the share title and its text, and the share URL goes
                // through WebLauncher.buildUrl with null as the second argument.
                shareToPlatform(response.getTitle(), response.getTitle(),
                        WebLauncher.buildUrl(response.getShareUrl(), null),
                        response.getPicUrl(), SHARE_MEDIA.WEIXIN_CIRCLE);
                // Returning true skips the setResult and finish below, so the screen stays open
                // while the share runs.
                return true;
            } else if (mCbShareFlauntorderWeixin.isChecked()) {
                shareToPlatform(response.getTitle(), response.getTitle(),
                        WebLauncher.buildUrl(response.getShareUrl(), null),
                        response.getPicUrl(), SHARE_MEDIA.WEIXIN);
                return true;
            }
        }

        // Reached when the response is null or neither box is checked: the caller gets RESULT_OK
        // and the screen closes.
        setResult(Activity.RESULT_OK);
        finish();
        return false;
    }

    @Override
    public boolean onError(PagedRequest<Share> request, NetError error) {
        // Shows the error's info text in a message dialog, and the screen stays open with its text
        // and images intact.
        DialogUtils.showMessage(this, error.getInfo(), true);
        return false;
    }

    @Override
    public boolean onCancel(PagedRequest<Share> request) {
        return false;
    }

    /**
     * Builds one UMeng share for a single platform with title, text, link and a picture loaded
     * from the URL, then starts it. ShareResultListener receives the same values together with the
     * platform.
     */
    void shareToPlatform(String title, String content, String targetUrl, String picUrl, SHARE_MEDIA shareMedia) {
        ShareAction shareAction = new ShareAction(this);
        shareAction.withTitle(title);
        shareAction.withText(content);
        shareAction.withTargetUrl(targetUrl);
        shareAction.withMedia(new UMImage(this, picUrl));
        shareAction.setPlatform(shareMedia);
        shareAction.setCallback(new ShareResultListener(this, shareMedia, title, content, targetUrl, picUrl));
        shareAction.share();
    }

    /**
     * Handler created on the thread that runs onCreate, which is the main thread, so the adapter
     * updates below run there; msg.what selects the case.
     */
    public static class ShareFlauntOrderHandler extends Handler {
        public static final int MSG_UPLOAD_SUCCESS = 0;
        public static final int MSG_UPLOAD_FAIL = 1;
        public static final int MSG_UPLOAD_FINISH = 2;
        /**
         * The weak reference keeps a pending message from holding a closed activity in memory;
         * messages that arrive after the activity is collected are dropped.
         */
        WeakReference<ShareFlauntOrderActivity> activityRef;

        public ShareFlauntOrderHandler(ShareFlauntOrderActivity activity) {
            activityRef = new WeakReference<ShareFlauntOrderActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ShareFlauntOrderActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_UPLOAD_SUCCESS:
                        // After the redraw, uploadImages runs again, so the submit fires on the
                        // success message for the last image to reach state 2.
                        activity.imgAdapter.notifyDataSetChanged();
                        activity.uploadImages();
                        break;
                    case MSG_UPLOAD_FAIL:
                        activity.imgAdapter.notifyDataSetChanged();
                        // A failure only redraws and reports; the next submit click re-sends every
                        // image that is not in state 1 or 2.
                        DialogUtils.showMessage(activity, "图片上传失败，请重试", true);
                        break;
                    case MSG_UPLOAD_FINISH:
                        activity.imgAdapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        }
    }
}
