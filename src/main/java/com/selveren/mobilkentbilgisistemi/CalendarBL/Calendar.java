/*
 * Holds one calendar event as plain text fields, with getters and setters that store and return
 * values unchanged. The coordinates stay strings here and are parsed only by their readers.
 * SmartMapActivity turns locationLat and locationLng into a map position, and uses the name as
 * that marker's title.
 */
package com.selveren.mobilkentbilgisistemi.CalendarBL;

import java.io.Serializable;

/**
 * One event. Serializable because CalendarAdapter passes it to CalendarInfoActivity as the "Calendar" extra.
 */
public class Calendar implements Serializable {
    /**
     * Every field is a String, so default Java serialization covers the whole object; any field
     * added later must also be Serializable or transient, or passing the event as an extra fails.
     */
    private String id;
    /**
     * Text, not a number: a reader must pass it through Double.parseDouble, so "38.67" becomes
     * 38.67 as a latitude.
     */
    private String locationLat;
    private String locationLng;
    private String locationName;
    private String name;
    private String detail;
    /**
     * Start and finish dates are kept exactly as received; nothing here parses them or checks
     * their order.
     */
    private String dateStart;
    private String dateFinish;
    private String imagesURL;
    private String type;

    public void setID(String id) {
        this.id = id;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public String getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(String locationLng) {
        this.locationLng = locationLng;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateFinish() {
        return dateFinish;
    }

    public void setDateFinish(String dateFinish) {
        this.dateFinish = dateFinish;
    }

    public String getImagesURL() {
        return imagesURL;
    }

    public void setImagesURL(String imagesURL) {
        this.imagesURL = imagesURL;
    }

    public void setType(String type) {
        this.type = type;
    }
}
