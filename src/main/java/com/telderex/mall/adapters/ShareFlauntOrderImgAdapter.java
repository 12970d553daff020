/*
 * Shows the images picked for a share post in a RecyclerView, followed by one extra add-picture
 * cell. The adapter and every ImgHolder share the same images list, so a holder's delete button
 * removes items from the list the adapter counts. bindHolder gives each real position its
 * ImageItem and the trailing position null. A holder with no image opens the multi-image picker
 * through startActivityForResult with request code 1.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.module.imagepick.ImageItem;

import java.util.ArrayList;

/**
 * 说明: 分享列表ImgHolder适配器
 */
public class  ShareFlauntOrderImgAdapter extends RecyclerView.Adapter {

    private ArrayList<ImageItem> images=new ArrayList<>();
    private Activity activity;


    public ShareFlauntOrderImgAdapter(Activity activity){
        this.activity = activity;
    }

    /**
     * Returns the live list rather than a copy; anyone who changes it must notify the adapter.
     */
    public ArrayList<ImageItem> getImages() {
        return images;
    }
    @Override
    public int getItemCount() {
        // One more than the image count, for the add cell: with 3 images the count is 4, positions
        // 0 to 2 show images and position 3 shows the add picture.
        return images.size()+1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so the cast to ImgHolder holds.
        bindHolder((ImgHolder)holder,position);
    }



    //执行创建Holder
    public ImgHolder createHolder(ViewGroup parent,int viewType){
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_flauntorder_img,parent,false);
        return new ImgHolder(v,activity,images);
    }


    //执行绑定Holder
    public void bindHolder(ImgHolder holder,int position){
        if(position<images.size()){
            holder.bindImage(images.get(position));
        }else{
            holder.bindImage(null);
        }
    }

     class ImgHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.iv_item_share_flauntorder_img)
        ImageView mIvItemShareFlauntorderImg;
        @Bind(R.id.ibtn_item_share_flauntorder_delete)
        ImageButton mIbtnItemShareFlauntorderDelete;
        @Bind(R.id.progress_item_share_flauntorder)
        ProgressBar mProgressItemShareFlauntorder;
        @Bind(R.id.iv_item_share_flauntorder_tanhao)
        ImageView mIvItemShareFlauntorderTanhao;

        private Activity activity;
        private ArrayList<ImageItem> images;
        private ImageItem image;

        public ImgHolder(View v,Activity activity,ArrayList<ImageItem> images) {
            super(v);
            this.activity=activity;
            this.images=images;
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
            mIbtnItemShareFlauntorderDelete.setOnClickListener(this);
        }


        public void bindImage(ImageItem image){
            this.image=image;

            // Both status views are hidden first because holders are recycled; otherwise a
            // progress bar or marker from an earlier image could stay visible.
            mProgressItemShareFlauntorder.setVisibility(View.INVISIBLE);
            mIvItemShareFlauntorderTanhao.setVisibility(View.INVISIBLE);

            if(this.image!=null){
                Glide.with(activity).load(this.image.path).error(R.drawable.ic_common_default_icon).into(mIvItemShareFlauntorderImg);
                mIbtnItemShareFlauntorderDelete.setVisibility(View.VISIBLE);
                // An uploadState of 1 shows the progress bar and 3 shows the marker icon; any
                // other value leaves both hidden.
                if(image.uploadState==1){
                    mProgressItemShareFlauntorder.setVisibility(View.VISIBLE);
                    mIvItemShareFlauntorderTanhao.setVisibility(View.INVISIBLE);
                }else if(image.uploadState==3){
                    mProgressItemShareFlauntorder.setVisibility(View.INVISIBLE);
                    mIvItemShareFlauntorderTanhao.setVisibility(View.VISIBLE);
                }

            }else{
                // A null image marks the add cell, so the add icon is shown and the delete button
                // is hidden.
                mIvItemShareFlauntorderImg.setImageResource(R.mipmap.ic_common_addpic);
                mIbtnItemShareFlauntorderDelete.setVisibility(View.INVISIBLE);
            }
        }



        @Override
        public void onClick(View v) {
            //图片选择器
            if(image==null){
                // A click on the add cell opens the picker with multiple choice enabled and the
                // number already chosen, such as 3, and the result returns to the activity under
                // request code 1.
                Intent itt = new Intent("com.yang.module.multi_imagepick");
                itt.addCategory(Intent.CATEGORY_DEFAULT);
                itt.setPackage(activity.getPackageName());
                itt.putExtra("INTENT_EXTRA_MULTIIMAGEPICK_SELECTED_MULTICHOICE",true);
                itt.putExtra("INTENT_EXTRA_MULTIIMAGEPICK_SELECTED_COUNT",images.size());
                activity.startActivityForResult(itt,1);
            }else if(v.getId()==R.id.ibtn_item_share_flauntorder_delete){
                // The removal is announced at the holder's current adapter position, then the
                // image is taken out of the shared list, which lowers getItemCount by one.
                ShareFlauntOrderImgAdapter.this.notifyItemRemoved(getAdapterPosition());
                images.remove(image);
            }

        }
    }
}
