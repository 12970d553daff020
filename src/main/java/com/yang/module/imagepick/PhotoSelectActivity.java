/*
 * Lists every external image path, newest first, in a three-column grid. The images list is filled
 * before the adapter is built, and ItemClickListener receives the activity that holds the same
 * list.
 */
package com.yang.module.imagepick;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/*
 * @Description 单选一张照片，结果中"fullPath"为图片路径
 */
public class PhotoSelectActivity extends Activity {

    /**
     * 媒体库中的照片，顺序与网格一致
     */
    List<PhotoItem> images = new ArrayList<PhotoItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the media query on the main thread before the grid exists.
        loadImages();

        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        gridView.setAdapter(new PhotoAdapter(this, images));
        gridView.setOnItemClickListener(new ItemClickListener(this));
        setContentView(gridView);
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list, and so the grid, empty.
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                PhotoItem item = new PhotoItem();
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                // The full image path doubles as the thumbnail path.
                item.thumbnailPath = item.path;
                if (item.path != null) images.add(item);
            }
        } finally {
            cursor.close();
        }
    }
}
