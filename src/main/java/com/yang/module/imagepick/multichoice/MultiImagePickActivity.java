/*
 * Shows the device's images by folder in a grid and lets the user take a photo or pick images,
 * which it returns as an activity result. In single-choice mode, a tap on an image finishes with
 * that image under SELECTED_IMAGE_EXTRA. In multi-choice mode, checkboxes build a list shown in a
 * bottom strip, and the start layout returns that list under SELECTED_IMAGELIST_EXTRA. Both
 * adapters report user actions as messages to ActivityHandler, which applies the selection limit,
 * keeps the grid and strip in step, and calls refreshData to update the count, tip text and start
 * button. The caller may pass how many images it already holds, and that count is subtracted from
 * the limit.
 */
package com.yang.module.imagepick.multichoice;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.yang.module.imagepick.ImageBucket;
import com.yang.module.imagepick.ImageItem;
import com.yang.module.imagepick.ImageManager;
import com.yang.module.imagepick.multichoice.adapter.BucketSpinnerAdapter;
import com.yang.module.imagepick.multichoice.adapter.ImageListAdapter;
import com.yang.module.imagepick.multichoice.adapter.SelectedImageAdapter;
import com.yang.moudle.multiimagepicker.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 一个图片选择器, 可在Intent中传入已选择的图片数目
 *
 * 多选完成后, 返回一个Intent, 其中key SELECTED_IMAGELIST_EXTRA对应的值为一个ArrayList<ImageItem>.
 * ImageItem是表示图片的类, 其中包含id, path等内容
 */
public class MultiImagePickActivity extends Activity implements View.OnClickListener {
    /**
     * Request code used to launch the camera app and matched again in onActivityResult.
     */
    public static final int CAMERA_REQUEST_CODE = 1, PICK_REQUEST_CODE = 1;
    /**
     * Upper bound on the images the caller already holds plus the images chosen here.
     */
    public static final int MAX_SELECT_COUNT = 3;

    public static final String PACKAGE_NAME = "com.yang.module.multi_imagepick";
    public static final String SELECTED_IMAGELIST_EXTRA = "INTENT_RESULT_MULTIIMAGEPICK_SELECTED_IMAGELIST";
    public static final String SELECTED_IMAGE_EXTRA = "INTENT_RESULT_MULTIIMAGEPICK_SELECTED_IMAGE";
    /**
     * Intent extra with how many images the caller already has; a value of 0 or less shows the
     * plain range tip instead of a remaining count.
     */
    public static final String SELECTED_COUNT_EXTRA = "INTENT_EXTRA_MULTIIMAGEPICK_SELECTED_COUNT";
    /**
     * Intent extra that turns on multi-choice mode; it defaults to false, which means a single
     * pick by tap.
     */
    public static final String MULTICHOICE_EXTRA = "INTENT_EXTRA_MULTIIMAGEPICK_SELECTED_MULTICHOICE";

    private TextView limitTipsText;
    private ImageButton backButton;
    private Spinner folderSpinner;
    private LinearLayout startLayout;
    private TextView countText;
    private RecyclerView selectedList, imageList;

