/*
 * Plain holder for one published order showcase: its text, creation time, the period and product
 * it concerns, the posting user and its images. Setters assign each field and getters return it
 * unchanged.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

/**
 * 晒单
 */
public class FlauntOrder {
    private String comment;// 晒单内容
    /**
     * The creation time is kept as the raw string received; nothing here parses or formats it.
     */
    private String gmtCreate; // 时间
    /**
     * periodId is an int here while CrowdfundingPeriod keeps its periodId as a String, so matching
     * the two needs a conversion.
     */
    private int periodId;//奖品ID
    private String productId;
    private String productImg;
    private String productName;
    private LiuLianUserInfo user;
    /**
     * getImgList hands back this same list, so edits made by a caller change this order's images.
     */
    private ArrayList<String> imgList;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUser(LiuLianUserInfo user) {
        this.user = user;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public String getComment() {
        return comment;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getPeriodId() {
        return periodId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public LiuLianUserInfo getUser() {
        return user;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    /**
     * All eight fields are printed, with user and imgList going through their own toString.
     */
    @Override
    public String toString() {
        return "FlauntOrder{" +
                "comment='" + comment + '\'' +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", periodId=" + periodId +
                ", productId='" + productId + '\'' +
                ", productImg='" + productImg + '\'' +
                ", productName='" + productName + '\'' +
                ", user=" + user +
                ", imgList=" + imgList +
                '}';
    }
}
