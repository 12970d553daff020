/*
 * Shows PhotoItem entries as grid cells, loading each item's path into the cell thumbnail through
 * Glide. Cells are recycled through a GridViewHolder kept in the view's tag, so inflation and view
 * lookups happen once per cell view. Only the thumbnail is filled on each bind; the selection icon
 * and title view are looked up but left as the layout defines them.
 */
package com.yang.module.imagepick;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yang.moudle.multiimagepicker.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * @Description 图片
 */
public class PhotoAdapter extends BaseAdapter {

    final String tag = getClass().getSimpleName();

    Context context;
    List<PhotoItem> items;

    Map<String, String> pathCache = new HashMap<>();
    private Handler handler;
    private int pendingCount = 0;

    public PhotoAdapter(Context context, List<PhotoItem> photoItems) {

        this.context = context;
        this.items = photoItems;
    }


    public int getCount() {

        // A null list counts as zero cells.
        if(items != null)
            return items.size();

        return 0;
    }


    /**
     * Always null, so code that needs a PhotoItem reads items by position itself.
     */
    public Object getItem(int position) {
        return null;
    }


    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

    	GridViewHolder holder;
        // Only new cells inflate the layout and look up their children; recycled cells reuse the
        // holder stored in the tag.
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = View.inflate(context, R.layout.item_image_grid, null);

            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.isselected);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_image_grid_text);
            convertView.setTag(holder);

        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        PhotoItem data = items.get(position);

        // Every bind starts a new Glide load into the same ImageView, and Glide ties requests to
        // their target view, so a recycled cell ends up showing the current item's picture.
        Glide.with(parent.getContext()).load(data.path).into(holder.thumbnail);

        return convertView;

    }


    class GridViewHolder {

        private ImageView thumbnail;
        private ImageView selectedIcon;
        private TextView titleView;

    }

}
