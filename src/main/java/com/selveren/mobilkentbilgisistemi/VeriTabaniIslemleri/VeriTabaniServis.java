/*
 * Supplies the web service base address; the system property "veritabani.servis.url", when set,
 * overrides the built-in default.
 */
package com.selveren.mobilkentbilgisistemi.VeriTabaniIslemleri;

public class VeriTabaniServis {
    private String servisURL = "http://service.example/serviceapi/";

    public VeriTabaniServis() {

    }

    public String getServisURL() {
        return System.getProperty("veritabani.servis.url", servisURL);
    }
}
