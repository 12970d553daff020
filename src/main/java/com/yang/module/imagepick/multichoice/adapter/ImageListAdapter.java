/*
 * Drives the four-column image grid. It holds a sorted copy of the current images, an optional
 * camera tile at position 0, and a map of selected images keyed by image id. Checkbox changes post
 * MSG_SELECT or MSG_UNSELECT, and taps post MSG_CAMERA or MSG_SINGLE_PICK, all through the
 * activity's handler, which decides whether a selection stands. While the camera tile is shown,
 * each adapter position is one more than its image index.
 */
package com.yang.module.imagepick.multichoice.adapter;

import android.app.Activity;
import android.os.Message;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yang.module.imagepick.ImageItem;
import com.yang.module.imagepick.SystemUtils;
import com.yang.module.imagepick.multichoice.MultiImagePickActivity;
import com.yang.moudle.multiimagepicker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ImageListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList<ImageItem> images;
    /**
     * When true, position 0 is the camera tile and image i sits at adapter position i+1.
     */
    private boolean showCamera;
    /**
     * Selected images keyed by imageId. It is public because the activity reads its size to apply
     * the limit. setImages does not clear it, so selections persist across folder switches.
     */
    public LongSparseArray<ImageItem> selectedMap;
    private int itemSize;
    private boolean multiChoice;
    private MultiImagePickActivity.ActivityHandler activityHandler;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder)holder, position);
    }

    Comparator<ImageItem> comparator = new ImageDateComparator(this);

    public ImageListAdapter(Activity activity, MultiImagePickActivity.ActivityHandler activityHandler, boolean multiChoice){
        this.activity = activity;
        selectedMap = new LongSparseArray<ImageItem>();
        this.images = new ArrayList<ImageItem>();
        this.multiChoice = multiChoice;
        this.activityHandler = activityHandler;
    }

    /**
     * Copies the given list rather than keeping it, so the sort does not reorder the caller's
     * list; a null list gives an empty grid apart from the camera tile.
     */
    public void setImages(ArrayList<ImageItem> images, boolean showCamera){
        this.showCamera = showCamera;
        this.images.clear();
        if(images!=null) {
            this.images.addAll(images);
        }
        Collections.sort(this.images, comparator);
        notifyDataSetChanged();
    }

    /**
     * Redraws the matching cell, shifted by the camera offset, and drops the id from selectedMap;
     * it posts no message, so updating the strip is left to the caller.
     */
    public void unselectImage(long imageId){
        for(int i=0;i<images.size();i++){
            if(images.get(i).imageId==imageId){
                notifyItemChanged(i+(showCamera?1:0));
            }
        }
        selectedMap.remove(imageId);
    }

    /**
     * Finds only images already in the current list, so the list must be reloaded first. It marks
     * the image selected and posts MSG_SELECT, so the activity can add it to the strip or undo it
     * when over the limit.
     */
    public void selectImage(long imageId){
        for(int i=0;i<images.size();i++){
            ImageItem item = images.get(i);
            if(item.imageId==imageId){
                notifyItemChanged(i+(showCamera?1:0));
                selectedMap.put(imageId, item);
                activityHandler.obtainMessage(MultiImagePickActivity.ActivityHandler.MSG_SELECT, item).sendToTarget();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Image count plus one when the camera tile is shown.
        return images==null?(showCamera?1:0):images.size()+(showCamera?1:0);
    }

    public void bindItem(ImageViewHolder holder, int position) {
        // 显示拍照入口时, 第一个位置不对应图片
        ImageItem item = (showCamera && position<=0)?null:images.get(position-(showCamera?1:0));
        holder.bind(position, item);
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_image_pick,
                parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Each cell is a square a quarter of the screen width wide, matching the grid's four
        // columns.
        itemSize = (int)(SystemUtils.getScreenWidth(activity)/4f);
        params.width = params.height = itemSize;
        view.setLayoutParams(params);
        return new ImageViewHolder(view);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
        private View itemView;
        private ImageView imageView;
        private View alphaView;
        private CheckBox checkBox;
        private ImageItem image;
        private int position;

        public ImageViewHolder(View v) {
            super(v);
            itemView = v;
            itemView.setOnClickListener(this);

            imageView = (ImageView) itemView.findViewById(R.id.iv_item_multi_image_pick_image);
            alphaView = itemView.findViewById(R.id.view_item_multi_image_pick_alpha);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox__item_multi_image_pick_select);

            if(multiChoice) {
                checkBox.setVisibility(View.VISIBLE);
            }else{
                checkBox.setVisibility(View.GONE);
            }
        }

        public void bind(int position, ImageItem image){
            this.position = position;
            this.image = image;

            if(showCamera && position<=0){
                Glide.clear(imageView);
                imageView.setImageResource(R.mipmap.multi_imagepick_camera);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                alphaView.setVisibility(View.INVISIBLE);
                checkBox.setVisibility(View.GONE);
            }else {
                if(multiChoice) {
                    checkBox.setVisibility(View.VISIBLE);
                }else{
                    checkBox.setVisibility(View.GONE);
                }

                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with((Activity)activity).load(image.path).asBitmap().into(imageView);

                // Detaches the listener while restoring the checked state, so binding a recycled
                // cell does not fire a select or unselect message.
                checkBox.setOnCheckedChangeListener(null);
                if(selectedMap.get(image.imageId)!=null){
                    alphaView.setVisibility(View.VISIBLE);
                    checkBox.setChecked(true);
                }else{
                    alphaView.setVisibility(View.INVISIBLE);
                    checkBox.setChecked(false);
                }
                checkBox.setOnCheckedChangeListener(this);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                // The map is updated before the message is posted, so the activity's limit check
                // already counts this image.
                notifyItemChanged(position);
                selectedMap.put(image.imageId, image);
                Message msg = activityHandler.obtainMessage(MultiImagePickActivity.ActivityHandler.MSG_SELECT);
                msg.obj = image;
                activityHandler.sendMessage(msg);
            }else {
                notifyItemChanged(position);
                selectedMap.remove(image.imageId);
                Message msg = activityHandler.obtainMessage(MultiImagePickActivity.ActivityHandler.MSG_UNSELECT);
                msg.obj = image;
                activityHandler.sendMessage(msg);
            }
        }

        @Override
        public void onClick(View v) {
            //deal with the image click.
            if(showCamera && position<=0){
                Message msg = activityHandler.obtainMessage(MultiImagePickActivity.ActivityHandler.MSG_CAMERA);
                activityHandler.sendMessage(msg);
            }else {
                // Tapping an image posts MSG_SINGLE_PICK; the activity acts on it only outside
                // multi-choice mode.
                Message msg = activityHandler.obtainMessage(MultiImagePickActivity.ActivityHandler.MSG_SINGLE_PICK);
                msg.obj = image;
                activityHandler.sendMessage(msg);
            }
        }
    }
}
