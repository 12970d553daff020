/*
 * Profile edit screen. onCreate binds the cached user info as hints and selections, then fetches
 * fresh info in the background. Nickname, invoice and sex changes go through watchers and a
 * listener that are handed this activity. Saving either uploads a new avatar first or refreshes
 * the edit presenter directly. Avatar changes run as a chain of activity results: camera or
 * gallery, downscale toward 600 px, a square crop, then a preview that waits for save.
 * currentPhotoPath is kept in the saved state because the camera writes to a file chosen before
 * launch, and the activity may be recreated before the result returns.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.constant.ApiUrls;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.config.CommonParams;
import com.telderex.mall.request.api.user.UserInfoEditPresenter;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.soundcloud.android.crop.Crop;
import com.yang.util.DateUtil;
import com.yang.util.DialogUtils;
import com.yang.util.ImageUtil;
import com.yang.util.LogUtil;
import com.yang.util.StringUtils;
import com.yang.util.httpcache.CacheConfig;
import com.yang.view.RoundAngleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * 用户资料修改页面
 */
public class UserInfoEditActivity extends com.telderex.mall.BaseActivity implements View.OnClickListener {

    // 头像
    private RoundAngleImageView avatarImage;
    // 昵称
    private EditText nicknameEdit;
    // 电话
    private TextView phoneText;
    // 生日
    TextView birthdayText;
    // 性别
    private RadioGroup sexGroup;
    private RadioButton maleRadio, femaleRadio;
    // 常住地点
    private TextView localText;
    // 发票抬头
    private EditText invoiceEdit;

    LiuLianUserInfo userInfo;

    UserInfoEditPresenter editPresenter;

    Uri photoUri;
    private String currentPhotoPath;

    HashMap<String, String> formParams = new HashMap<String, String>();

