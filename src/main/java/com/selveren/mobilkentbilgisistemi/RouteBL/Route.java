/*
 * Holds one route's fields; each setter stores its argument as given and each getter returns it
 * unchanged.
 */
package com.selveren.mobilkentbilgisistemi.RouteBL;

public class Route {
    private String routeID;
    private String title;
    private String content;
    /**
     * Both URLs are kept as plain strings with no format check.
     */
    private String routeImageURL;
    private String routeMapURL;

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRouteImageURL() {
        return routeImageURL;
    }

    public void setRouteImageURL(String routeImageURL) {
        this.routeImageURL = routeImageURL;
    }

    public String getRouteMapURL() {
        return routeMapURL;
    }

    public void setRouteMapURL(String routeMapURL) {
        this.routeMapURL = routeMapURL;
    }
}
