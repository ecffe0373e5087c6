/*
 * Holds one place's data as plain mutable fields behind getters and setters, with no validation,
 * copying or derived values, so each getter returns exactly what the last setter stored, or the
 * Java default when nothing was set. PlaceBL fills instances from the web service's JSON. A list
 * entry gets only id, name and image URL. A detail record adds phone, address, description,
 * coordinates, category and picture URLs, and the remaining fields keep their defaults unless
 * other code sets them.
 */
package com.selveren.mobilkentbilgisistemi.PlaceBL;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

public class Place {
	/**
	 * Several accessor names differ from the fields they reach: getImageURL/setImageURL use
	 * mThumbnailURL, getContactPhone/setContactPhone use iletisimBilgileri,
	 * getContactAddress/setContactAddress use adresBilgileri, and getId/setId use mID.
	 */
	private String mName, mThumbnailURL, mID,iletisimBilgileri,adresBilgileri;
	private String mDetay;
	private String[] mFotograflar;
	private String kategoriID;
	/**
	 * mKordinat and the latitude/longitude pair are stored separately and never synced, so setting
	 * one leaves the other unchanged; getPlace in PlaceBL fills only the doubles, which leaves
	 * getmKordinat null for those records.
	 */
	private LatLng mKordinat;
	/**
	 * Primitive fields start at zero when unset (puan, kacinciGUN, star, resID, latitude,
	 * longitude), so a 0 read through the getters cannot be told apart from a value that was never
	 * set.
	 */
	private float puan;
	private byte[] imageData;
	private String ortalamaZaman;
	private int kacinciGUN;
	private Date gezilecekGUN;
	private String sonrakiMekanaUlasimSuresi, uzaklik;
	private int star;
	private int resID;
	private double latitude, longitude;
	/**
	 * Opening and closing times are kept as raw strings, one start/finish pair per weekday, with
	 * no parsing and no check that start comes before finish.
	 */
	private String monstart,monfinish;
	private String tuestart, tuefinish;
	private String wedstart, wedfinish;
	private String thustart,thufinish;
	private String fristart, frifinish;
	private String satstart,satfinish;
	private String sunstart,sunfinish;
	
	
	public String getMonstart() {
		return monstart;
	}
	public void setMonstart(String monstart) {
		this.monstart = monstart;
	}
	public String getMonfinish() {
		return monfinish;
	}
	public void setMonfinish(String monfinish) {
		this.monfinish = monfinish;
	}
	public String getTuestart() {
		return tuestart;
	}
	public void setTuestart(String tuestart) {
		this.tuestart = tuestart;
	}
	public String getTuefinish() {
		return tuefinish;
	}
	public void setTuefinish(String tuefinish) {
		this.tuefinish = tuefinish;
	}
	public String getWedstart() {
		return wedstart;
	}
	public void setWedstart(String wedstart) {
		this.wedstart = wedstart;
	}
	public String getWedfinish() {
		return wedfinish;
	}
	public void setWedfinish(String wedfinish) {
		this.wedfinish = wedfinish;
	}
	public String getThustart() {
		return thustart;
	}
	public void setThustart(String thustart) {
		this.thustart = thustart;
	}
	public String getThufinish() {
		return thufinish;
	}
	public void setThufinish(String thufinish) {
		this.thufinish = thufinish;
	}
	public String getFristart() {
		return fristart;
	}
	public void setFristart(String fristart) {
		this.fristart = fristart;
	}
	public String getFrifinish() {
		return frifinish;
	}
	public void setFrifinish(String frifinish) {
		this.frifinish = frifinish;
	}
	public String getSatstart() {
		return satstart;
	}
	public void setSatstart(String satstart) {
		this.satstart = satstart;
	}
	public String getSatfinish() {
		return satfinish;
	}
	public void setSatfinish(String satfinish) {
		this.satfinish = satfinish;
	}
	public String getSunstart() {
		return sunstart;
	}
	public void setSunstart(String sunstart) {
		this.sunstart = sunstart;
	}
	public String getSunfinish() {
		return sunfinish;
	}
	public void setSunfinish(String sunfinish) {
		this.sunfinish = sunfinish;
	}

	
	public String getId() {
		return mID;
	}

	public void setId(String iD) {
		mID = iD;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public String getImageURL() {
		return mThumbnailURL;
	}

	public void setImageURL(String thumbnailURL) {
		this.mThumbnailURL = thumbnailURL;
	}

	public String getDetail() {
		return mDetay;
	}

	public void setDetail(String mDetay) {
		this.mDetay = mDetay;
	}

	/**
	 * Returns the stored array itself; it stays null until setPictures runs, which getPlace only
	 * does when the photo array has at least one entry with a url.
	 */
	public String[] getPictures() {
		return mFotograflar;
	}

	public void setPictures(String[] mFotograflar) {
		this.mFotograflar = mFotograflar;
	}

	public LatLng getmKordinat() {
		return mKordinat;
	}

	public void setmKordinat(LatLng mKordinat) {
		this.mKordinat = mKordinat;
	}

	public String getContactPhone() {
		return iletisimBilgileri;
	}

	public void setContactPhone(String iletisimBilgileri) {
		this.iletisimBilgileri = iletisimBilgileri;
	}

	public String getContactAddress() {
		return adresBilgileri;
	}

	public void setContactAddress(String adresBilgileri) {
		this.adresBilgileri = adresBilgileri;
	}

	public float getPuan() {
		return puan;
	}

	public void setPuan(float puan) {
		this.puan = puan;
	}

	public byte[] getImageData() {
		return imageData;
	}

	/**
	 * Keeps the caller's array reference, so later changes to that array show through
	 * getImageData.
	 */
	public void setImageData(byte[] imageData) {
		this.imageData = imageData;
	}

	public String getKategoriID() {
		return kategoriID;
	}

	/**
	 * Pairs with getKategoriID despite the different name; getPlace stores the category's
	 * categoryname text here.
	 */
	public void setCategoryID(String kategoriID) {
		this.kategoriID = kategoriID;
	}

	public String getOrtalamaZaman() {
		return ortalamaZaman;
	}

	/**
	 * Writes the field read by getOrtalamaZaman.
	 */
	public void setAverageTime(String ortalamaZaman) {
		this.ortalamaZaman = ortalamaZaman;
	}

	public int getKacinciGUN() {
		return kacinciGUN;
	}

	public void setKacinciGUN(int kacinciGUN) {
		this.kacinciGUN = kacinciGUN;
	}

	public String getTransportationTime() {
		return sonrakiMekanaUlasimSuresi;
	}

	public void setTransportationTime(String sonrakiMekanaUlasimSuresi) {
		this.sonrakiMekanaUlasimSuresi = sonrakiMekanaUlasimSuresi;
	}

	public Date getGezilecekGUN() {
		return gezilecekGUN;
	}

	public void setGezilecekGUN(Date gezilecekGUN) {
		this.gezilecekGUN = gezilecekGUN;
	}

	public String getDistance() {
		return uzaklik;
	}

	public void setDistance(String uzaklik) {
		this.uzaklik = uzaklik;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public int getResID() {
		return resID;
	}

	public void setResID(int resID) {
		this.resID = resID;
	}

	/**
	 * When filled by getPlace this can be NaN, because optDouble returns NaN for a missing or
	 * non-numeric lat or lng.
	 */
	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	
	

	
	
}
