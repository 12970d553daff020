/*
 * Plain holder for one album: its id, display name and image list, which BucketAdapter allows to
 * be null.
 */
package com.yang.module.imagepick;

import java.util.ArrayList;

/**
 * 文件夹、相册集合内容
 * @Title: ImageBucket
 */
public class ImageBucket {
    public long bucketId;
    public String name;
    public ArrayList<ImageItem> images;
}
