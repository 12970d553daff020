/*
 * Queries the external image table newest first and groups the rows into ImageBucket lists keyed
 * by bucket id, caching the result in buckets until a refresh is asked for. init must run before
 * the first getBucketList, because loadBuckets reads the stored context. The static insertImage
 * registers a taken photo, so later queries include it.
 */
package com.yang.module.imagepick;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 从媒体库读取图片，按相册分组
 */
public class ImageManager {

    private static ImageManager instance;

    private Context context;
    private ArrayList<ImageBucket> buckets;

    private ImageManager() {
    }

    /**
     * Created lazily under the class lock.
     */
    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Stores the application context rather than the caller's, so the singleton does not hold
        // an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 相册列表，refresh为false时返回上次读取的结果
     */
    public ArrayList<ImageBucket> getBucketList(boolean refresh) {
        if (refresh || buckets == null) {
            // The cached list is returned as is, so changes a caller makes show up in later calls
            // without a refresh.
            buckets = loadBuckets();
        }
        return buckets;
    }

    private ArrayList<ImageBucket> loadBuckets() {
        // Insertion order keeps buckets in the order of their newest image: rows dated 30 in A, 20
        // in B and 10 in A give [A, B], with A holding 30 then 10.
        LinkedHashMap<Long, ImageBucket> bucketMap = new LinkedHashMap<Long, ImageBucket>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ImageItem item = new ImageItem();
                    item.imageId = cursor.getLong(0);
                    item.path = cursor.getString(1);
                    item.dateAdded = cursor.getLong(2);
                    // Rows without a path are skipped entirely and count in no bucket.
                    if (item.path == null) continue;
                    int dot = item.path.lastIndexOf('.');
                    item.suffix = dot >= 0 ? item.path.substring(dot) : "";

                    long bucketId = cursor.getLong(3);
                    ImageBucket bucket = bucketMap.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketId = bucketId;
                        // The bucket name comes from the first row seen for that id.
                        bucket.name = cursor.getString(4);
                        bucket.images = new ArrayList<ImageItem>();
                        bucketMap.put(bucketId, bucket);
                    }
                    bucket.images.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<ImageBucket>(bucketMap.values());
    }

    /**
     * 把拍照得到的文件加入媒体库，返回其Uri
     */
    public static Uri insertImage(Context context, String path, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        // time is in milliseconds: DATE_TAKEN keeps it as is, while DATE_ADDED is in seconds, so
        // 12345 becomes 12.
        values.put(MediaStore.Images.Media.DATE_ADDED, time / 1000);
        ContentResolver resolver = context.getContentResolver();
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
