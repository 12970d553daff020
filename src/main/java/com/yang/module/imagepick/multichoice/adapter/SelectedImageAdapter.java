/*
 * Backs the horizontal strip of chosen images, kept in the order they were added. The activity's
 * handler adds and removes entries as grid checkboxes change. Each cell's delete button removes
 * its image here and then tells the registered SelectCallback, so the grid can clear its
 * selection.
 */
package com.yang.module.imagepick.multichoice.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yang.module.imagepick.ImageItem;
import com.yang.module.imagepick.SystemUtils;
import com.yang.module.imagepick.multichoice.SelectCallback;
import com.yang.moudle.multiimagepicker.R;

import java.util.ArrayList;

public class SelectedImageAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList<ImageItem> selectedImages;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectedViewHolder) holder, position);
    }

    SelectCallback<ImageItem> listener;

    public SelectedImageAdapter(Activity activity){
        this.activity = activity;
        selectedImages = new ArrayList<ImageItem>();
    }

    public void setItems(ArrayList<ImageItem> items){
        selectedImages.clear();
        if(items!=null) {
            selectedImages.addAll(items);
        }
    }

    /**
     * Returns the live list rather than a copy, so the activity's result Intent carries the
     * adapter's own list.
     */
    public ArrayList<ImageItem> getItems(){
        return selectedImages;
    }

    public void setCallback(SelectCallback<ImageItem> callback){
        this.listener = callback;
    }

    public void addItem(ImageItem item){
        selectedImages.add(item);
        notifyItemInserted(selectedImages.size() - 1);
    }

    /**
     * Removes the first entry whose imageId matches and returns its former index; when none
     * matches, it returns the current item count.
     */
    public int removeItem(ImageItem item){
        for(int i=0;i<selectedImages.size();i++){
            if(selectedImages.get(i).imageId==item.imageId){
                notifyItemRemoved(i);
                selectedImages.remove(i);
                return i;
            }
        }
        return getItemCount();
    }

    @Override
    public int getItemCount() {
        return selectedImages==null?0:selectedImages.size();
    }

    public void bindItem(SelectedViewHolder holder, int position) {
        ImageItem item = selectedImages.get(position);
        holder.bind(item, position);
    }

    public SelectedViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_image_pick_selected,
                parent, false);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Cells are squares a quarter of the screen width wide.
        int w = (int) (SystemUtils.getScreenWidth(activity) / 4f);
        params.width = params.height = w;
        view.setLayoutParams(params);

        return new SelectedViewHolder(view);
    }

    class SelectedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageItem item;
        private ImageView imageView;
        private ImageButton deleteButton;

        public SelectedViewHolder(View v){
            super(v);

            imageView = (ImageView)v.findViewById(R.id.iv_item_multi_image_pick_selected_image);
            deleteButton = (ImageButton)v.findViewById(R.id.ibtn_item_multi_image_pick_del);
            deleteButton.setOnClickListener(this);
        }

        public void bind(ImageItem item, int position){
            this.item = item;
            Glide.with((Activity) activity).load(item.path).into(imageView);
            deleteButton.setTag(item);
        }

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.ibtn_item_multi_image_pick_del){
                // Removes the entry first, then calls back, so the listener sees the strip already
                // without it when it refreshes the counts.
                removeItem(item);
                if(listener!=null){
                    listener.accept(item);
                }
            }
        }
    }
}
