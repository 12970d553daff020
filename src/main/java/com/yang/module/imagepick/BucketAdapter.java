/*
 * Binds a list of ImageBucket albums to list rows, showing each album's name, its image count with
 * a 张 suffix, and its first image as the thumbnail, loaded through Glide. Rows are recycled
 * through a BucketViewHolder kept in the view's tag, so inflation and view lookups happen once per
 * row view. getItem returns null, so a caller that needs the bucket for a row indexes the list it
 * passed in by position.
 */
package com.yang.module.imagepick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yang.moudle.multiimagepicker.R;

import java.util.List;

/*
 * @Title: BucketAdapter
 */
public class BucketAdapter extends BaseAdapter {

    final String tag = getClass().getSimpleName();

    Context context;
    List<ImageBucket> buckets;

    public BucketAdapter(Context context,List<ImageBucket> buckets) {

        this.context = context;
        // The list reference is kept as given, so later changes to that list show up the next time
        // the view redraws.
        this.buckets = buckets;
    }


    public int getCount() {

        // A null list counts as zero rows, so the view asks for no rows at all.
        if(buckets != null)
            return buckets.size();

        return 0;
    }


    public Object getItem(int position) {
        return null;
    }


    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        BucketViewHolder holder;
        // Only a fresh row is inflated and has its child views looked up; the holder saved in the
        // tag lets recycled rows skip both steps.
        if (convertView == null) {
            holder = new BucketViewHolder();
            convertView = View.inflate(context, R.layout.item_image_bucket, null);

            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.isselected);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);

        } else {
            holder = (BucketViewHolder) convertView.getTag();
        }

        ImageBucket data = buckets.get(position);

        // The selection marker is hidden on every bind, including recycled rows.
        holder.selectedIcon.setVisibility(View.GONE);
        holder.nameView.setText(data.name);
        // A null image list counts as zero; a bucket holding 3 images shows "3张".
        holder.countView.setText(String.format("%d张", data.images == null ? 0 : data.images.size()));
        // Clearing the thumbnail for an empty bucket stops a recycled row from keeping the
        // previous bucket's picture.
        if(data.images == null || data.images.size() <= 0){
            holder.thumbnail.setImageBitmap(null);
        } else {
            Glide.with(context).load(data.images.get(0).path).into(holder.thumbnail);
        }

        return convertView;

    }


    class BucketViewHolder {

        private ImageView thumbnail;
        private ImageView selectedIcon;
        private TextView nameView;
        private TextView countView;

    }


}
