/*
 * Holds the fields of one branch, written through setters and read through getters, with no checks
 * or derived values. Seven texts come as a plain and an _en pair: kind, name, region, city,
 * address, services and working time. Postal code, phone, fax and email have a single value used
 * for both languages. Coordinates are primitive doubles that read 0.0 until set, and kind_id is
 * the one boxed number.
 */
package com.alvobex.dsk_smart_business;

/**
 * One branch as the server sends it and as table branch of DskSQLiteOpenHelperBranches keeps it.
 */
public class MapBranchesObject {

    private long id;
    /**
     * Boxed Integer, so getKind_id returns null until setKind_id runs, and unboxing that null to
     * int throws a NullPointerException. Kind_id and kind are separate fields, and nothing here
     * keeps them consistent with each other.
     */
    private Integer kind_id;
    private String kind;
    private String name;
    private String region;
    /**
     * Kept as text, so the value is stored exactly as given, leading zeros included.
     */
    private String postal_code;
    private String city;
    private String address;
    private String phone;
    private String fax;
    private String email;
    /**
     * Defaults to 0.0 until setLatitude runs. A branch whose coordinates were never set therefore
     * reads as the point 0, 0 rather than as missing.
     */
    private double latitude;
    private double longitude;
    private String services;
    /**
     * Working time text kept as one string, with no parsing or validation here.
     */
    private String working_time;
    private String kind_en;
    private String name_en;
    private String region_en;
    private String city_en;
    private String address_en;
    private String services_en;
    private String working_time_en;

    public void setId(long id) {
        this.id = id;
    }

    public Integer getKind_id() {
        return kind_id;
    }

    /**
     * Takes a primitive int, so once called the id can no longer be reset to null through this
     * class.
     */
    public void setKind_id(int kind_id) {
        this.kind_id = kind_id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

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

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getWorking_time() {
        return working_time;
    }

    public void setWorking_time(String working_time) {
        this.working_time = working_time;
    }

    public String getKind_en() {
        return kind_en;
    }

    public void setKind_en(String kind_en) {
        this.kind_en = kind_en;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getRegion_en() {
        return region_en;
    }

    public void setRegion_en(String region_en) {
        this.region_en = region_en;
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

    public String getWorking_time_en() {
        return working_time_en;
    }

    public void setWorking_time_en(String working_time_en) {
        this.working_time_en = working_time_en;
    }
}
