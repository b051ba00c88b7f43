package com.selviza.appbackup.v2.models.contact;

/**
 * A contact's company and job title.
 */
public class Company {

    private final String company;
    private final String title;

    public Company(String company, String title) {
        this.company = company;
        this.title = title;
    }
}
