/*
 * Holds one news item's fields, each setter storing its argument as given and each getter
 * returning it unchanged.
 */
package com.selveren.mobilkentbilgisistemi.NewsBL;

public class News {
    private String id;
    private String head;
    private String detail;
    private String imageURL;
    /**
     * The date is kept as received text and not parsed here.
     */
    private String date;
    private String newsURL;
    /**
     * getPictures returns this stored array itself, not a copy, so changes made through it show up
     * here.
     */
    private String[] pictures;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNewsURL(String newsURL) {
        this.newsURL = newsURL;
    }

    public String[] getPictures() {
        return pictures;
    }

    public void setPictures(String[] pictures) {
        this.pictures = pictures;
    }
}
