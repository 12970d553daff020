/*
 * Bridges the selected-images strip back to the grid: when an image is deleted from the strip, its
 * grid selection is cleared and counts refresh without reloading images.
 */
package com.yang.module.imagepick.multichoice;

import com.yang.module.imagepick.ImageItem;

class ImageSelectListener implements SelectCallback<ImageItem> {
    final MultiImagePickActivity activity;

    ImageSelectListener(MultiImagePickActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(ImageItem imageItem) {
        activity.imageAdapter.unselectImage(imageItem.imageId);
        activity.refreshData(false);
    }
}
