/*
 * Plain holder for one weather entry: a date, a state, an image URL and minimum and maximum
 * temperatures, each with a getter and a setter. Every field is a String, so the date and
 * temperatures are kept as text with no parsing or range checks.
 */
package com.selveren.mobilkentbilgisistemi.WeatherBL;

public class Weather {
    private String date;
    private String state;
    private String imageURL;
    private String minTemperature;
    private String maxTemperature;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        this.minTemperature = minTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }
}
