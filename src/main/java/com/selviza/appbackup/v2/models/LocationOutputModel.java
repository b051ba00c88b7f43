package com.selviza.appbackup.v2.models;

/**
 * The reply of the location service (http://ip-api.com/json); the field names are its JSON keys.
 */
public class LocationOutputModel {

    private String city;
    private String regionName;
    private String country;
    private String zip;

    public String getCity() {
        return city;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCountry() {
        return country;
    }

    public String getZip() {
        return zip;
    }
}
