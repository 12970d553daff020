/*
 * Feeds the folder spinner with an all-images entry at position 0 followed by one entry per
 * bucket, so each bucket's index is the spinner position minus one. The closed spinner shows only
 * a name. The drop-down rows also show a cover loaded with Glide from a bucket's first image, plus
 * an image count.
 */
package com.yang.module.imagepick.multichoice.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yang.module.imagepick.ImageBucket;
import com.yang.moudle.multiimagepicker.R;

import java.util.ArrayList;

public class BucketSpinnerAdapter extends BaseAdapter implements SpinnerAdapter{
    private Activity activity;
    private ArrayList<ImageBucket> buckets;
    /**
     * Sum of the image counts of all buckets; it is recomputed by setBuckets and shown on the
     * all-images row.
     */
    private int totalCount = 0;

    public BucketSpinnerAdapter(Activity activity){
        this.activity = activity;
    }

    /**
     * Replaces the bucket list and recomputes totalCount, skipping buckets whose image list is
     * null; for example, buckets of 5 and 3 images give 8. A null list leaves only the all-images
     * entry.
     */
    public void setBuckets(ArrayList<ImageBucket> buckets){
        this.buckets = buckets;
        totalCount = 0;
        if(buckets!=null){
            for(int i=0;i<buckets.size();i++){
                ImageBucket bucket = buckets.get(i);
                if(bucket.images!=null){
                    totalCount += bucket.images.size();
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the all-images entry, so a null list still gives a count of 1.
        return buckets==null?1:buckets.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // The all-images entry has no bucket, so callers receive null for it.
        if(position<=0){
            return null;
        }else
        return buckets.get(position-1);
    }

    @Override
    public long getItemId(int position) {
        // -1 marks the all-images entry, matching the negative bucket id that the activity treats
        // as all images.
        if(position<=0){
            return -1;
        }else
        return buckets.get(position-1).bucketId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BucketNameHolder holder;
        // Reuses the recycled row and takes its holder from the view tag; otherwise it inflates a
        // new row and caches the holder in its tag.
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_image_pick_bucketspinner_parent,
                    parent, false);
            holder = new BucketNameHolder();
            convertView.setTag(holder);

            holder.nameView = (TextView) convertView.findViewById(R.id.iv_item_multi_image_pick_bucketname);
        }else{
            holder = (BucketNameHolder)convertView.getTag();
        }

        if(position==0){
            holder.nameView.setText("所有图片");
        }else {
            ImageBucket bucket = buckets.get(position - 1);
            holder.nameView.setText(bucket.name);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        BucketDropDownHolder holder;
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_image_pick_bucketspinner,
                    parent, false);
            holder = new BucketDropDownHolder();
            convertView.setTag(holder);

            holder.coverView = (ImageView) convertView.findViewById(R.id.iv_item_multi_image_pick_bucketcover);
            holder.nameView = (TextView) convertView.findViewById(R.id.iv_item_multi_image_pick_bucketname);
            holder.countView = (TextView) convertView.findViewById(R.id.iv_item_multi_image_pick_bucketcapacity);
        }else{
            holder = (BucketDropDownHolder)convertView.getTag();
        }

        if(position==0){
            // The all-images cover is the first image of the first bucket; it falls back to a
            // default icon when that bucket is missing or empty.
            if(buckets!=null && buckets.size()>0 && buckets.get(0).images!=null && buckets.get(0).images.size()>0) {
                Glide.with(activity).load(buckets.get(0).images.get(0).path).into(holder.coverView);
            }else {
                holder.coverView.setImageResource(R.mipmap.ic_multi_imagepick_default_image);
            }
            holder.countView.setText(String.format("%d张", totalCount));
            holder.nameView.setText("所有图片");
        }else {
            ImageBucket bucket = buckets.get(position - 1);
            if(bucket.images!=null && bucket.images.size()>0) {
                Glide.with(activity).load(bucket.images.get(0).path).into(holder.coverView);
            }else {
                holder.coverView.setImageResource(R.mipmap.ic_multi_imagepick_default_image);
            }
            holder.countView.setText(String.format("%d张", bucket.images==null?0:bucket.images.size()));
            holder.nameView.setText(bucket.name);
        }

        return convertView;
    }

    class BucketDropDownHolder{
        private ImageView coverView;
        private TextView nameView;
        private TextView countView;
    }

    class BucketNameHolder{
        private TextView nameView;
    }
}
