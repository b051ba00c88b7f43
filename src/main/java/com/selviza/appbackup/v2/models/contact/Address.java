/*
 * Collects one postal address of a contact as strings with setters and no getters. Nothing in this
 * class hands the values back out, so only code that reads the fields directly sees them.
 */
package com.selviza.appbackup.v2.models.contact;

/**
 * A postal address of a contact, one field per StructuredPostal column.
 */
public class Address {

    private String poBox;
    private String street;
    private String city;
    private String state;
    private String postalCode;
    private String country;
    /**
     * The address type column is kept as text, and any field left unset stays null.
     */
    private String type;

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setType(String type) {
        this.type = type;
    }
}
