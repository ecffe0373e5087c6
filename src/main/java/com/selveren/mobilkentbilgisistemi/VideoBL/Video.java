/*
 * Plain holder for one video entry, filled field by field through setters: an id, a title, body
 * text, an image URL and a video URL. Getters exist for the title and the two URLs.
 */
package com.selveren.mobilkentbilgisistemi.VideoBL;

public class Video {
    private String videoID;
    private String baslik;
    private String icerik;
    private String videoImageURL;
    private String videoURL;

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public void setIcerik(String icerik) {
        this.icerik = icerik;
    }

    public String getVideoImageURL() {
        return videoImageURL;
    }

    public void setVideoImageURL(String videoImageURL) {
        this.videoImageURL = videoImageURL;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
