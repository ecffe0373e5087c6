/*
 * Plain Serializable holder for one pharmacy's name, phone and address as filled by
 * SentryPharmacyBL. Because it is Serializable, SentryPharmacyAdapter can pass a whole instance to
 * SentryPharmacyDetailActivity as an Intent extra.
 */
package com.selveren.mobilkentbilgisistemi.HealtBL;

import java.io.Serializable;

public class SentryPharmacy implements Serializable {
    private String sentryPharmacyName;
    /**
     * Phone text is stored exactly as received, without HTML decoding.
     */
    private String sentryPharmacyPho;
    private String sentryPharmacyAdress;

    public String getSentryPharmacyName() {
        return sentryPharmacyName;
    }

    public void setSentryPharmacyName(String sentryPharmacyName) {
        this.sentryPharmacyName = sentryPharmacyName;
    }

    public String getSentryPharmacyPho() {
        return sentryPharmacyPho;
    }

    public void setSentryPharmacyPho(String sentryPharmacyPho) {
        this.sentryPharmacyPho = sentryPharmacyPho;
    }

    public String getSentryPharmacyAdress() {
        return sentryPharmacyAdress;
    }

    public void setSentryPharmacyAdress(String sentryPharmacyAdress) {
        this.sentryPharmacyAdress = sentryPharmacyAdress;
    }
}