    /**
     * Every image of every bucket, rebuilt by refreshData(true) and shown for the all-images
     * spinner entry; the images the user has chosen live in selectedAdapter instead.
     */
    ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
    private ArrayList<ImageBucket> buckets;
    private BucketSpinnerAdapter bucketAdapter;
    ImageListAdapter imageAdapter;
    private SelectedImageAdapter selectedAdapter;
    /**
     * A negative id means the all-images view; otherwise refreshData(true) refills the grid with
     * only the bucket whose id matches.
     */
    private long selectedBucketId = -1;
    /**
     * Images the caller already holds, read from SELECTED_COUNT_EXTRA and counted against
     * MAX_SELECT_COUNT.
     */
    public int selectedCount = 0;
    private boolean multiChoice;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_pick);
        // Restores the pending photo path, so a camera result that arrives after the activity was
        // recreated still finds its file.
        if(savedInstanceState!=null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }

        // Must run before refreshData(true) asks ImageManager for the bucket list.
        ImageManager.getInstance().init(getApplicationContext());
        if(getIntent()!=null) {
            selectedCount = getIntent().getIntExtra(SELECTED_COUNT_EXTRA, 0);
            multiChoice = getIntent().getBooleanExtra(MULTICHOICE_EXTRA, false);
        }

        // Created before initAdapters, because the grid adapter needs the handler to post its
        // messages.
        activityHandler = new ActivityHandler(this);

        initViews();
        initAdapters();
        refreshData(true);
    }

    private void initViews(){
        limitTipsText = (TextView) findViewById(R.id.tv_multi_image_pick_limit_tips);
        backButton = (ImageButton) findViewById(R.id.ibtn_multi_image_pick_back);
        folderSpinner = (Spinner) findViewById(R.id.spinner_multi_image_pick_folder);
        startLayout = (LinearLayout) findViewById(R.id.ll_multi_image_pick_startmake);
        countText = (TextView) findViewById(R.id.tv_multi_image_pick_imagecount);
        selectedList = (RecyclerView) findViewById(R.id.recyclerview_multi_image_pick_selected);
        imageList = (RecyclerView) findViewById(R.id.recyclerview_multi_image_pick_imagelist);

        selectedList.setVisibility(View.GONE);
        if(multiChoice) {
            findViewById(R.id.ll_multi_image_pick_bottom).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.ll_multi_image_pick_bottom).setVisibility(View.GONE);
        }
    }

    private void initAdapters(){
        bucketAdapter = new BucketSpinnerAdapter(this);
        folderSpinner.setAdapter(bucketAdapter);
        folderSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));

        imageAdapter = new ImageListAdapter(this, activityHandler, multiChoice);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        imageList.setLayoutManager(layoutManager);
        imageList.setAdapter(imageAdapter);

        selectedAdapter = new SelectedImageAdapter(this);
        selectedAdapter.setCallback(new ImageSelectListener(this));
        LinearLayoutManager selectLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedList.setLayoutManager(selectLayoutManager);
        selectedList.setAdapter(selectedAdapter);

        // Example: with 1 image already held, the tip says 3-1=2 more can be chosen.
        if(selectedCount <= 0) {
            limitTipsText.setText(String.format("支持%d~%d张照片", 1, MAX_SELECT_COUNT));
        }else {
            limitTipsText.setText(String.format("还能选择%d张照片", MAX_SELECT_COUNT-selectedCount));
        }
    }

    /**
     * With updateImages true, it reloads the buckets, rebuilds the all-images list and refills the
     * grid. In every case it recounts the strip and updates the count text, start button, strip
     * visibility and remaining-count tip. Passing false is enough after a selection change,
     * because the images themselves did not change.
     */
    final void refreshData(boolean updateImages){
        if(updateImages) {
            buckets = ImageManager.getInstance().getBucketList(true);
            selectedImages.clear();
            if (buckets != null) {
                for (int i = 0; i < buckets.size(); i++) {
                    selectedImages.addAll(buckets.get(i).images);
                }
            }

            bucketAdapter.setBuckets(buckets);
            if(selectedBucketId < 0) {
                imageAdapter.setImages(selectedImages, true);
            }else{
                for(int p=0;p<buckets.size();p++){
                    if(buckets.get(p).bucketId==selectedBucketId){
                        imageAdapter.setImages(buckets.get(p).images, false);
                    }
                }
            }
        }

        ArrayList<ImageItem> items = selectedAdapter.getItems();
        countText.setText(String.format("%d", items==null?0:items.size()));
        if(items!=null && items.size()>0){
            if(selectedCount+items.size()>=1) {
                startLayout.setEnabled(true);
            }else {
                startLayout.setEnabled(false);
            }
            selectedList.setVisibility(View.VISIBLE);
            if(selectedCount>0){
                // Example: with a limit of 3, 1 image held and 1 chosen here, the tip says 1 more
                // can be chosen.
                limitTipsText.setText(String.format("还能选择%d张照片", MAX_SELECT_COUNT-selectedCount-items.size()));
            }
        }else{
            startLayout.setEnabled(false);
            selectedList.setVisibility(View.GONE);
            if(selectedCount>0){
                limitTipsText.setText(String.format("还能选择%d张照片", MAX_SELECT_COUNT-selectedCount));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Start returns the strip's list and back cancels; the grid image view tagged with
        // position 0 is the camera tile and launches a capture.
        if(v.getId() == R.id.ll_multi_image_pick_startmake){
            Intent intent = new Intent();
            intent.putExtra(SELECTED_IMAGELIST_EXTRA, selectedAdapter.getItems());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else if(v.getId() == R.id.ibtn_multi_image_pick_back){
            setResult(Activity.RESULT_CANCELED);
            finish();
        }else if(v.getId() == R.id.iv_item_multi_image_pick_image){
            Object oTag = v.getTag(R.id.tag_multi_pick_pos);
            if(oTag!=null && oTag instanceof Integer && ((int)oTag==0)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Timestamped file under the public DCIM folder; its path is kept in cameraPath so
                // onActivityResult can register the photo later.
                cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .getAbsolutePath()+"/"+ System.currentTimeMillis()+".JPG";
                File takePhotoFile = new File(cameraPath);
                if(!takePhotoFile.getParentFile().exists()){
                    takePhotoFile.getParentFile().mkdirs();
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takePhotoFile));

                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Path of the photo the camera app is writing; it is saved in onSaveInstanceState so it
     * survives recreation.
     */
    private String cameraPath;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == CAMERA_REQUEST_CODE && resultCode==RESULT_OK){
            // Registers the new photo first, then reloads everything so the photo is already in
            // the grid's list when selectImage looks it up by id; selectImage then posts
            // MSG_SELECT, which applies the limit.
            Uri uri = ImageManager.insertImage(getApplicationContext(), cameraPath, System.currentTimeMillis());
            refreshData(true);
            // Reads the media id from the returned Uri to match the new photo against the grid
            // items.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns._ID}, null, null, null);
            if(cursor!=null && cursor.moveToFirst()){
                long imageId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                imageAdapter.selectImage(imageId);
            }
            // Closed whether or not a row was found.
            if(cursor!=null){
                cursor.close();
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Routes messages from the adapters to the activity on the thread that created the handler.
     * The weak reference lets the activity be collected while messages are still queued; messages
     * that arrive after that are dropped.
     */
    public static class ActivityHandler extends Handler {
        public static final int MSG_SELECT = 1, MSG_UNSELECT = 2, MSG_SINGLE_PICK = 3,
                MSG_CAMERA = 4;
        private WeakReference<MultiImagePickActivity> activityRef;

        public ActivityHandler(MultiImagePickActivity activity) {
            super();
            activityRef = new WeakReference<MultiImagePickActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MultiImagePickActivity activity = activityRef.get();
            if(activity==null) return;
            switch (msg.what) {
                case MSG_SELECT: {
                    ImageItem item = msg.obj!=null && (msg.obj instanceof ImageItem)?
                            (ImageItem) msg.obj:null;
                    if(item!=null) {
                        // 已选数目超过上限时撤销本次选择
                        if(activity.imageAdapter.selectedMap.size()+activity.selectedCount>MAX_SELECT_COUNT) {
                            // The grid adds the item to selectedMap before posting, so the sum
                            // already includes it: with 1 image held and 2 chosen, a third choice
                            // gives 3+1=4, which is over 3, so it is undone.
                            activity.imageAdapter.unselectImage(item.imageId);
                            Toast.makeText(activity.getApplicationContext(), "无法继续添加了", Toast.LENGTH_SHORT).show();
                        }else {
                            activity.selectedAdapter.addItem(item);
                            // Scrolls so the newly appended image is visible at the end of the
                            // strip.
                            activity.selectedList.scrollToPosition(activity.selectedAdapter.getItemCount()-1);
                        }
                        activity.refreshData(false);
                    }
                }
                break;
                case MSG_UNSELECT: {
                    ImageItem item = msg.obj!=null && (msg.obj instanceof ImageItem)?
                            (ImageItem) msg.obj:null;
                    if(item!=null) {
                        // removeItem returns the removed image's former index, and the strip
                        // scrolls to the entry just before it.
                        int pos = activity.selectedAdapter.removeItem(item);
                        activity.selectedList.scrollToPosition(pos-1);
                        activity.refreshData(false);
                    }
                }
                break;
                case MSG_SINGLE_PICK: {
                    ImageItem item = msg.obj!=null && (msg.obj instanceof ImageItem)?
                            (ImageItem) msg.obj:null;
                    // Ignored in multi-choice mode, where tapping an image does not pick it.
                    if(item!=null && !activity.multiChoice){
                        Intent intent = new Intent();
                        intent.putExtra(SELECTED_IMAGE_EXTRA, item);
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }
                }
                break;
                // Same capture launch as the camera branch of onClick, used for taps on the grid's
                // camera tile.
                case MSG_CAMERA:{
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    activity.cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .getAbsolutePath()+"/"+ System.currentTimeMillis()+".JPG";
                    File takePhotoFile = new File(activity.cameraPath);
                    if(!takePhotoFile.getParentFile().exists()){
                        takePhotoFile.getParentFile().mkdirs();
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takePhotoFile));

                    activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
                }
                break;
            }
        }
    }

    /**
     * Created in onCreate before the adapters that post to it.
     */
    private ActivityHandler activityHandler;
}
