/*
 * Orders images by dateAdded, newest first.
 */
package com.yang.module.imagepick.multichoice.adapter;

import com.yang.module.imagepick.ImageItem;

import java.util.Comparator;

class ImageDateComparator implements Comparator<ImageItem> {
    final ImageListAdapter adapter;

    ImageDateComparator(ImageListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public int compare(ImageItem item1, ImageItem item2) {
        // item1 at 100 against item2 at 200 gives 1, which places item2 first.
        return item1.dateAdded<item2.dateAdded?1:(item1.dateAdded==item2.dateAdded)?0:-1;
    }
}
