/*
 * A plain serializable holder that ImageManager fills from one media-store row; uploadState starts
 * at 0 and uploadUrl at null.
 */
package com.yang.module.imagepick;

import java.io.Serializable;

/**
 * 一张图片：媒体库中的id、路径、后缀名、添加时间，以及上传状态和上传后的地址
 */
public class ImageItem implements Serializable {

    /**
     * 媒体库中的图片id
     */
    public long imageId;
    public String path;
    /**
     * 后缀名，带点，如".jpg"
     */
    public String suffix;
    /**
     * 加入媒体库的时间，秒
     */
    public long dateAdded;
    /**
     * 上传状态：0 未上传，1 上传中，2 上传成功，3 上传失败
     */
    public int uploadState;
    public String uploadUrl;
}
