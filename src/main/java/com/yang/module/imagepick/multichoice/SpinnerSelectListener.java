/*
 * Reacts to the folder spinner by filling the grid with the chosen bucket's images, or with all
 * images when the entry holds no bucket.
 */
package com.yang.module.imagepick.multichoice;

import android.view.View;
import android.widget.AdapterView;

import com.yang.module.imagepick.ImageBucket;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final MultiImagePickActivity activity;

    SpinnerSelectListener(MultiImagePickActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ImageBucket bucket = null;
        Object bucketOBJ = parent.getItemAtPosition(position);
        if(bucketOBJ!=null && bucketOBJ instanceof ImageBucket){
            bucket = (ImageBucket)bucketOBJ;
        }
        if(bucket!=null) {
            // Only position 0 shows the camera tile at the head of the grid.
            activity.imageAdapter.setImages(bucket.images, position==0?true:false);
        }else{
            // Reached for the all-images entry at position 0, whose item is null; it shows the
            // activity's list of every bucket's images.
            activity.imageAdapter.setImages(activity.selectedImages, position==0?true:false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.imageAdapter.setImages(activity.selectedImages, true);
    }
}