    /**
     * Request codes matched in onActivityResult: 0 for the camera, 1 for the gallery.
     */
    private int captureRequestCode = 0;
    private int pickRequestCode = 1;
    private int cropRequestCode = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the keyboard stays hidden when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_edit);
        // Restores the camera output path so a capture result after recreation still finds its
        // file.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        }
        initViews();
        userInfo = UserInfoManager.getInstance().getUserInfo();
        // The fetch starts before binding. The cached copy shows at once, and the fetched result
        // goes to UserInfoLoadCallback.
        refreshUserInfo();
        bindUserInfo();

        editPresenter = new UserInfoSaveTask(this, this);
    }

    final void refreshUserInfo() {
        UserInfoManager.getInstance().fetchUserInfo(new UserInfoLoadCallback(this));
    }

    private void initViews() {
        // 头像
        avatarImage = (RoundAngleImageView) findViewById(R.id.civ_infoedit_avatar);
        // 昵称
        nicknameEdit = (EditText) findViewById(R.id.edit_infoedit_name);
        // 电话号码
        phoneText = (TextView) findViewById(R.id.tv_infoedit_phonenum);
        // 生日
        birthdayText = (TextView) findViewById(R.id.tv_infoedit_birthday);
        // 性别
        sexGroup = (RadioGroup) findViewById(R.id.radiogroup_infoedit_sexual);
        maleRadio = (RadioButton) findViewById(R.id.rbtn_infoedit_sex_male);
        femaleRadio = (RadioButton) findViewById(R.id.rbtn_infoedit_sex_female);
        // 常住地点
        localText = (TextView) findViewById(R.id.tv_infoedit_local);
        // 发票
        invoiceEdit = (EditText) findViewById(R.id.edit_infoedit_invoice);

        nicknameEdit.addTextChangedListener(new NickNameWatcher(this));

        invoiceEdit.addTextChangedListener(new InvoiceWatcher(this));

        sexGroup.setOnCheckedChangeListener(new SexCheckListener(this));
    }

    /**
     * Nickname and invoice get the cached values as hints, not text, so those fields stay empty
     * unless the user types. Nothing is bound when userInfo is null.
     */
    final void bindUserInfo() {
        if (userInfo != null) {
            Glide.with(this)
                    .load(userInfo.getPortrait())
                    .error(R.drawable.ic_common_default_avatar)
                    .into(avatarImage);
            nicknameEdit.setHint(userInfo.getNickName());
            phoneText.setText(userInfo.getMobile());
            // Sex 0 checks male and any other value checks female. Because check is called after
            // initViews, it also fires SexCheckListener.
            if (userInfo.getSex() == 0) {
                sexGroup.check(R.id.rbtn_infoedit_sex_male);
            } else {
                sexGroup.check(R.id.rbtn_infoedit_sex_female);
            }
            // A birthday of 0 or less leaves the text as laid out.
            if (userInfo.getBirthdayTime() > 0) {
                String birthday = DateUtil.formatDate(userInfo.getBirthdayTime(), "yyyy-MM-dd");
                birthdayText.setText(birthday);
            }

            if (!StringUtils.isEmpty(userInfo.getInvoice())) {
                invoiceEdit.setHint(userInfo.getInvoice());
            } else {
                invoiceEdit.setHint("未设置");
            }
        }
    }

    /**
     * Makes rightView visible; it is called once a cropped avatar has been loaded.
     */
    final void showLoading() {
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.civ_infoedit_avatar) {
            DialogUtils.showListDialog(this, new String[]{"拍照", "相册", "取消"}, new PortraitClickListener(this), avatarImage);
        }

        if (i == R.id.tv_infoedit_birthday) {
            // The picker is seeded in GMT+8: clear() and then setTimeInMillis, so year, month and
            // day are read in that zone. The month stays zero-based, as Calendar returns it.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            calendar.clear();
            // Falls back to the current time when no user info is cached or no birthday is set.
            calendar.setTimeInMillis(userInfo != null && userInfo.getBirthdayTime() > 0 ? userInfo.getBirthdayTime() : System.currentTimeMillis());
            DialogUtils.showDatePicker(this, new BirthdayDateSetListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return "资料编辑";
    }

    @Override
    public void onRightBtnClicked(View v) {
        // With a cropped photo pending, only the upload starts here. Otherwise editPresenter is
        // refreshed directly.
        if (photoUri != null) {
            uploadAvatar(photoUri);
        } else {
            editPresenter.refresh();
        }
    }

    /**
     * 设置右侧按钮文字 如，保存、完成等
     */
    @Override
    public String getRightText() {
        return "保存";
    }

    /**
     * 头像上传
     */
    void uploadAvatar(Uri result) {
        // Uses the URI's path as a file path. That works for the file URIs this class builds with
        // Uri.fromFile.
        String path = result.getPath();
        File file = new File(path);

        // Common params are copied into the multipart params. A FileNotFoundException from put is
        // only printed, so no dialog appears and nothing is sent.
        com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams(CommonParams.getInstance().getParams());
        try {
            param.put("attachment", file);
            param.put("attachmentFileName", file.getName());
            DialogUtils.showProgressDialog(this, "正在上传照片");
            // The upload result goes to PortraitUploadCallback together with the cropped URI.
            CacheConfig.request("https://front.mall-app.example/v1/upload/updateImgFile.html", param,
                    new PortraitUploadCallback(this, result), "post", false, false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    // 拍照
    public void stopLocation() {

        // The output file is named by the current millisecond in the cache dir, and missing parent
        // dirs are created. Its path is stored in currentPhotoPath before launch so
        // onActivityResult can decode it.
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 跳转型调用拍照功能
        File photo = null;
        // 构建拍照后图片存储路径
        currentPhotoPath = ApiUrls.cacheDirPath + "/" + System.currentTimeMillis() + ".JPG";
        photo = new File(currentPhotoPath);
        if (!photo.getParentFile().exists()) {
            photo.getParentFile().mkdirs();
        }
        LogUtil.debug(currentPhotoPath, currentPhotoPath);
        it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(it, captureRequestCode);
    }

    // 选取相册
    public void getLooper() {
        // If no app handles the pick intent, startActivityForResult throws, and the toast is shown
        // instead.
        Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(it, pickRequestCode);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "没有可用的相册浏览程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调用crop图片裁剪库，对图片进行裁剪
     *
     * @param source    图片资源
     * @param width     裁剪尺寸宽度
     * @param height    裁剪尺寸高度
     * @param resultTag 未使用
     * @param coverOrig 裁剪完成后是否覆盖原图；true为覆盖，false不覆盖
     */
    private void cropImage(Uri source, int width, int height, int resultTag, boolean coverOrig) {

        // coverOrig true writes the crop over the source file. False writes it to a new
        // timestamped file and leaves the source intact.
        if (coverOrig) {
            // 对原图进行裁剪，输出目标和原图File一致，会修改原图
            new Crop(source).output(source).withAspect(width, height).start(this);
        } else {
            String filePath = ApiUrls.cacheDirPath + "/" + System.currentTimeMillis() + ".JPG";
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            new Crop(source).output(Uri.fromFile(file)).withAspect(width, height).start(this);
        }
    }

    /**
     * A picked gallery photo is left as it is: its downscaled bitmap is saved to the cache and that
     * copy is cropped.
     */
    private void cropScaledCopy(Bitmap bm) {
        // The _scaled suffix keeps this copy apart from camera files. mkdirs on an existing
        // directory just returns false.
        String scaledPath = ApiUrls.cacheDirPath + "/" + System.currentTimeMillis() + "_scaled.JPG";
        new File(scaledPath).getParentFile().mkdirs();
        ImageUtil.saveBitmap(bm, scaledPath);
        // 600 by 600 asks for a square aspect. coverOrig false puts the crop in yet another
        // timestamped file.
        cropImage(Uri.fromFile(new File(scaledPath)), 600, 600, cropRequestCode, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result is ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == captureRequestCode) {
                android.graphics.BitmapFactory.Options opt = new android.graphics.BitmapFactory.Options();

                // Two-pass decode: the first pass reads only the bounds, calculateInSampleSize
                // picks a subsample for 600, and the second pass decodes the smaller bitmap.
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(currentPhotoPath, opt);
                opt.inSampleSize = ImageUtil.calculateInSampleSize(opt, 600, true);
                opt.inJustDecodeBounds = false;
                Bitmap bm = BitmapFactory.decodeFile(currentPhotoPath, opt);
                // A null decode skips the crop with no message.
                if (bm != null) {
                    // The downscaled bitmap overwrites the captured file; picked gallery files are
                    // copied to the cache instead.
                    ImageUtil.saveBitmap(bm, currentPhotoPath);
                    // With coverOrig true, the crop then overwrites the captured file again.
                    cropImage(Uri.fromFile(new File(currentPhotoPath)), 600, 600, cropRequestCode, true);
                }
            }

            // 裁剪结果
            if (requestCode == 6709) {
                // Reads the output URI back from the result and previews it. The upload waits
                // until onRightBtnClicked.
                photoUri = Crop.getOutput(data);
                Glide.with(this).load(photoUri).into(avatarImage);
                showLoading();
                LogUtil.info(photoUri.toString());
            }
            if (requestCode == pickRequestCode) {
                // Some pickers return a full path extra. When it is absent, the path is looked up
                // in the media store by the returned URI.
                String fullPath = data.getStringExtra("fullPath");
                if (fullPath != null && fullPath.length() > 0) {
                    android.graphics.BitmapFactory.Options opt = new android.graphics.BitmapFactory.Options();
                    opt.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(fullPath, opt);
                    opt.inSampleSize = ImageUtil.calculateInSampleSize(opt, 600, true);
                    opt.inJustDecodeBounds = false;

                    Bitmap bm = BitmapFactory.decodeFile(fullPath, opt);
                    if (bm != null) {
                        cropScaledCopy(bm);
                    }
                } else {
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};

                    // 查询媒体库中所选图片的文件路径
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    // A null cursor ends the pick with no message.
                    if (cursor != null) {
                        // 文件路径所在列的索引
                        int column_index = cursor.getColumnIndex(proj[0]);
                        // 将光标移至开头
                        cursor.moveToFirst();
                        // 最后根据索引值获取图片路径
                        String path = cursor.getString(column_index);
                        cursor.close();
                        LogUtil.debug("pick photo", "" + path);

                        android.graphics.BitmapFactory.Options opt = new android.graphics.BitmapFactory.Options();
                        opt.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, opt);
                        opt.inSampleSize = ImageUtil.calculateInSampleSize(opt, 600, true);
                        opt.inJustDecodeBounds = false;

                        Bitmap bm = BitmapFactory.decodeFile(path, opt);
                        if (bm != null) {
                            cropScaledCopy(bm);
                        }
                    }
                }
            }
        }
    }
}
