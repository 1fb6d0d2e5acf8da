/*
 * Holds the fields of one ATM, set one by one through setters and read back through getters, with
 * no checks or logic of its own. Most text fields come in pairs, a plain value and an _en value,
 * and the reader picks the member of each pair that fits the language in use. Latitude and
 * longitude are primitive doubles and read 0.0 until they are set.
 */
package com.alvobex.dsk_smart_business;

/**
 * One ATM as the server sends it and as table atm of DskSQLiteOpenHelper keeps it.
 */
public class MapATMsObject {

    private long id;
    private String city;
    private String address;
    /**
     * Boxed, so it reads null until setFlag_into_the_bank runs. A caller that unboxes the getter's
     * result to int before then gets a NullPointerException.
     */
    private Integer flag_into_the_bank;
    private double latitude;
    private double longitude;
    private String province;
    private String services;
    private String city_en;
    private String address_en;
    private String services_en;
    private String premises;
    private String premises_en;

    public void setId(long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getFlag_into_the_bank() {
        return flag_into_the_bank;
    }

    /**
     * Takes a primitive int, so after one call the flag can no longer be null.
     */
    public void setFlag_into_the_bank(int flag_into_the_bank) {
        this.flag_into_the_bank = flag_into_the_bank;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the value stored by setLongitude. Callers must use the getter's exact spelling.
     */
    public double getLongtitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getCity_en() {
        return city_en;
    }

    public void setCity_en(String city_en) {
        this.city_en = city_en;
    }

    public String getAddress_en() {
        return address_en;
    }

    public void setAddress_en(String address_en) {
        this.address_en = address_en;
    }

    public String getServices_en() {
        return services_en;
    }

    public void setServices_en(String services_en) {
        this.services_en = services_en;
    }

    public String getPremises() {
        return premises;
    }

    public void setPremises(String premises) {
        this.premises = premises;
    }

    public String getPremises_en() {
        return premises_en;
    }

    public void setPremises_en(String premises_en) {
        this.premises_en = premises_en;
    }
}
